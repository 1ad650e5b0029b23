package com.brimemex.capnsbeeaddon.compat.careerbees;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

import forestry.api.apiculture.IBeeHousing;
import forestry.apiculture.tiles.TileApiary;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;

public final class CareerTerritorySupport {
    private CareerTerritorySupport() {
    }

    public static boolean isEnabled(IBeeHousing housing) {
        final CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
        // This check comes first, so an IIndustrialApiary follows only gendustryApiaryTerritory,
        // whatever else it extends.
        if (housing instanceof IIndustrialApiary) {
            return config.gendustryApiaryTerritory;
        }
        // Any other housing needs forestryApiaryTerritory and must be a TileApiary. Everything
        // else gets false.
        return config.forestryApiaryTerritory && needsServerBoundary(housing);
    }

    /**
     * True only for Forestry apiary tiles, which keep a server-side territory boundary.
     */
    public static boolean needsServerBoundary(IBeeHousing housing) {
        return housing instanceof TileApiary;
    }

    /** Requires both the advanced temporal overlay option and territory support for the housing. */
    public static boolean isAdvancedEnabled(IBeeHousing housing) {
        return CapnsBeeAddonConfig.get().advancedTemporalOverlay && isEnabled(housing);
    }
}
