/*
 * Hooks the end of Hex Casting's entity component factory registration and passes the same
 * registry to HexMuKt.initComponents, so that mod's entity components are added alongside the
 * built-in ones.
 */
package org.eu.net.pool.hexmu.mixin;

import at.petrak.hexcasting.fabric.cc.HexCardinalComponents;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;

import org.eu.net.pool.hexmu.HexMuKt;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HexCardinalComponents.class, remap = false)
public class HexCardinalComponentsMixin {
    /**
     * TAIL runs this after the original method body has finished its registrations.
     */
    @Inject(method = "registerEntityComponentFactories", at = @At("TAIL"))
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry, CallbackInfo ci) {
        HexMuKt.initComponents(registry);
    }
}
