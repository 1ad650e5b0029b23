// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectArmorer: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/** Armorer: raises the armor of a piece of armor by up to 100 % (a multiplying modifier). */
public class EffectArmorer extends EffectAttributeBoost {
    public static final EffectArmorer INSTANCE = new EffectArmorer();

    private EffectArmorer() {
        super("armorer", 16, UUID.fromString("65C761AF-1772-437F-903B-1CCA6371D572"));
    }

    @Nullable
    @Override
    public ItemStack modifyStack(ItemStack stack) {
        EntityEquipmentSlot slot = EntityLiving.func_184640_d(stack);
        if (slot.func_188453_a() != EntityEquipmentSlot.Type.ARMOR) {
            return null;
        }
        return boostStat(stack, SharedMonsterAttributes.field_188791_g, slot, 1,
                getDoubleUnaryOperator(1.0, 0.2, 0.01), 0.0);
    }
}
