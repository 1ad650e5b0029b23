// Stand-in for Forestry's forestry.core.utils.VillagerTradeLists: only the members the add-on calls.
package forestry.core.utils;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/** Forestry's villager trade generators. */
public class VillagerTradeLists {

    private static ItemStack sized(ItemStack stack, @Nullable EntityVillager.PriceInfo price, Random random) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(price == null ? 1 : price.func_179412_a(random));
        return copy;
    }

    public static class GiveEmeraldForItems implements EntityVillager.ITradeList {
        public ItemStack buyingItem;
        @Nullable
        public EntityVillager.PriceInfo price;

        public GiveEmeraldForItems(ItemStack buyingItem, @Nullable EntityVillager.PriceInfo price) {
            this.buyingItem = buyingItem;
            this.price = price;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            recipeList.add(new MerchantRecipe(sized(buyingItem, price, random), new ItemStack(Items.field_151166_bC)));
        }
    }

    public static class GiveItemForEmeralds implements EntityVillager.ITradeList {
        public EntityVillager.PriceInfo emeraldPriceInfo;
        public ItemStack itemToSell;
        @Nullable
        public EntityVillager.PriceInfo sellInfo;

        public GiveItemForEmeralds(EntityVillager.PriceInfo emeraldPriceInfo, ItemStack itemToSell,
                                   @Nullable EntityVillager.PriceInfo sellInfo) {
            this.emeraldPriceInfo = emeraldPriceInfo;
            this.itemToSell = itemToSell;
            this.sellInfo = sellInfo;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            recipeList.add(new MerchantRecipe(sized(new ItemStack(Items.field_151166_bC), emeraldPriceInfo, random),
                    sized(itemToSell, sellInfo, random)));
        }
    }

    public static class GiveItemForItemAndEmerald implements EntityVillager.ITradeList {
        public ItemStack buyingItemStack;
        @Nullable
        public EntityVillager.PriceInfo buyingPriceInfo;
        @Nullable
        public EntityVillager.PriceInfo emeraldPriceInfo;
        public ItemStack sellingItemstack;
        @Nullable
        public EntityVillager.PriceInfo sellingPriceInfo;

        public GiveItemForItemAndEmerald(ItemStack buyingItemStack, @Nullable EntityVillager.PriceInfo buyingPriceInfo,
                                         @Nullable EntityVillager.PriceInfo emeraldPriceInfo, ItemStack sellingItemstack,
                                         @Nullable EntityVillager.PriceInfo sellingPriceInfo) {
            this.buyingItemStack = buyingItemStack;
            this.buyingPriceInfo = buyingPriceInfo;
            this.emeraldPriceInfo = emeraldPriceInfo;
            this.sellingItemstack = sellingItemstack;
            this.sellingPriceInfo = sellingPriceInfo;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            recipeList.add(new MerchantRecipe(sized(buyingItemStack, buyingPriceInfo, random),
                    sized(new ItemStack(Items.field_151166_bC), emeraldPriceInfo, random),
                    sized(sellingItemstack, sellingPriceInfo, random)));
        }
    }

    public static class GiveItemForTwoItems implements EntityVillager.ITradeList {
        public ItemStack buyingItemStack;
        @Nullable
        public EntityVillager.PriceInfo buyingPriceInfo;
        public ItemStack buyingItemStackTwo;
        @Nullable
        public EntityVillager.PriceInfo buyingPriceItemTwoInfo;
        public ItemStack sellingItemstack;
        @Nullable
        public EntityVillager.PriceInfo sellingPriceInfo;

        public GiveItemForTwoItems(ItemStack buyingItemStack, @Nullable EntityVillager.PriceInfo buyingPriceInfo,
                                   ItemStack buyingItemStackTwo, @Nullable EntityVillager.PriceInfo buyingPriceItemTwoInfo,
                                   ItemStack sellingItemstack, @Nullable EntityVillager.PriceInfo sellingPriceInfo) {
            this.buyingItemStack = buyingItemStack;
            this.buyingPriceInfo = buyingPriceInfo;
            this.buyingItemStackTwo = buyingItemStackTwo;
            this.buyingPriceItemTwoInfo = buyingPriceItemTwoInfo;
            this.sellingItemstack = sellingItemstack;
            this.sellingPriceInfo = sellingPriceInfo;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            recipeList.add(new MerchantRecipe(sized(buyingItemStack, buyingPriceInfo, random),
                    sized(buyingItemStackTwo, buyingPriceItemTwoInfo, random),
                    sized(sellingItemstack, sellingPriceInfo, random)));
        }
    }
}
