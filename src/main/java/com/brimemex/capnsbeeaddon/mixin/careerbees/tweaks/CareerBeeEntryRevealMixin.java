/*
 * Stops three named career bee entries from being marked secret when the matching reveal option in
 * the addon config is on. The hook runs at the start of setIsSecret and reads the config on every
 * call.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees.tweaks;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.rwtema.careerbees.bees.CareerBeeEntry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CareerBeeEntry.class, remap = false)
public abstract class CareerBeeEntryRevealMixin {
  @Shadow
  @Final
  private String name;

  @Inject(method = "setIsSecret()Lcom/rwtema/careerbees/bees/CareerBeeEntry;",
      at = @At("HEAD"), cancellable = true, remap = false, require = 1, allow = 1)
  private void capnsbeeaddon$revealSelectedBee(CallbackInfoReturnable<CareerBeeEntry> cir) {
    CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
    final boolean reveal;
    // Only the names "dire", "soaring" and "bensen" have an option. Any other name returns at
    // once, so setIsSecret runs unchanged.
    switch (this.name) {
      case "dire":
        reveal = config.revealDireBee;
        break;
      case "soaring":
        reveal = config.revealSoaringBee;
        break;
      case "bensen":
        reveal = config.revealBensenBee;
        break;
      default:
        return;
    }
    // With the option off, the callback is left alone and the entry becomes secret as usual.
    if (reveal) {
      // Setting the return value cancels the original body, so whatever setIsNotCounted returns is
      // returned instead. For example, with revealDireBee true, the "dire" entry never runs the
      // secret branch.
      cir.setReturnValue(((CareerBeeEntry) (Object) this).setIsNotCounted());
    }
  }
}
