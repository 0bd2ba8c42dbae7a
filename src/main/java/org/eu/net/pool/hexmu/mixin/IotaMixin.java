package org.eu.net.pool.hexmu.mixin;

import at.petrak.hexcasting.api.casting.iota.Iota;

import org.eu.net.pool.hexmu.IotaDuck;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every iota the inscription and functor that IotaDuck reads; IotaTypeMixin carries them through
 * serialize and deserialize.
 */
@Mixin(Iota.class)
public abstract class IotaMixin implements IotaDuck {
    @Unique
    private Iota hexmu$inscription;

    /**
     * Independent of the inscription; either can be set alone.
     */
    @Unique
    private Iota hexmu$functor;

    public Iota hexmu$getInscription() {
        return hexmu$inscription;
    }

    public void hexmu$setInscription(Iota inscription) {
        hexmu$inscription = inscription;
    }

    public Iota hexmu$getFunctor() {
        return hexmu$functor;
    }

    public void hexmu$setFunctor(Iota functor) {
        hexmu$functor = functor;
    }
}
