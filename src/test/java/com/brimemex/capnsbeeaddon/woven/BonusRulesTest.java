/*
 * Checks the rules behind the equipment and trade mixins without running a world:
 * EquipmentBeeBonus.ARMORER.canImprove, EquipmentBeeBonus.boundedCurve and
 * TradingBeeTradeExclusions.isExcluded. The helpers build an AttributeModifiersCustom tag on a
 * fresh armour stack. Each modifier carries the UUID that ARMORER gives a slot, which lets
 * canImprove tell this slot's bonus from the others. Every canImprove check asks about the chest
 * slot with a maximum of 0.25.
 */
package com.brimemex.capnsbeeaddon.woven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.compat.careerbees.EquipmentBeeBonus;
import com.brimemex.capnsbeeaddon.compat.careerbees.TradingBeeTradeExclusions;

import java.util.function.DoubleUnaryOperator;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.junit.jupiter.api.Test;

/** The rules the equipment and trade mixins rest on. */
class BonusRulesTest {
    private static final double MAX = 0.25;

    /**
     * The Amount is left out when null, and may be a tag of any type, so that malformed amounts
     * can be tried.
     */
    private static NBTTagCompound modifier(EntityEquipmentSlot slot, NBTBase amount) {
        NBTTagCompound modifier = new NBTTagCompound();
        modifier.func_186854_a("UUID", EquipmentBeeBonus.ARMORER.getModifierId(slot));
        if (amount != null) {
            modifier.func_74782_a("Amount", amount);
        }
        return modifier;
    }

    /**
     * A well-formed modifier with a numeric Amount.
     */
    private static NBTTagCompound amount(EntityEquipmentSlot slot, double amount) {
        NBTTagCompound modifier = modifier(slot, null);
        modifier.func_74780_a("Amount", amount);
        return modifier;
    }

    private static boolean canImprove(NBTBase... modifiers) {
        NBTTagList list = new NBTTagList();
        for (NBTBase modifier : modifiers) {
            list.func_74742_a(modifier);
        }
        return canImproveWith(list);
    }

    /**
     * Takes any tag rather than a list, so that a value which is not a list can also be tried.
     */
    private static boolean canImproveWith(NBTBase modifiers) {
        ItemStack armor = new ItemStack(Items.field_151030_Z);
        armor.func_77983_a("AttributeModifiersCustom", modifiers);
        return EquipmentBeeBonus.ARMORER.canImprove(armor, EntityEquipmentSlot.CHEST, MAX);
    }

    @Test
    void noMaximumOrNoStackMeansNoImprovement() {
        ItemStack armor = new ItemStack(Items.field_151030_Z);
        // A stack without modifiers can be improved; a maximum of 0 or an empty stack cannot.
        assertTrue(EquipmentBeeBonus.ARMORER.canImprove(armor, EntityEquipmentSlot.CHEST, MAX));
        assertFalse(EquipmentBeeBonus.ARMORER.canImprove(armor, EntityEquipmentSlot.CHEST, 0));
        assertFalse(EquipmentBeeBonus.ARMORER.canImprove(ItemStack.field_190927_a, EntityEquipmentSlot.CHEST, MAX));
    }

    @Test
    void malformedOrAmbiguousModifiersAreLeftAlone() {
        // A value that is not a list, non-compound entries, two chest modifiers, or an Amount that
        // is missing, textual or negative all block improvement.
        assertFalse(canImproveWith(new NBTTagString("broken")));
        assertFalse(canImprove(new NBTTagString("broken"), new NBTTagString("list")));
        assertFalse(canImprove(amount(EntityEquipmentSlot.CHEST, 0.1), amount(EntityEquipmentSlot.CHEST, 0.1)));
        assertFalse(canImprove(modifier(EntityEquipmentSlot.CHEST, null)));
        assertFalse(canImprove(modifier(EntityEquipmentSlot.CHEST, new NBTTagString("0.1"))));
        assertFalse(canImprove(amount(EntityEquipmentSlot.CHEST, -0.1)));
    }

    @Test
    void onlyThisSlotsBonusIsComparedWithTheMaximum() {
        // An empty list can be improved. So can a chest bonus of 0.2, under the 0.25 maximum,
        // whatever the head bonus or an untagged entry holds. A chest bonus at or above the
        // maximum cannot be improved.
        assertTrue(canImprove());
        assertTrue(canImprove(amount(EntityEquipmentSlot.CHEST, 0.2), amount(EntityEquipmentSlot.HEAD, 0.9),
                new NBTTagCompound()));
        assertFalse(canImprove(amount(EntityEquipmentSlot.CHEST, MAX)));
        assertFalse(canImprove(amount(EntityEquipmentSlot.HEAD, 0.1), amount(EntityEquipmentSlot.CHEST, 0.6)));
    }

    @Test
    void boundedCurveCapsAtTheMaximumButNeverLowers() {
        // With f(x)=x+0.1 and a cap of 0.35: 0.1 gives 0.2, 0.3 would give 0.4 and is capped to
        // 0.35, and 0.5, already above the cap, stays 0.5.
        DoubleUnaryOperator curve = EquipmentBeeBonus.boundedCurve(amount -> amount + 0.1, 0.35);
        assertEquals(0.2, curve.applyAsDouble(0.1), 1e-9);
        assertEquals(0.35, curve.applyAsDouble(0.3), 1e-9);
        assertEquals(0.5, curve.applyAsDouble(0.5), 1e-9);
    }

    @Test
    void onlyTheNamedGeneratorClassesAreExcluded() {
        EntityVillager.PriceInfo price = new EntityVillager.PriceInfo(1, 2);
        // Only the exact class is excluded: an anonymous subclass of TreasureMapForEmeralds
        // passes, and so does null.
        assertTrue(TradingBeeTradeExclusions.isExcluded(new EntityVillager.TreasureMapForEmeralds(price, "Monument")));
        assertFalse(TradingBeeTradeExclusions.isExcluded(new EntityVillager.TreasureMapForEmeralds(price, "Mansion") {
        }));
        assertFalse(TradingBeeTradeExclusions.isExcluded(null));
    }
}
