/*
 * Casts the player spells and checks their media costs, the flags and silence cause in
 * PlayerState, the client copy, the chat block, and PlayerState's NBT round trip.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.mishaps.Mishap
import kotlin.uuid.Uuid
import kotlin.uuid.toKotlinUuid
import net.minecraft.class_1657
import net.minecraft.class_2487
import net.minecraft.class_310
import net.minecraft.client.main.Game
import org.eu.net.pool.common_curses.client.useChatEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PlayerSpellsTest {
    /**
     * Each test gets a new Game, with fresh players under the same name-based UUIDs and a fresh
     * client copy of bob.
     */
    private val game = Game()
    private val bob = game.players.getValue("bob")
    private fun state(player: class_1657?) = player!!.getComponent(playerStateComponent)

    @Test
    fun `uwuify sets the flag on the server and the client`() {
        assertEquals(300000, game.cast("alice", "bob", "qaqwadawqaq"))
        assertTrue(state(bob).uwuify)
        assertTrue(state(class_310.method_1551().field_1724).uwuify)
        // Casting uwuify again on an already flagged player costs no media.
        assertEquals(0, game.cast("alice", "bob", "qaqwadawqaq"))
        assertThrows<Mishap> { game.cast("alice", "3", "qaqwadawqaq") }
    }

    @Test
    fun `silence blocks the chat and unsilence costs by who silenced`() {
        assertEquals(0, game.cast("alice", "bob", "waqae"))
        assertEquals(1200000, game.cast("alice", "bob", "waqaa"))
        assertEquals(game.players.getValue("alice").method_5667().toKotlinUuid(), state(bob).silenceCause)
        assertTrue(useChatEvent.isBlocked())
        assertEquals(150000, game.cast("alice", "bob", "waqae"))
        assertFalse(useChatEvent.isBlocked())
        game.cast("alice", "bob", "waqaa")
        // Bob lifting a silence alice set costs 256 times what alice paid: 38,400,000 against
        // 150,000.
        assertEquals(38400000, game.cast("bob", "bob", "waqae"))
        assertFalse(useChatEvent.isBlocked())
    }

    @Test
    fun `player state keeps its flags and causes through nbt`() {
        val state = PlayerState(bob, true, Uuid.random(), true, Uuid.random())
        val tag = class_2487().also(state::writeToNbt)
        assertEquals(state, PlayerState(bob).apply { readFromNbt(tag) })
        // Reading an empty tag must reset every field to a new PlayerState's values, not keep the
        // copy's.
        assertEquals(PlayerState(bob), state.copy().apply { readFromNbt(class_2487()) })
    }
}
