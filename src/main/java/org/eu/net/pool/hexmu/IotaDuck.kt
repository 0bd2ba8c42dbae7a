/*
 * Declares two nullable Iota properties, inscription and functor, whose getters and setters
 * compile to fixed hexmu$-prefixed JVM method names.
 */
package org.eu.net.pool.hexmu

import at.petrak.hexcasting.api.casting.iota.Iota

import kotlin.jvm.JvmName

@Suppress("INAPPLICABLE_JVM_NAME")
interface IotaDuck {
    @get:JvmName("hexmu\$getInscription")
    @set:JvmName("hexmu\$setInscription")
    var inscription: Iota?

    @get:JvmName("hexmu\$getFunctor")
    @set:JvmName("hexmu\$setFunctor")
    var functor: Iota?
}
