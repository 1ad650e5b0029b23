// Stand-in for Forestry's content registration: the bee root, items, species and villager trades.
package standin;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeDefinition;
import forestry.apiculture.genetics.BeeRoot;
import forestry.apiculture.items.ItemBeeGE;
import forestry.arboriculture.VillagerArboristTrades;
import forestry.core.utils.VillagerTradeLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers Forestry's content once: BeeManager.beeRoot, the bee items (forestry:bee_drone_ge, ...), the
 * apiary, clockwork engine and a few products, its own species (BeeDefinition) and the trades of its
 * apiarist and arborist villagers.
 */
public final class ForestryContent {
    /** The trade generators of Forestry's villager careers (Forge's villager registry holds them in the game). */
    public static final List<ITradeList> VILLAGER_TRADES = new ArrayList<>();
    private static boolean registered;

    private ForestryContent() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        BeeManager.beeRoot = new BeeRoot();
        for (EnumBeeType type : EnumBeeType.values()) {
            ForgeRegistries.ITEMS.register(new ItemBeeGE(type).func_77655_b("for.bee_" + type.getName())
                    .setRegistryName("forestry", "bee_" + type.getName() + "_ge"));
        }
        Item honeyDrop = item("honey_drop");
        Item beeswax = item("beeswax");
        // The apiary and the clockwork engine are plain Items here with no block, unlike the mod,
        // where both are placeable blocks.
        item("apiary");
        item("engine_clockwork");
        item("pollen_fertile");
        BeeDefinition.values();
        ItemStack princess = new ItemStack(Item.func_111206_d("forestry:bee_princess_ge"));
        Collections.addAll(VILLAGER_TRADES,
                new VillagerTradeLists.GiveEmeraldForItems(new ItemStack(beeswax), new PriceInfo(6, 10)),
                new VillagerTradeLists.GiveItemForEmeralds(new PriceInfo(1, 2), new ItemStack(honeyDrop), new PriceInfo(4, 8)),
                new VillagerTradeLists.GiveItemForItemAndEmerald(new ItemStack(honeyDrop), new PriceInfo(8, 12),
                        new PriceInfo(1, 4), princess, null),
                new VillagerTradeLists.GiveItemForTwoItems(new ItemStack(beeswax), new PriceInfo(4, 6),
                        new ItemStack(honeyDrop), new PriceInfo(4, 6), new ItemStack(Items.field_151166_bC), null),
                new VillagerArboristTrades.GivePollenForEmeralds(new PriceInfo(2, 3), new PriceInfo(1, 2)));
    }

    private static Item item(String name) {
        Item item = new Item().func_77655_b("for." + name).setRegistryName("forestry", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
