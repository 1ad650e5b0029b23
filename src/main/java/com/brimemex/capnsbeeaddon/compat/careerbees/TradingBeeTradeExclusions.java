/*
 * Decides whether a villager trade generator is on a fixed exclusion list, comparing its runtime
 * class name. Matching by name needs none of the listed mods' classes to be loaded.
 */
package com.brimemex.capnsbeeaddon.compat.careerbees;

import net.minecraft.entity.passive.EntityVillager;

public final class TradingBeeTradeExclusions {
    private TradingBeeTradeExclusions() {
    }

    public static boolean isExcluded(EntityVillager.ITradeList generator) {
        // A null generator counts as not excluded instead of throwing.
        if (generator == null) {
            return false;
        }
        // Only exact names match, so a subclass or anonymous class of a listed generator is not
        // excluded. Nested classes appear in the $ form that getName returns.
        switch (generator.getClass().getName()) {
            case "net.minecraft.entity.passive.EntityVillager$TreasureMapForEmeralds":
            case "forestry.arboriculture.VillagerArboristTrades$GivePollenForEmeralds":
            case "blusunrize.immersiveengineering.common.util.IEVillagerHandler$OreveinMapForEmeralds":
            case "blusunrize.immersiveengineering.common.util.IEVillagerHandler$RevolverPieceForEmeralds":
            case "vazkii.quark.world.feature.PathfinderMaps$PathfinderMapTrade":
            case "svenhjol.charm.world.feature.StructureMaps$StructureMapTrade":
                return true;
            default:
                return false;
        }
    }
}
