/*
 * Swaps the two literals in the ore crushing effect's modifyStack for configured output bounds.
 * The literal 2 becomes the minimum output and the literal 3 becomes the size of the output range.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees.tweaks;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
import com.rwtema.careerbees.effects.EffectOreCrushing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = EffectOreCrushing.class, remap = false)
public abstract class EffectOreCrushingOutputMixin {
  @ModifyConstant(method = "modifyStack(Lforestry/api/apiculture/IBeeGenome;Lnet/minecraft/item/ItemStack;Lforestry/api/apiculture/IBeeHousing;)Lnet/minecraft/item/ItemStack;", constant = @Constant(intValue = 2), remap = false, require = 1, allow = 1)
  private int capnsbeeaddon$minimumOutput(int original) {
    return CareerBeeEffectValues.getCrusherMinOutput();
  }

  @ModifyConstant(method = "modifyStack(Lforestry/api/apiculture/IBeeGenome;Lnet/minecraft/item/ItemStack;Lforestry/api/apiculture/IBeeHousing;)Lnet/minecraft/item/ItemStack;", constant = @Constant(intValue = 3), remap = false, require = 1, allow = 1)
  private int capnsbeeaddon$outputRange(int original) {
    // Counts the values from min to max inclusive. For example, min 2 and max 4 give 4 - 2 + 1 =
    // 3. If max is below min, the result is zero or negative.
    return CareerBeeEffectValues.getCrusherMaxOutput()
        - CareerBeeEffectValues.getCrusherMinOutput() + 1;
  }
}
