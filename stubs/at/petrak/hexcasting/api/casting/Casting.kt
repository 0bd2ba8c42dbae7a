// Stand-in for Hex Casting's casting API: the action registry entry, spells and the argument helper.
package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.Mishap
import net.minecraft.class_1657

data class ActionRegistryEntry(val prototype: HexPattern, val action: Action)

interface RenderedSpell {
    fun cast(env: CastingEnvironment)
}

/**
 * Hex Casting throws MishapInvalidIota here; this stub throws a plain Mishap.
 */
fun List<Iota>.getPlayer(idx: Int, argc: Int = 0): class_1657 =
    (this[idx] as? EntityIota)?.entity as? class_1657 ?: throw Mishap("argument ${argc - idx} of $argc is not a player")
