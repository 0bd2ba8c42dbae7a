// Stand-in for Hex Casting's actions: each takes the top argc iotas, deepest first, and gives back
// what it pushes; a spell pays its media and casts first.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota

interface Action {
    val argc: Int
    fun operate(args: List<Iota>, env: CastingEnvironment): List<Iota>
}

interface ConstMediaAction : Action {
    fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota>
    override fun operate(args: List<Iota>, env: CastingEnvironment) = execute(args, env)
}

interface SpellAction : Action {
    fun execute(args: List<Iota>, env: CastingEnvironment): Result
    override fun operate(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val result = execute(args, env)
        // Paid and cast at once here; Hex Casting queues both as side effects.
        env.extractMedia(result.cost)
        result.effect.cast(env)
        return emptyList()
    }

    data class Result(val effect: RenderedSpell, val cost: Long, val particles: List<Any>)
}
