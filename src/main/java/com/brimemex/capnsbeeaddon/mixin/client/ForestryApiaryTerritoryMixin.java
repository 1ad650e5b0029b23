/*
 * Runs extra setup at the end of initGui on every Forestry analyzer-provider screen. Only bee
 * housing screens pass the type check, and they are handed to CareerTerritoryClientEvents along
 * with the inherited field_146292_n.
 */
package com.brimemex.capnsbeeaddon.mixin.client;

import com.brimemex.capnsbeeaddon.client.territory.CareerTerritoryClientEvents;

import forestry.apiculture.gui.GuiBeeHousing;
import forestry.core.gui.GuiAnalyzerProvider;

import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiAnalyzerProvider.class)
public abstract class ForestryApiaryTerritoryMixin extends GuiScreen {

  /**
   * TAIL places the call after the screen's own initGui body, so anything that body sets up
   * already exists when the handler runs.
   */
  @Inject(method = "initGui", at = @At("TAIL"))
  private void capnsbeeaddon$addTerritoryButton(CallbackInfo ci) {
    // The mixin class is unrelated to GuiBeeHousing at compile time, so check via Object.
    Object screen = this;
    if (screen instanceof GuiBeeHousing) {
      CareerTerritoryClientEvents.onForestryGuiInit((GuiBeeHousing) screen, field_146292_n);
    }
  }
}
