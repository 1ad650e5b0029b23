package com.brimemex.capnsbeeaddon.compat.careerbees;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.DoubleUnaryOperator;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Per-slot attribute modifier UUIDs for the Career Bees bonuses that modify equipment items.
 */
public enum EquipmentBeeBonus {
    ARMORER("65C761AF-1772-437F-903B-1CCA6371D572"),
    SHARPENING("78EE8D4A-80DC-4639-9A4E-266B7591794D");

    private static final String MODIFIERS = "AttributeModifiersCustom";
    private final Map<EntityEquipmentSlot, UUID> modifierIds = new HashMap<>();

    EquipmentBeeBonus(String nativeId) {
        final UUID baseId = UUID.fromString(nativeId);
        // One UUID per equipment slot derived from the base id, plus one for the null slot.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            // Ordinal 0 keeps the base id. Other slots swap the two halves and add the ordinal to
            // the new low half. For example, ordinal 2 gives high half = base low half and low
            // half = base high half + 2.
            modifierIds.put(slot, slot.ordinal() == 0
                    ? baseId
                    : new UUID(baseId.getLeastSignificantBits(), baseId.getMostSignificantBits() + slot.ordinal()));
        }
        // Uses the swapped form minus 1, so it differs from every per-slot id.
        modifierIds.put(null, new UUID(baseId.getLeastSignificantBits(), baseId.getMostSignificantBits() - 1L));
    }

    public UUID getModifierId(EntityEquipmentSlot slot) {
        // Never returns null, because every slot and the null key are filled in the constructor.
        return modifierIds.get(slot);
    }

    /**
     * Returns false when the maximum is not positive, the stack is empty, the custom modifier NBT
     * is malformed or ambiguous, or the existing bonus for this slot has already reached the
     * maximum.
     */
    public boolean canImprove(ItemStack stack, EntityEquipmentSlot slot, double maximum) {
        if (maximum <= 0.0 || stack.func_190926_b()) {
            return false;
        }
        final NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(MODIFIERS)) {
            // With no custom modifier list yet, nothing has been applied, so a bonus may be added.
            return true;
        }
        // 9 = list tag
        if (!tag.func_150297_b(MODIFIERS, 9)) {
            return false;
        }
        final NBTTagList modifiers = (NBTTagList) tag.func_74781_a(MODIFIERS);
        // 10 = compound tag
        if (!modifiers.func_82582_d() && modifiers.func_150303_d() != 10) {
            return false;
        }
        final UUID id = getModifierId(slot);
        final long most = id.getMostSignificantBits();
        final long least = id.getLeastSignificantBits();
        boolean found = false;
        double amount = 0.0;
        // Scans the whole list rather than stopping at the first match, so duplicates are caught.
        for (int index = 0; index < modifiers.func_74745_c(); index++) {
            final NBTTagCompound modifier = modifiers.func_150305_b(index);
            if (!modifier.func_186855_b("UUID")
                    || modifier.func_74763_f("UUIDMost") != most
                    || modifier.func_74763_f("UUIDLeast") != least) {
                continue;
            }
            // 99 = any numeric tag
            if (found || !modifier.func_150297_b("Amount", 99)) {
                return false;
            }
            amount = modifier.func_74769_h("Amount");
            // Non-finite or negative amounts are treated as unreadable.
            if (!Double.isFinite(amount) || amount < 0.0) {
                return false;
            }
            found = true;
        }
        // Returns true when there is no matching entry or when its amount is below the maximum.
        // For example, 0.2 against a maximum of 0.25 gives true.
        return !found || amount < maximum;
    }

    /**
     * Caps the curve's result at maximum but never goes below the input. For example, input 0.3,
     * curve 0.4 and maximum 0.35 give 0.35, while an input of 0.5 stays 0.5.
     */
    public static DoubleUnaryOperator boundedCurve(DoubleUnaryOperator nativeCurve, double maximum) {
        return amount -> Math.max(amount, Math.min(maximum, nativeCurve.applyAsDouble(amount)));
    }
}
