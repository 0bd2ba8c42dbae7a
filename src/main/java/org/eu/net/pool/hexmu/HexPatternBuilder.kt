/*
 * Builds a HexPattern fluently: a companion getter picks the start direction, each letter getter
 * appends one angle and returns the same builder, and invoke finishes it. For example,
 * HexPatternBuilder.east.q.w() starts east and turns LEFT then FORWARD.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.math.HexAngle
import at.petrak.hexcasting.api.casting.math.HexDir
import at.petrak.hexcasting.api.casting.math.HexPattern

class HexPatternBuilder(val startDir: HexDir) {
    var angles: MutableList<HexAngle> = mutableListOf()
    /**
     * Getters rather than stored values, so every access yields a new builder and chains never
     * share angle lists.
     */
    companion object {
        val northeast get() = HexPatternBuilder(HexDir.NORTH_EAST)
        val east get() = HexPatternBuilder(HexDir.EAST)
        val southeast get() = HexPatternBuilder(HexDir.SOUTH_EAST)
        val southwest get() = HexPatternBuilder(HexDir.SOUTH_WEST)
        val west get() = HexPatternBuilder(HexDir.WEST)
        val northwest get() = HexPatternBuilder(HexDir.NORTH_WEST)
    }

    // Each letter appends one angle, laid out like the q/w/e/a/s/d keys
    val a get() = also { angles.add(HexAngle.LEFT_BACK) }
    val q get() = also { angles.add(HexAngle.LEFT) }
    val w get() = also { angles.add(HexAngle.FORWARD) }
    val e get() = also { angles.add(HexAngle.RIGHT) }
    val d get() = also { angles.add(HexAngle.RIGHT_BACK) }
    val s get() = also { angles.add(HexAngle.BACK) }

    /**
     * Copies angles, so later appends leave the returned pattern unchanged.
     */
    operator fun invoke(): HexPattern = HexPattern(startDir, angles.toMutableList())
}
