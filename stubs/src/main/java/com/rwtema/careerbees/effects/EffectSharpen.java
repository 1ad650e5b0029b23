// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectSharpen: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

/** Sharpening: raises the attack damage of a weapon by up to 5 (an adding modifier). */
public class EffectSharpen extends EffectAttributeBoost {
    public static final EffectSharpen INSTANCE = new EffectSharpen();

    private EffectSharpen() {
        super("sharpen", 20, UUID.fromString("78EE8D4A-80DC-4639-9A4E-266B7591794D"));
    }

    @Nullable
    @Override
    public ItemStack modifyStack(ItemStack stack) {
        if (!(stack.func_77973_b() instanceof ItemSword) && !stack.func_111283_C(EntityEquipmentSlot.MAINHAND)
                .containsKey(SharedMonsterAttributes.field_111264_e.func_111108_a())) {
            return null;
        }
        return boostStat(stack, SharedMonsterAttributes.field_111264_e, EntityEquipmentSlot.MAINHAND, 0,
                getDoubleUnaryOperator(5.0, 0.2, 0.05), 0.0);
    }
}
