// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectPriest: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

/** Priest: enchants an unenchanted item at level 30. */
public class EffectPriest extends EffectItemModification {
    public static final EffectPriest INSTANCE = new EffectPriest();

    private final Random random = new Random();

    private EffectPriest() {
        super("priest", 100);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_190916_E() == 1 && !stack.func_77948_v()
                && stack.func_77973_b().getItemEnchantability(stack) > 0;
    }

    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        return acceptItemStack(stack) ? EnchantmentHelper.func_77504_a(random, stack.func_77946_l(), 30, true) : null;
    }
}
