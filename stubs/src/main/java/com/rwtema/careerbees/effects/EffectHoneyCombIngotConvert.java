// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectHoneyCombIngotConvert: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.items.ItemIngredients;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Honey-Smelter: turns an iron ingot into a honey-comb ingot. */
public class EffectHoneyCombIngotConvert extends EffectItemModification {
    public static final EffectHoneyCombIngotConvert INSTANCE = new EffectHoneyCombIngotConvert();

    private EffectHoneyCombIngotConvert() {
        super("honey.smelter", 200);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        for (ItemStack ore : OreDictionary.getOres("ingotIron", false)) {
            if (OreDictionary.itemMatches(ore, stack, false)) {
                return true;
            }
        }
        return false;
    }

    /** Whatever the stack size, the result is one honey-comb ingot. */
    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        return acceptItemStack(stack) ? ItemIngredients.IngredientType.INGOTHONEYCOLM.get() : null;
    }
}
