// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectRepair: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/** Repair: takes one point of damage off a damaged item. */
public class EffectRepair extends EffectItemModification {
    public static final EffectRepair INSTANCE = new EffectRepair();

    private EffectRepair() {
        super("repair", 20);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        return stack.func_77984_f() && stack.func_77952_i() > 0;
    }

    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        if (!acceptItemStack(stack)) {
            return null;
        }
        ItemStack repaired = stack.func_77946_l();
        repaired.func_77964_b(stack.func_77952_i() - 1);
        return repaired;
    }
}
