/*
 * Exposes EffectAcceleration's private targets map through a method the mixin adds to that class,
 * so other code can cast the effect to this interface and read each world's picked tiles with
 * their Target entries.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.rwtema.careerbees.effects.EffectAcceleration;

import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the tiles that the Temporal effect is speeding up, per world, each with the housing whose
 * queen picked it, for the advanced Temporal overlay's server snapshots.
 */
@Mixin(value = EffectAcceleration.class, remap = false)
public interface EffectAccelerationAccessor {
    @Accessor(value = "targets", remap = false)
    Map<World, Map<BlockPos, EffectAcceleration.Target>> capnsbeeaddon$getTargets();
}
