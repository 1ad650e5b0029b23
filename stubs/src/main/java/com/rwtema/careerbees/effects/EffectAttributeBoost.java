// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectAttributeBoost: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import java.util.UUID;
import java.util.function.DoubleUnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Raises an attribute bonus on equipment, step by step along a curve towards a maximum. The bonus is an
 * attribute modifier in the stack's "AttributeModifiersCustom" list, with one UUID per equipment slot.
 */
public abstract class EffectAttributeBoost extends EffectItemModification {
    private final UUID baseId;

    protected EffectAttributeBoost(String name, int baseTicks, UUID baseId) {
        super(name, baseTicks);
        this.baseId = baseId;
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_190916_E() == 1;
    }

    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        return acceptItemStack(stack) ? modifyStack(stack) : null;
    }

    /** The improved stack, or null when the stack cannot be improved. */
    @Nullable
    public abstract ItemStack modifyStack(ItemStack stack);

    /** Slot 0 keeps the base id; other slots swap its halves and add the ordinal; no slot subtracts 1. */
    public UUID getModifierId(@Nullable EntityEquipmentSlot slot) {
        return slot == null ? new UUID(baseId.getLeastSignificantBits(), baseId.getMostSignificantBits() - 1L)
                : slot.ordinal() == 0 ? baseId
                : new UUID(baseId.getLeastSignificantBits(), baseId.getMostSignificantBits() + slot.ordinal());
    }

    /** Each step closes the gain share of the way to the maximum, and lands on it within precision. */
    public static DoubleUnaryOperator getDoubleUnaryOperator(double maximum, double gain, double precision) {
        return amount -> {
            double next = amount + (maximum - amount) * gain;
            return maximum - next <= precision ? maximum : next;
        };
    }

    /** Moves this slot's bonus one step along the curve; null when it would not grow. */
    @Nullable
    public ItemStack boostStat(ItemStack stack, IAttribute attribute, EntityEquipmentSlot slot, int operation,
                               DoubleUnaryOperator curve, double initialValue) {
        ItemStack result = stack.func_77946_l();
        NBTTagCompound tag = result.func_77942_o() ? result.func_77978_p() : new NBTTagCompound();
        NBTTagList modifiers = tag.func_150295_c("AttributeModifiersCustom", 10);
        UUID id = getModifierId(slot);
        int index = -1;
        double current = initialValue;
        for (int i = 0; i < modifiers.func_74745_c(); i++) {
            NBTTagCompound modifier = modifiers.func_150305_b(i);
            if (modifier.func_186855_b("UUID") && id.equals(modifier.func_186857_a("UUID"))) {
                index = i;
                current = modifier.func_74769_h("Amount");
            }
        }
        double next = curve.applyAsDouble(current);
        if (!(next > current)) {
            return null;
        }
        NBTTagCompound modifier = SharedMonsterAttributes.func_111262_a(new AttributeModifier(id, "Bee Modification", next, operation));
        modifier.func_74778_a("AttributeName", attribute.func_111108_a());
        modifier.func_74778_a("Slot", slot.func_188450_d());
        if (index >= 0) {
            modifiers.func_150304_a(index, modifier);
        } else {
            modifiers.func_74742_a(modifier);
        }
        tag.func_74782_a("AttributeModifiersCustom", modifiers);
        result.func_77982_d(tag);
        return result;
    }
}
