// Stand-in for Hex Casting's casting environment and VM: a drawn pattern is matched to a registry entry
// by its angle signature and run on the caster's stack.
package at.petrak.hexcasting.api.casting.eval

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.Mishap
import at.petrak.hexcasting.xplat.IXplatAbstractions
import net.minecraft.class_1297
import net.minecraft.class_3218

class CastingEnvironment(val world: class_3218, val castingEntity: class_1297?, var media: Long) {
    fun extractMedia(cost: Long) {
        // Throws when short; Hex Casting's extractMedia returns the unpaid remainder instead.
        if (cost > media) throw Mishap("not enough media: $cost asked, $media held")
        media -= cost
    }
}

class CastingVM(val env: CastingEnvironment) {
    val stack = mutableListOf<Iota>()

    fun execute(pattern: HexPattern) {
        val signature = pattern.anglesSignature()
        val action = IXplatAbstractions.INSTANCE.getActionRegistry().find { it.prototype.anglesSignature() == signature }?.action
            ?: throw Mishap("no action is drawn as $signature")
        if (stack.size < action.argc) throw Mishap("$signature needs ${action.argc} iotas")
        val pushed = action.operate(stack.takeLast(action.argc), env)
        repeat(action.argc) { stack.removeLast() }
        stack += pushed
    }
}
