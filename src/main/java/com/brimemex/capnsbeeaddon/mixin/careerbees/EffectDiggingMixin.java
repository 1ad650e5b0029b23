/*
 * Mixin into EffectDigging that runs at the head of handleBlock. It cancels the call with false
 * for blocks whose hardness is below zero and lets all others through unchanged.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.rwtema.careerbees.effects.EffectDigging;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EffectDigging.class, remap = false)
public abstract class EffectDiggingMixin {

	/**
	 * Never dig blocks with negative hardness, which are unbreakable.
	 */
	@Inject(method = "handleBlock(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/EnumFacing;Lforestry/api/apiculture/IBeeGenome;Lforestry/api/apiculture/IBeeHousing;)Z",
			at = @At("HEAD"), cancellable = true, remap = false, require = 1)
	private void capnsbeeaddon$preventUnbreakableGunMining(World world, BlockPos pos, EnumFacing side,
														   IBeeGenome genome, IBeeHousing housing,
														   CallbackInfoReturnable<Boolean> cir) {
		// Hardness is read for this exact state and position. A value of 0 or more passes to the
		// original handleBlock.
		IBlockState state = world.func_180495_p(pos);
		if (state.func_185887_b(world, pos) < 0F) {
			// Setting the return value on the cancellable callback ends handleBlock with false
			// before it runs.
			cir.setReturnValue(false);
		}
	}
}
