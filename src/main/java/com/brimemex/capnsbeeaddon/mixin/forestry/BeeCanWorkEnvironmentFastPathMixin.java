/*
 * Wraps three environment queries inside Bee.getCanWork so that an Industrial Apiary asks the
 * world only when the bee's trait leaves the answer open. When the trait already lets the bee
 * work, each wrapper returns a value that passes: not raining for a bee that flies in rain, light
 * 15 for one that works at night, sky visible for one that works underground. Every other housing
 * gets the original call unchanged. The three shadow methods give access to Bee's own trait
 * checks.
 */
package com.brimemex.capnsbeeaddon.mixin.forestry;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.apiculture.genetics.Bee;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;
import net.minecraftforge.fml.common.Loader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * In an Industrial Apiary the bee's traits and the housing are looked at before the world: a rain,
 * light or sky query whose answer the bee would ignore is skipped, and an answer that stops no one
 * stands in for it, so the work check finds the same error states.
 */
@Mixin(value = Bee.class, remap = false)
public abstract class BeeCanWorkEnvironmentFastPathMixin {
    /**
     * Bound to Bee's private methods of the same name when the mixin is applied, so the throwing
     * bodies are never reached.
     */
    @Shadow
    private boolean canFlyInRain(IBeeModifier beeModifier) {
        throw new AssertionError();
    }

    @Shadow
    private boolean canWorkAtNight(IBeeModifier beeModifier) {
        throw new AssertionError();
    }

    @Shadow
    private boolean canWorkUnderground(IBeeModifier beeModifier) {
        throw new AssertionError();
    }

    /**
     * require and allow of 1 make the mixin fail unless getCanWork holds exactly one such call.
     */
    @WrapOperation(method = "getCanWork(Lforestry/api/apiculture/IBeeHousing;)Ljava/util/Set;",
            at = @At(value = "INVOKE", target = "Lforestry/api/apiculture/IBeeHousing;isRaining()Z"), require = 1, allow = 1)
    private boolean capnsbeeaddon$rainIfItMatters(IBeeHousing housing, Operation<Boolean> original,
                                                  @Local IBeeModifier beeModifier) {
        // For a bee that flies in rain in an Industrial Apiary this is !(true && true) = false,
        // and the && skips the world query; otherwise the real rain answer is used.
        return !(capnsbeeaddon$isIndustrialApiary(housing) && canFlyInRain(beeModifier)) && original.call(housing);
    }

    @WrapOperation(method = "getCanWork(Lforestry/api/apiculture/IBeeHousing;)Ljava/util/Set;",
            at = @At(value = "INVOKE", target = "Lforestry/api/apiculture/IBeeHousing;getBlockLightValue()I"), require = 1, allow = 1)
    private int capnsbeeaddon$lightIfItMatters(IBeeHousing housing, Operation<Integer> original,
                                               @Local IBeeModifier beeModifier) {
        // Full light is bright enough for every bee.
        return capnsbeeaddon$isIndustrialApiary(housing) && canWorkAtNight(beeModifier) ? 15 : original.call(housing);
    }

    @WrapOperation(method = "getCanWork(Lforestry/api/apiculture/IBeeHousing;)Ljava/util/Set;",
            at = @At(value = "INVOKE", target = "Lforestry/api/apiculture/IBeeHousing;canBlockSeeTheSky()Z"), require = 1, allow = 1)
    private boolean capnsbeeaddon$skyIfItMatters(IBeeHousing housing, Operation<Boolean> original,
                                                 @Local IBeeModifier beeModifier) {
        // The || short-circuits: a true trait answers true and the sky is never queried.
        return capnsbeeaddon$isIndustrialApiary(housing) && canWorkUnderground(beeModifier) || original.call(housing);
    }

    /** Gendustry is optional: its apiary type is only touched when it is loaded. */
    @Unique
    private static boolean capnsbeeaddon$isIndustrialApiary(IBeeHousing housing) {
        return Loader.isModLoaded("gendustry") && housing instanceof IIndustrialApiary;
    }
}
