/*
 * Per-player component holding two flags, uwuify and silence, each paired with a Uuid cause that
 * defaults to Uuid.NIL. readFromNbt and writeToNbt use the same four keys, so a state written to a
 * compound reads back unchanged. It also implements AutoSyncedComponent.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.utils.NBTHelper

import dev.onyxstudios.cca.api.v3.component.Component
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid

import net.minecraft.class_1657
import net.minecraft.class_2487

@OptIn(ExperimentalUuidApi::class)
data class PlayerState @JvmOverloads constructor(
    val player: class_1657,
    var uwuify: Boolean = false,
    var uwuifyCause: Uuid = Uuid.NIL,
    var silence: Boolean = false,
    var silenceCause: Uuid = Uuid.NIL,
) : Component, AutoSyncedComponent {

    override fun readFromNbt(tag: class_2487) {
        uwuify = tag.method_10577("uwuify")
        // When NBTHelper.getUUID yields null, the cause falls back to Uuid.NIL, the constructor
        // default. Otherwise the Java UUID's two long halves rebuild the Kotlin Uuid.
        uwuifyCause = NBTHelper.getUUID(tag, "uwuifyCause")?.let { Uuid.fromLongs(it.mostSignificantBits, it.leastSignificantBits) } ?: Uuid.NIL

        silence = tag.method_10577("silence")
        silenceCause = NBTHelper.getUUID(tag, "silenceCause")?.let { Uuid.fromLongs(it.mostSignificantBits, it.leastSignificantBits) } ?: Uuid.NIL
    }

    override fun writeToNbt(tag: class_2487) {
        tag.method_10556("uwuify", uwuify)
        // The cause is written even when it is NIL.
        tag.method_25927("uwuifyCause", uwuifyCause.toJavaUuid())

        tag.method_10556("silence", silence)
        tag.method_25927("silenceCause", silenceCause.toJavaUuid())
    }
}
