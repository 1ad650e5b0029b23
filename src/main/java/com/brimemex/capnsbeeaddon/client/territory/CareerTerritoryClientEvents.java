package com.brimemex.capnsbeeaddon.client.territory;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerTerritorySupport;

import forestry.apiculture.gui.GuiBeeHousing;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

/**
 * Client side of the Career Bee territory feature: the territory button on apiary screens.
 */
public final class CareerTerritoryClientEvents {
    private CareerTerritoryClientEvents() {
    }

    /**
     * Called by ForestryApiaryTerritoryMixin after a Forestry bee housing screen has built its own
     * buttons. Adds the territory button where territory support is enabled for that housing.
     */
    public static void onForestryGuiInit(GuiBeeHousing gui, List<GuiButton> buttons) {
        if (CareerTerritorySupport.isEnabled(gui.getHousing())) {
            buttons.add(new GuiButton(BUTTON_ID, gui.getGuiLeft() + gui.getXSize() + 2, gui.getGuiTop(), 20, 20,
                    I18n.func_135052_a("gui.capnsbeeaddon.territory.button")));
        }
    }

    private static final int BUTTON_ID = 0x7E44;
}
