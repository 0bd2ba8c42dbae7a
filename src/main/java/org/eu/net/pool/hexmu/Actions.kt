@file:OptIn(ExperimentalUuidApi::class)

package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getPlayer
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.api.casting.iota.NullIota
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toKotlinUuid

object Actions {

    /**
     * Turns on uwuify for a player.
     *
     * Takes 1 player, as an EntityIota.
     *
     * Free if the player is already uwuified.
     */
    val uwuify = object : SpellAction {
        override val argc = 1
        override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
        ): SpellAction.Result {
            val player = args.getPlayer(0, argc)
            val playerState = player.getComponent(playerStateComponent)

            return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        playerState.uwuify = true
                        // Syncing pushes the changed flag to clients; without it they keep the old
                        // state until another sync.
                        playerStateComponent.sync(player)
                    }
                },
                if (playerState.uwuify) 0L else 300000L,
                emptyList()
            )
        }
    }

    /**
     * Const media action: Reads an inscription from an iota
     *
     * Pops a single iota from the stack. Pushes the inscription on the iota, or null if it has none.
     */
    val inscribe = object : ConstMediaAction {
        override val argc = 1
        override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
        ): List<Iota> {
            val arg = args[0]
            // Throws IllegalStateException when the iota lacks the IotaDuck accessor, rather than
            // pushing null.
            check(arg is IotaDuck)

            // An iota without an inscription yields NullIota, so the stack always grows by exactly
            // one.
            return listOf(arg.inscription ?: NullIota())
        }
    }

    const val INSCRIPTION_KEY = "$modid:inscription"

    /**
     * Const media action: adds or removes an inscription from an iota
     *
     * Pops an iota and a label from stack. Pushes the iota back modified.
     */
    val inscription = object : ConstMediaAction {
        override val argc = 2
        override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
            val target = args[0]
            val label = args[1]
            check (target is IotaDuck)

            println("Planning to inscribe $target with $label")

            // Round-trip to NBT and back:
            val nbt = IotaType.serialize(target)
            // The label is stored under INSCRIPTION_KEY in the serialized iota, so it survives
            // only as far as deserialize keeps that key.
            println("Serialized data: $nbt")

            // a null label removes the inscription
            if (label is NullIota) {
                nbt.method_10551(INSCRIPTION_KEY)
                println("Removed inscription")
            } else {
                nbt.method_10566(INSCRIPTION_KEY, IotaType.serialize(label))
                println("Added inscription")
            }
            println("New data: $nbt")

            // Deserializing in env.world rebuilds the iota from the edited tag; the target on the
            // stack is not changed in place.
            return listOf(IotaType.deserialize(nbt, env.world))
        }
    }

    const val FUNCTOR_KEY = "$modid:functor"

    /**
     * Const media action: adds or removes a functor from an iota
     *
     * Pops an iota and a label from stack. Pushes the iota back modified.
     */
    val functor = object : ConstMediaAction {
        override val argc = 2
        override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
            val target = args[0]
            val label = args[1]
            check (target is IotaDuck)

            // Round-trip to NBT and back:
            val nbt = IotaType.serialize(target)

            // a null label removes the functor
            if (label is NullIota) {
                nbt.method_10551(FUNCTOR_KEY)
            } else {
                nbt.method_10566(FUNCTOR_KEY, IotaType.serialize(label))
            }

            return listOf(IotaType.deserialize(nbt, env.world))
        }
    }

    /**
     * Silences a player, remembering the caster as the cause
     *
     * Opposite of unsilence
     *
     * Free if the player is already silenced.
     */
    val silence = object : SpellAction {
        override val argc: Int = 1
        override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
        ): SpellAction.Result {
            val player = args.getPlayer(0, argc)
            val playerState = player.getComponent(playerStateComponent)

            return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        playerState.silence = true
                        // A caster with no entity is recorded as Uuid.NIL, and unsilence later
                        // compares callers against this value.
                        playerState.silenceCause = env.castingEntity?.method_5667()?.toKotlinUuid() ?: Uuid.NIL
                        playerStateComponent.sync(player)
                    }
                },
                if (playerState.silence) 0L else 1200000L,
                emptyList(),
            )
        }
    }

    /**
     * Lifts a player's silence
     *
     * Opposite of silence
     *
     * Free if the player isn't silenced; cheaper if the caster is the one who silenced them.
     */
    val unsilence = object : SpellAction {
        override val argc = 1
        override fun execute(
            args: List<Iota>,
            env: CastingEnvironment
        ): SpellAction.Result {
            val player = args.getPlayer(0, argc)
            val playerState = player.getComponent(playerStateComponent)

            return SpellAction.Result(
                object : RenderedSpell {
                    override fun cast(env: CastingEnvironment) {
                        playerState.silence = false
                        // Resetting the cause keeps a later silence from matching whoever cast the
                        // previous one.
                        playerState.silenceCause = Uuid.NIL
                        playerStateComponent.sync(player)
                    }
                },
                if (!playerState.silence) 0L else {
                    val callerId = env.castingEntity?.method_5667()?.toKotlinUuid()
                    if (callerId == playerState.silenceCause) {
                        // The one who silenced pays 150000, the same as the cost of silencing is
                        // 1200000 / 8.
                        150000L
                    } else {
                        38400000L
                    }
                },
                emptyList(),
            )
        }
    }
}
