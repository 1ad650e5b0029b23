/*
 * Caps the armorer effect's stat boost at a configured maximum, through two wrapped calls inside
 * modifyStack. The curve-builder call is rebuilt once per effect instance. It uses the configured
 * maximum armor bonus instead of the native one, is bounded by EquipmentBeeBonus and is cached in
 * a field. The boostStat call is gated by EquipmentBeeBonus.ARMORER. When that says the stack
 * cannot be improved under the maximum, boostStat is skipped and yields null.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees.tweaks;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
import com.brimemex.capnsbeeaddon.compat.careerbees.EquipmentBeeBonus;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.rwtema.careerbees.effects.EffectArmorer;

import java.util.function.DoubleUnaryOperator;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = EffectArmorer.class, remap = false)
public abstract class EffectArmorerLimitsMixin {

  /**
   * Holds the curve after its first build, so later config values don't reshape it. volatile makes
   * a curve written by one thread visible to others. Two threads that both see null each build a
   * curve, and the later write is kept.
   */
  @Unique
  private volatile DoubleUnaryOperator capnsbeeaddon$limitedCurve;

  @WrapOperation(method = "modifyStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;",
      at = @At(value = "INVOKE",
          target = "Lcom/rwtema/careerbees/effects/EffectArmorer;getDoubleUnaryOperator(DDD)Ljava/util/function/DoubleUnaryOperator;"),
      remap = false, require = 1, allow = 1)
  private DoubleUnaryOperator capnsbeeaddon$configureCurve(double nativeMaximum,
                                                           double gain,
                                                           double precision,
                                                           Operation<DoubleUnaryOperator> original) {
    // The field is read into a local once, so the null check and the return use the same value.
    DoubleUnaryOperator curve = this.capnsbeeaddon$limitedCurve;
    if (curve == null) {
      double maximum = CareerBeeEffectValues.getArmorerMaxArmorBonus();
      // The original builder gets the configured maximum in place of nativeMaximum, while gain and
      // precision pass through. The result is then bounded by that same maximum.
      curve = EquipmentBeeBonus.boundedCurve(original.call(maximum, gain, precision), maximum);
      this.capnsbeeaddon$limitedCurve = curve;
    }
    return curve;
  }

  @WrapOperation(method = "modifyStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;",
      at = @At(value = "INVOKE",
          target = "Lcom/rwtema/careerbees/effects/EffectArmorer;boostStat(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/ai/attributes/IAttribute;Lnet/minecraft/inventory/EntityEquipmentSlot;ILjava/util/function/DoubleUnaryOperator;D)Lnet/minecraft/item/ItemStack;"),
      remap = false, require = 1, allow = 1)
  private ItemStack capnsbeeaddon$preserveExistingBonus(EffectArmorer effect,
                                                        ItemStack stack,
                                                        IAttribute attribute,
                                                        EntityEquipmentSlot slot,
                                                        int operation,
                                                        DoubleUnaryOperator curve,
                                                        double initialValue,
                                                        Operation<ItemStack> original) {
    // The maximum is fetched fresh on each call here, not taken from the cached curve.
    if (!EquipmentBeeBonus.ARMORER.canImprove(stack, slot, CareerBeeEffectValues.getArmorerMaxArmorBonus())) {
      // Returning null skips the original boostStat entirely, so the stack is not boosted on this
      // pass.
      return null;
    }
    return original.call(effect, stack, attribute, slot, operation, curve, initialValue);
  }
}
