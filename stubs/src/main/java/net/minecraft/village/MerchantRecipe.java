// Stand-in for Minecraft 1.12.2's net.minecraft.village.MerchantRecipe: only the members the add-on calls.
package net.minecraft.village;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack itemToBuy;
    private final ItemStack secondItemToBuy;
    private final ItemStack itemToSell;
    private int toolUses;
    /**
     * Final in this stub; the game's MerchantRecipe keeps it mutable and can raise it through
     * increaseMaxTradeUses, which this stub lacks.
     */
    private final int maxTradeUses;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        this(buy1, buy2, sell, 0, 7);
    }

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses) {
        this.itemToBuy = buy1;
        this.secondItemToBuy = buy2;
        this.itemToSell = sell;
        this.toolUses = toolUses;
        this.maxTradeUses = maxTradeUses;
    }

    public MerchantRecipe(ItemStack buy1, ItemStack sell) {
        this(buy1, ItemStack.field_190927_a, sell);
    }

    public MerchantRecipe(ItemStack buy1, Item sell) {
        this(buy1, new ItemStack(sell));
    }

    public ItemStack func_77394_a() {
        return itemToBuy;
    }

    public ItemStack func_77396_b() {
        return secondItemToBuy;
    }

    public ItemStack func_77397_d() {
        return itemToSell;
    }

    public void func_77399_f() {
        ++this.toolUses;
    }

    public boolean func_82784_g() {
        return toolUses >= maxTradeUses;
    }
}
