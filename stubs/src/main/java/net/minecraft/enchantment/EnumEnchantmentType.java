// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnumEnchantmentType: which items an enchantment fits.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnumEnchantmentType {
    /**
     * Only six of Minecraft's types; ALL, the per-slot armour types and WEARABLE are absent.
     */
    ARMOR, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW;

    public boolean func_77557_a(Item item) {
        switch (this) {
            case ARMOR:
                return item instanceof ItemArmor;
            case WEAPON:
                return item instanceof ItemSword;
            case DIGGER:
                return item instanceof ItemTool;
            case FISHING_ROD:
                return item instanceof ItemFishingRod;
            case BOW:
                return item instanceof ItemBow;
            default:
                return item.func_77645_m();
        }
    }
}
