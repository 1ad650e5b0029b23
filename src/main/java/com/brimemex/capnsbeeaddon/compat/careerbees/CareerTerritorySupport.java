package com.brimemex.capnsbeeaddon.compat.careerbees;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.apiculture.tiles.TileApiary;

import javax.annotation.Nullable;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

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

    /**
     * The territory of the housing's queen as the career effects use it: the housing's block grown by
     * the genome's territory times the housing and beekeeping-mode territory modifiers. Null without a
     * queen or a world.
     */
    @Nullable
    public static AxisAlignedBB getTerritory(IBeeHousing housing) {
        final World world = housing.getWorldObj();
        final IBee queen = housing.getBeeInventory() == null ? null
                : BeeManager.beeRoot.getMember(housing.getBeeInventory().getQueen());
        if (world == null || queen == null) {
            return null;
        }
        final IBeeGenome genome = queen.getGenome();
        final Vec3i territory = genome.getTerritory();
        final float mod = BeeManager.beeRoot.createBeeHousingModifier(housing).getTerritoryModifier(genome, 1f)
                * BeeManager.beeRoot.getBeekeepingMode(world).getBeeModifier().getTerritoryModifier(genome, 1f);
        return new AxisAlignedBB(housing.getCoordinates()).func_72314_b(territory.func_177958_n() * mod,
                territory.func_177956_o() * mod, territory.func_177952_p() * mod);
    }
}
