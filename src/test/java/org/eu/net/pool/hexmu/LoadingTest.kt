/*
 * Checks that launching a Game applies the mixins, registers each pattern once to its action,
 * attaches the player component and runs the datagen entrypoints.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.iota.NullIota
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.loader.FabricLoader
import net.minecraft.client.main.Game
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class LoadingTest {
    @Test
    fun `fabric loads the mod through fabric mod json`() {
        val game = Game()
        // NullIota is an IotaDuck only if IotaMixin was applied as its class was defined.
        assertInstanceOf(IotaDuck::class.java, NullIota())
        for ((pattern, action) in listOf(Patterns.uwuify to Actions.uwuify, Patterns.inscribe to Actions.inscribe,
                Patterns.inscription to Actions.inscription, Patterns.functor to Actions.functor,
                Patterns.silence to Actions.silence, Patterns.unsilence to Actions.unsilence)) {
            // single fails on a missing or duplicated signature.
            assertSame(action, hexActions.single { it.prototype.anglesSignature() == pattern.anglesSignature() }.action)
        }
        assertFalse(game.players.getValue("alice").getComponent(playerStateComponent).silence)
        FabricLoader.entrypoints("fabric-datagen", FabricDataGenerator())
    }
}
