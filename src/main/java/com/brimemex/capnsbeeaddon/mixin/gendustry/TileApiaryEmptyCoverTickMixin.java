/*
 * Adds a hasCovers flag to the Industrial Apiary, worked out again over all six faces after every
 * setCover and checked at the head of tickCovers, which is cancelled while the flag is false.
 */
package com.brimemex.capnsbeeaddon.mixin.gendustry;

import net.bdew.gendustry.machines.apiary.TileApiary;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The Industrial Apiary walks its six faces for covers every tick. Whether it has any is noted when a
 * cover is set, and an apiary known to have none skips the walk.
 */
@Mixin(value = TileApiary.class, remap = false)
public abstract class TileApiaryEmptyCoverTickMixin {
    /**
     * Starts false, so tickCovers is skipped on this tile until setCover has run on it at least
     * once.
     */
    @Unique
    private boolean capnsbeeaddon$hasCovers;

    @Inject(method = "setCover(Lnet/minecraft/util/EnumFacing;Lnet/minecraft/item/ItemStack;)V", at = @At("TAIL"), require = 1)
    private void capnsbeeaddon$noteCovers(EnumFacing side, ItemStack cover, CallbackInfo ci) {
        // Reset and then OR-ed over all faces, so removing the last cover turns it off again,
        // while a single covered face out of six keeps it true.
        capnsbeeaddon$hasCovers = false;
        for (EnumFacing face : EnumFacing.values()) {
            capnsbeeaddon$hasCovers |= !((TileApiary) (Object) this).getCover(face).func_190926_b();
        }
    }

    @Inject(method = "tickCovers()V", at = @At("HEAD"), cancellable = true, require = 1)
    private void capnsbeeaddon$skipWithoutCovers(CallbackInfo ci) {
        if (!capnsbeeaddon$hasCovers) {
            ci.cancel();
        }
    }
}
