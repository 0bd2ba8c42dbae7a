/*
 * Extends iota serialization so that an iota implementing IotaDuck keeps its optional functor and
 * inscription. serialize writes each one as a nested tag under a hexmu key. deserialize sets each
 * one back onto the rebuilt iota.
 */
package org.eu.net.pool.hexmu.mixin;

import at.petrak.hexcasting.api.casting.iota.Iota;
import at.petrak.hexcasting.api.casting.iota.IotaType;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.eu.net.pool.hexmu.IotaDuck;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(IotaType.class)
public abstract class IotaTypeMixin {
    /**
     * Calling this shadow from the wrapper reaches the wrapped target, so a functor or inscription
     * that has its own functor or inscription is written with them too.
     */
    @Shadow
    public static class_2487 serialize(Iota iota) {
        return null;
    }

    @WrapMethod(method = "serialize")
    private static class_2487 serialize(Iota iota, Operation<class_2487> original) {
        var tag = original.call(iota);
        if(iota instanceof IotaDuck iotaDuck) {
            // A null functor or inscription writes no key, which deserialize then treats as
            // absent.
            if(iotaDuck.hexmu$getFunctor() != null) {
                tag.method_10566("hexmu:functor", serialize(iotaDuck.hexmu$getFunctor()));
            }
            if(iotaDuck.hexmu$getInscription() != null) {
                tag.method_10566("hexmu:inscription", serialize(iotaDuck.hexmu$getInscription()));
            }
        }
        return tag;
    }

    @WrapMethod(method = "deserialize(Lnet/minecraft/nbt/NbtCompound;Lnet/minecraft/server/world/ServerWorld;)Lat/petrak/hexcasting/api/casting/iota/Iota;")
    private static Iota deserialize(class_2487 tag, class_3218 world, Operation<Iota> original) {
        var iota = original.call(tag, world);
        if(iota instanceof IotaDuck iotaDuck) {
            // 10 is the NBT compound tag type
            if(tag.method_10573("hexmu:inscription", 10))
                iotaDuck.hexmu$setInscription(IotaType.deserialize(tag.method_10562("hexmu:inscription"), world));
            // If a key is missing or is not a compound tag, this wrapper leaves that field
            // untouched.
            if(tag.method_10573("hexmu:functor", 10))
                iotaDuck.hexmu$setFunctor(IotaType.deserialize(tag.method_10562("hexmu:functor"), world));
        }
        return iota;
    }
}
