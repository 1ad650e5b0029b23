/*
 * Replaces the literal 4 in the acceleration effect's worldTick with the configured
 * temporalBeeExtraTicks. The config is read each time that constant is loaded.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees.tweaks;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.rwtema.careerbees.effects.EffectAcceleration;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = EffectAcceleration.class, remap = false)
public abstract class EffectAccelerationExtraTicksMixin {
  /**
   * require and allow of 1 mean application fails unless exactly one literal 4 in worldTick
   * matches.
   */
  @ModifyConstant(method = "worldTick(Lnet/minecraftforge/fml/common/gameevent/TickEvent$WorldTickEvent;)V",
      constant = @Constant(intValue = 4), remap = false, require = 1, allow = 1)
  private int capnsbeeaddon$extraTicksPerPhase(int original) {
    return CapnsBeeAddonConfig.get().temporalBeeExtraTicks;
  }
}
