/*
 * Drives alice's casting VM with the inscription, inscribe and functor patterns and checks,
 * through IotaType's tag form, that the labels they set on an iota appear, disappear when set to
 * null, and survive a serialize and deserialize round trip.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.api.casting.iota.NullIota
import net.minecraft.client.main.Game
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class IotaLabelsTest {
    private val game = Game()
    private val stack = game.casters.getValue("alice").stack
    private val inscription = "eeeeeaaqeweqaaeeeee"
    private val inscribe = "awqqqqqaeweaqqqqqwa"
    private val functor = "deeeeeqqaed"
    /**
     * True when the serialized top iota holds the key as a nested compound; type 10 is the
     * compound type.
     */
    private fun top(key: String) = IotaType.serialize(stack.last()).method_10573(key, 10)

    @Test
    fun `inscription writes a label that inscribe reads`() {
        game.cast("alice", "3", "7", inscription)
        assertTrue(top("hexmu:inscription"))
        game.cast("alice", inscribe)
        assertEquals(7.0, (stack.last() as DoubleIota).double)
        // A null inscription removes the key instead of storing a null label, so inscribe on that
        // iota then gives a null iota.
        game.cast("alice", "null", inscription)
        assertFalse(top("hexmu:inscription"))
        game.cast("alice", inscribe)
        assertInstanceOf(NullIota::class.java, stack.last())
    }

    @Test
    fun `functor is carried beside the inscription`() {
        game.cast("alice", "3", "7", inscription, "5", functor)
        val tag = IotaType.serialize(stack.last())
        val iota = IotaType.deserialize(tag, game.world) as IotaDuck
        assertEquals(5.0, (iota.functor as DoubleIota).double)
        assertEquals(7.0, (iota.inscription as DoubleIota).double)
        assertTrue(tag.method_10573("hexmu:functor", 10))
        game.cast("alice", "null", functor)
        assertFalse(top("hexmu:functor"))
        assertTrue(top("hexmu:inscription"))
    }
}
