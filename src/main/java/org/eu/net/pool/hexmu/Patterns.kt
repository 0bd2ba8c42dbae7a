/*
 * Holds eight fixed hex patterns as read-only properties. Each is built from a starting direction
 * on HexPatternBuilder, followed by a chain of letters and a final call. Kotlin initializes all of
 * them together the first time the object is accessed, and afterwards every property returns that
 * same instance.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.math.HexPattern

object Patterns {
    val createPocket: HexPattern = HexPatternBuilder.southeast.a.d.a.d.d.w.w.d.w.w.d.d.a.a.d.d.w()
    val uwuify: HexPattern = HexPatternBuilder.northeast.q.a.q.w.a.d.a.w.q.a.q()
    val inscribe: HexPattern = HexPatternBuilder.southwest.a.w.q.q.q.q.q.a.e.w.e.a.q.q.q.q.q.w.a()
    val inscription: HexPattern = HexPatternBuilder.northeast.e.e.e.e.e.a.a.q.e.w.e.q.a.a.e.e.e.e.e()
    val functor: HexPattern = HexPatternBuilder.east.d.e.e.e.e.e.q.q.a.e.d()
    val food: HexPattern = HexPatternBuilder.east.w.w.a.q.a.w.a.e.a.w.q.q.e.a.w.a()
    /**
     * The silence and unsilence patterns differ only in their last letter.
     */
    val silence: HexPattern = HexPatternBuilder.east.w.a.q.a.a()
    val unsilence: HexPattern = HexPatternBuilder.east.w.a.q.a.e()
}
