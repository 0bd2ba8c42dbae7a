// Stand-in for Hex Casting's patterns: a start direction and the angles drawn after it.
package at.petrak.hexcasting.api.casting.math

enum class HexDir { NORTH_EAST, EAST, SOUTH_EAST, SOUTH_WEST, WEST, NORTH_WEST }

/** In the order of their letters in ANGLE_LETTERS. */
enum class HexAngle { FORWARD, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT }

private const val ANGLE_LETTERS = "wedsaq"

class HexPattern(val startDir: HexDir, val angles: MutableList<HexAngle>) {
    fun anglesSignature() = angles.joinToString("") { ANGLE_LETTERS[it.ordinal].toString() }

    companion object {
        fun fromAngles(signature: String, startDir: HexDir) = HexPattern(startDir, signature.map {
            HexAngle.values().getOrNull(ANGLE_LETTERS.indexOf(it)) ?: throw IllegalArgumentException("$it is not an angle")
        }.toMutableList())
    }
}
