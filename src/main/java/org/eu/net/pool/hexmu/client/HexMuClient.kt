@file:Environment(EnvType.CLIENT)

package org.eu.net.pool.hexmu.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.minecraft.class_310
import org.eu.net.pool.common_curses.client.useChatEvent
import org.eu.net.pool.hexmu.playerStateComponent
import elrilin.fabric.DataContext

/**
 * The file is marked client-only, so this entry point must never be referenced from code that also
 * runs on a server.
 */
fun client() {
    // Reports whether the local player is currently silenced; false when there is no player or state.
    useChatEvent.register {
        class_310.method_1551().field_1724?.getComponent(playerStateComponent)?.silence ?: false
    }
}
fun datagen(gen: FabricDataGenerator) {
    // The instance is discarded here, so any effect must come from its constructor.
    DataContext(gen)
}
