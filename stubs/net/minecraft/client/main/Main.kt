// Stand-in for the game's start: a console that does the game's part for hexmu and no more. It launches
// through the Fabric Loader stand-in, makes a world with the players alice and bob, and a client whose
// local player is bob's own client copy. Each line of standard input is `<caster> <token> ...`.
package net.minecraft.client.main

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.CastingVM
import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.api.casting.iota.NullIota
import at.petrak.hexcasting.api.casting.math.HexDir
import at.petrak.hexcasting.api.casting.math.HexPattern
import java.util.UUID
import net.fabricmc.loader.FabricLoader
import net.minecraft.class_1657
import net.minecraft.class_310
import net.minecraft.class_3218
import org.eu.net.pool.common_curses.client.useChatEvent
import org.eu.net.pool.hexmu.playerStateComponent

class Game {
    val world = class_3218()
    val players = listOf("alice", "bob").associateWith {
        class_1657(UUID.nameUUIDFromBytes("OfflinePlayer:$it".toByteArray())).also(world::method_8649)
    }
    val casters = players.mapValues { CastingVM(CastingEnvironment(world, it.value, 1000000000)) }

    init {
        FabricLoader.launch()
        class_310.method_1551().field_1724 = class_1657(players.getValue("bob").method_5667())
    }

    /**
     * Takes the tokens onto the caster's stack, left to right: a player's name as an entity iota, a
     * number, `null`, or else a pattern drawn as its angle letters and cast. Gives the media it cost.
     */
    fun cast(caster: String, vararg tokens: String): Long {
        val vm = casters[caster] ?: throw IllegalArgumentException("$caster is not a player")
        val media = vm.env.media
        try {
            for (token in tokens) when {
                token in players -> vm.stack += EntityIota(players.getValue(token))
                token == "null" -> vm.stack += NullIota()
                token.toDoubleOrNull() != null -> vm.stack += DoubleIota(token.toDouble())
                else -> vm.execute(HexPattern.fromAngles(token, HexDir.EAST))
            }
        } finally {
            println("$caster's stack: ${vm.stack.map(IotaType::serialize)}")
            println("cost: ${media - vm.env.media}")
        }
        return media - vm.env.media
    }
}

fun main() {
    val game = Game()
    game.players.forEach { (name, player) -> println("$name is ${player.method_5667()}") }
    generateSequence(::readLine).map { it.split(' ').filter(String::isNotEmpty) }.filter { it.isNotEmpty() }.forEach {
        try {
            game.cast(it[0], *it.drop(1).toTypedArray())
        } catch (e: Exception) {
            println("stopped: ${e.message}")
        }
        game.players.forEach { (name, player) -> println("$name: ${player.getComponent(playerStateComponent)}") }
        println("bob's chat blocked: ${useChatEvent.isBlocked()}")
    }
}
