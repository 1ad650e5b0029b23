// Stand-in for Forestry's forestry.arboriculture.VillagerArboristTrades: the arborist's pollen trade.
package forestry.arboriculture;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class VillagerArboristTrades {

    /** Sells a random amount of fertile pollen for emeralds. */
    public static class GivePollenForEmeralds implements EntityVillager.ITradeList {
        public EntityVillager.PriceInfo emeraldPriceInfo;
        public EntityVillager.PriceInfo sellInfo;

        public GivePollenForEmeralds(EntityVillager.PriceInfo emeraldPriceInfo, EntityVillager.PriceInfo sellInfo) {
            this.emeraldPriceInfo = emeraldPriceInfo;
            this.sellInfo = sellInfo;
        }

        /**
         * Sells plain fertile pollen with no tree genome, where Forestry's trade picks a random
         * tree species; without that item registered, no trade is added.
         */
        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            Item pollen = Item.func_111206_d("forestry:pollen_fertile");
            if (pollen != null) {
                recipeList.add(new MerchantRecipe(
                        new ItemStack(Items.field_151166_bC, emeraldPriceInfo.func_179412_a(random)),
                        new ItemStack(pollen, sellInfo.func_179412_a(random))));
            }
        }
    }
}
