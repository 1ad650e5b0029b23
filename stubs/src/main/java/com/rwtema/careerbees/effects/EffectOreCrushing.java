// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectOreCrushing: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.recipes.OreRecipes;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/** Ore Crusher: turns an ore into its dust. */
public class EffectOreCrushing extends EffectItemModification {
    public static final EffectOreCrushing INSTANCE = new EffectOreCrushing();

    private final Random random = new Random();

    private EffectOreCrushing() {
        super("crusher", 400);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        return OreRecipes.ORE_TO_DUST.isValid(stack);
    }

    /** One ore gives 2 to 4 dust. */
    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        ItemStack dust = OreRecipes.ORE_TO_DUST.get(stack);
        if (dust.func_190926_b()) {
            return null;
        }
        dust.func_190920_e(2 + random.nextInt(3));
        return dust;
    }
}
