package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.rwtema.careerbees.effects.EffectPower;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = EffectPower.class, remap = false)
public abstract class EffectPowerOverflowMixin {

	// Rounds the RF rate up with a cast that saturates at the int range, so a
	// very large rate cannot wrap around to a negative value.
	@Redirect(method = "getRFRate(Lforestry/api/apiculture/IBeeGenome;Lforestry/api/apiculture/IBeeHousing;)I",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/MathHelper;ceil(F)I", remap = true),
			require = 1, allow = 1)
	private int capnsbeeaddon$saturateRFRate(float product) {
		// Math.ceil gives a double. The cast clamps to the int range, so 1.5 gives 2, 3e10 gives
		// 2147483647, and NaN gives 0.
		return (int) Math.ceil(product);
	}
}
