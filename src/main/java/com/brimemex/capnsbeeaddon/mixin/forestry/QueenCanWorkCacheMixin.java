/*
 * Remembers the queen's getCanWork result per BeekeepingLogic instance, keyed by the world's
 * func_82737_E value, for Industrial Apiaries only. canWork and doWork both go through the same
 * wrapper, so whichever runs first in a tick computes the set and the other reuses it, while other
 * housings always call through.
 */
package com.brimemex.capnsbeeaddon.mixin.forestry;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.core.IErrorState;
import forestry.apiculture.BeekeepingLogic;

import java.util.Set;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;
import net.minecraftforge.fml.common.Loader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * An Industrial Apiary's beekeeping asks its queen's work check when it tests whether she can work
 * and again when she works. Within one world tick the later asks get the first answer.
 */
@Mixin(value = BeekeepingLogic.class, remap = false)
public abstract class QueenCanWorkCacheMixin {
    /**
     * Long.MIN_VALUE together with the null check makes the first call always compute.
     */
    @Unique
    private long capnsbeeaddon$checkedTick = Long.MIN_VALUE;
    @Unique
    private Set<IErrorState> capnsbeeaddon$checked;

    @WrapOperation(method = {"canWork()Z", "doWork()V"},
            at = @At(value = "INVOKE", target = "Lforestry/api/apiculture/IBee;getCanWork(Lforestry/api/apiculture/IBeeHousing;)Ljava/util/Set;"),
            require = 2, allow = 2)
    private Set<IErrorState> capnsbeeaddon$onceATick(IBee queen, IBeeHousing housing, Operation<Set<IErrorState>> original) {
        if (!Loader.isModLoaded("gendustry") || !(housing instanceof IIndustrialApiary)) {
            return original.call(queen, housing);
        }
        final long tick = housing.getWorldObj().func_82737_E();
        // A different tick value replaces the stored set; since it is stored per logic instance,
        // two apiaries never share an answer.
        if (capnsbeeaddon$checked == null || capnsbeeaddon$checkedTick != tick) {
            capnsbeeaddon$checked = original.call(queen, housing);
            capnsbeeaddon$checkedTick = tick;
        }
        return capnsbeeaddon$checked;
    }
}
