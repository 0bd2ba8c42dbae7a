/*
 * Connects the mod to Hex Casting and the component system. init adds each action from Actions,
 * paired with its pattern from Patterns, to the action registry under a hexmu-namespaced id.
 * initComponents attaches a PlayerState to every player under playerStateComponent, which those
 * actions read, change and sync.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.xplat.IXplatAbstractions
import dev.onyxstudios.cca.api.v3.component.ComponentKey
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy
import net.minecraft.class_2378
import net.minecraft.class_2960

const val modid = "hexmu"

/**
 * Throws a NullPointerException as soon as this file's top-level values initialize if INSTANCE is
 * still null.
 */
val xplat: IXplatAbstractions = IXplatAbstractions.INSTANCE!!
val hexActions = xplat.getActionRegistry()
/**
 * For example, id("silence") gives hexmu:silence.
 */
fun id(value: String) = class_2960(modid, value)

/**
 * Registers every action with its pattern in the action registry.
 */
fun init() {
    class_2378.method_10230(hexActions, id("uwuify"), ActionRegistryEntry(Patterns.uwuify, Actions.uwuify))
    class_2378.method_10230(hexActions, id("inscribe"), ActionRegistryEntry(Patterns.inscribe, Actions.inscribe))
    class_2378.method_10230(hexActions, id("inscription"), ActionRegistryEntry(Patterns.inscription, Actions.inscription))
    class_2378.method_10230(hexActions, id("functor"), ActionRegistryEntry(Patterns.functor, Actions.functor))
    class_2378.method_10230(hexActions, id("silence"), ActionRegistryEntry(Patterns.silence, Actions.silence))
    class_2378.method_10230(hexActions, id("unsilence"), ActionRegistryEntry(Patterns.unsilence, Actions.unsilence))
}

/**
 * Lazy, so the key is fetched or created on first use by either the actions or initComponents.
 */
val playerStateComponent: ComponentKey<PlayerState> by lazy { ComponentRegistry.getOrCreate(
    id("player_state"), PlayerState::class.java)}

fun EntityComponentFactoryRegistry.initComponents() {
    // Each player gets its own PlayerState built from that player, and respawn copying follows
    // RespawnCopyStrategy.CHARACTER.
    this.registerForPlayers(
        playerStateComponent,
        {p -> PlayerState(p)},
        RespawnCopyStrategy.CHARACTER,
    )
}
