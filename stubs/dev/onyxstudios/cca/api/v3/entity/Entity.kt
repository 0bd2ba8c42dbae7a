// Stand-in for CCA's entity components: factories are collected by calling Hex Casting's registration, as
// CCA's entrypoint scan would, and a player's component is made on first use.
package dev.onyxstudios.cca.api.v3.entity

import at.petrak.hexcasting.fabric.cc.HexCardinalComponents
import dev.onyxstudios.cca.api.v3.component.Component
import dev.onyxstudios.cca.api.v3.component.ComponentKey
import net.minecraft.class_1297
import net.minecraft.class_1657

enum class RespawnCopyStrategy { CHARACTER }

interface EntityComponentFactoryRegistry {
    fun <C : Component> registerForPlayers(key: ComponentKey<C>, factory: (class_1657) -> C, respawnStrategy: RespawnCopyStrategy)
}

object EntityComponents : EntityComponentFactoryRegistry {
    private val forPlayers = HashMap<ComponentKey<*>, (class_1657) -> Component>()

    init {
        HexCardinalComponents().registerEntityComponentFactories(this)
    }

    override fun <C : Component> registerForPlayers(key: ComponentKey<C>, factory: (class_1657) -> C, respawnStrategy: RespawnCopyStrategy) {
        // The respawn strategy is ignored here; CCA uses it to copy the component on respawn.
        forPlayers[key] = factory
    }

    fun create(key: ComponentKey<*>, entity: class_1297) = forPlayers.getValue(key)(entity as class_1657)
}
