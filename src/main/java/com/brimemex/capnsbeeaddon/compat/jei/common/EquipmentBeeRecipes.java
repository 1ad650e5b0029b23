/*
 * Builds JEI recipes that show what the CareerBees armorer and sharpening effects make of an item
 * once they have been applied until they stop. read strips any modifier this effect owns, keeps
 * armor pieces (armorer) or swords and attack-damage items (sharpening), and passes each distinct
 * item to finish. finish calls the effect over and over on a one-item copy and checks that every
 * step raises a single owned modifier's Amount toward the final modifier precomputed for that
 * slot. The constructor builds those final modifiers and the owned UUIDs once, and read, sourceOf
 * and canImprove all share them.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
import com.brimemex.capnsbeeaddon.compat.careerbees.EquipmentBeeBonus;
import com.rwtema.careerbees.effects.EffectArmorer;
import com.rwtema.careerbees.effects.EffectAttributeBoost;
import com.rwtema.careerbees.effects.EffectSharpen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Derives armorer and sharpening recipes from the CareerBees effects. */
public final class EquipmentBeeRecipes {

    /**
     * NBT key of the custom attribute modifier list that the effects write and that withoutBonus
     * strips.
     */
    private static final String MODIFIERS = "AttributeModifiersCustom";
    /**
     * Caps the loop in finish. Attempts run from 0 to 512 inclusive, so an effect that has not
     * stopped after 513 calls produces no recipe.
     */
    private static final int MAX_OPERATIONS = 512;

    /**
     * Armorer targets the armor attribute with modifier operation 1 and a base of 16 ticks.
     */
    public static final EquipmentBeeRecipes ARMORER = new EquipmentBeeRecipes(
            "armorer", 16, true, EffectArmorer.INSTANCE, EquipmentBeeBonus.ARMORER, 1,
            CareerBeeEffectValues.getArmorerMaxArmorBonus());

    /**
     * Sharpening targets attack damage with operation 0 and a base of 20 ticks. Both maximums are
     * read from CareerBeeEffectValues when the class loads.
     */
    public static final EquipmentBeeRecipes SHARPENING = new EquipmentBeeRecipes(
            "sharpening", 20, false, EffectSharpen.INSTANCE, EquipmentBeeBonus.SHARPENING, 0,
            CareerBeeEffectValues.getSharpeningMaxDamageBonus());

    private final String name;
    private final int baseTicks;
    private final boolean armor;
    private final EffectAttributeBoost effect;
    private final double maximum;
    /**
     * Per slot, the exact NBT compound an item carries once the effect has reached its maximum.
     * validProgress uses it as a template, and finish and sourceOf use it for the end check.
     */
    private final Map<EntityEquipmentSlot, NBTTagCompound> finalModifiers;
    /**
     * UUIDs that count as this effect's own: one per equipment slot plus the identity's id for a
     * null slot. owns searches this list.
     */
    private final List<UUID> ownedIds;

    private EquipmentBeeRecipes(String name, int baseTicks, boolean armor,
                                EffectAttributeBoost effect, EquipmentBeeBonus identity,
                                int operation, double maximum) {
        this.name = name;
        this.baseTicks = baseTicks;
        this.armor = armor;
        this.effect = effect;
        this.maximum = maximum;

        Map<EntityEquipmentSlot, NBTTagCompound> modifiers = new EnumMap<EntityEquipmentSlot, NBTTagCompound>(EntityEquipmentSlot.class);
        List<UUID> ids = new ArrayList<UUID>();
        // Every slot gets an entry, even for sharpening, although slotFor only ever returns
        // MAINHAND there.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            UUID uuid = identity.getModifierId(slot);
            ids.add(uuid);
            NBTTagCompound modifier = SharedMonsterAttributes.func_111262_a(
                    new AttributeModifier(uuid, "Bee Modification", maximum, operation));
            // AttributeName and Slot are added so the compound has the same keys as the modifier
            // on the item. The exact equals comparisons elsewhere depend on this.
            modifier.func_74778_a("AttributeName", (armor
                    ? SharedMonsterAttributes.field_188791_g
                    : SharedMonsterAttributes.field_111264_e).func_111108_a());
            modifier.func_74778_a("Slot", slot.func_188450_d());
            modifiers.put(slot, modifier);
        }
        // The null-slot id is included so a modifier written without a slot is still recognised
        // and stripped.
        ids.add(identity.getModifierId(null));
        this.finalModifiers = Collections.unmodifiableMap(modifiers);
        this.ownedIds = Collections.unmodifiableList(ids);
    }

    public String getUid() {
        return "capnsbeeaddon." + name + "_bee";
    }

    public String getTitleKey() {
        return "jei.capnsbeeaddon." + name + ".title";
    }

    public int getBaseTicks() {
        return baseTicks;
    }

    public List<Recipe> read(Iterable<ItemStack> ingredients) {
        // With a maximum of 0, no Amount can satisfy 0 < amount <= maximum, so no recipe could
        // ever finish.
        if (maximum == 0.0) {
            return Collections.emptyList();
        }

        // LinkedHashMap keeps recipes in the order their inputs were first seen.
        Map<NBTTagCompound, Recipe> recipes = new LinkedHashMap<NBTTagCompound, Recipe>();
        Set<NBTTagCompound> seen = new HashSet<NBTTagCompound>();
        for (ItemStack stack : ingredients) {
            try {
                ItemStack input = withoutBonus(stack);
                if (input.func_190926_b() || !usableModifierList(input) || slotFor(input) == null) {
                    continue;
                }
                // The key is the stripped one-item stack. Two stacks that differ only by their bee
                // bonus therefore produce one recipe.
                NBTTagCompound key = input.serializeNBT();
                if (!seen.add(key)) {
                    continue;
                }

                Completion completion = finish(input);
                if (completion != null) {
                    recipes.put(key, new Recipe(input, completion));
                }
            } catch (RuntimeException | LinkageError ignored) {
                // Items that fail to process are skipped.
            }
        }
        return Collections.unmodifiableList(new ArrayList<Recipe>(recipes.values()));
    }

    /**
     * Returns a one-item copy with every owned modifier removed. An emptied list is dropped, and
     * then an emptied tag, so an item that carried only the bonus compares equal to a fresh one. A
     * list that is not a list of compounds is left as it is.
     */
    public ItemStack withoutBonus(ItemStack stack) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }

        ItemStack input = one(stack);
        NBTTagCompound tag = input.func_77978_p();
        if (tag != null) {
            if (usableModifierList(input) && tag.func_150297_b(MODIFIERS, 9)) {
                NBTTagList modifiers = tag.func_150295_c(MODIFIERS, 10);
                // Iterates backwards so that removing an entry does not shift the indices still to
                // be visited.
                for (int i = modifiers.func_74745_c() - 1; i >= 0; i--) {
                    if (owns(modifiers.func_150305_b(i))) {
                        modifiers.func_74744_a(i);
                    }
                }
                if (modifiers.func_82582_d()) {
                    tag.func_82580_o(MODIFIERS);
                }
            }

            if (tag.func_82582_d()) {
                input.func_77982_d(null);
            }
        }
        return input;
    }

    /**
     * Maps an output back to its input only if it carries exactly one owned modifier equal to the
     * final one. For example, armor whose Amount is still below the maximum fails the equals check
     * and gets an empty stack.
     */
    public ItemStack sourceOf(ItemStack output) {
        try {
            if (output.func_190926_b() || !usableModifierList(output)) {
                return ItemStack.field_190927_a;
            }

            NBTTagCompound modifier = singleOwnedModifier(output);
            if (modifier == null) {
                return ItemStack.field_190927_a;
            }

            ItemStack source = withoutBonus(output);
            EntityEquipmentSlot slot = slotFor(source);
            return slot != null && finalModifiers.get(slot).equals(modifier)
                    ? source : ItemStack.field_190927_a;
        } catch (RuntimeException | LinkageError failure) {
            return ItemStack.field_190927_a;
        }
    }

    /** Applies the effect to a copy of {@code input} until it stops; returns the final item and operation count, or null. */
    private Completion finish(ItemStack input) {
        EntityEquipmentSlot slot = slotFor(input);
        if (slot == null) {
            return null;
        }

        // current always stays a one-item stack that the effect is applied to.
        ItemStack current = one(input);
        int operations = 0;
        for (int attempt = 0; attempt <= MAX_OPERATIONS; attempt++) {
            NBTTagCompound previous = singleOwnedModifier(current);
            ItemStack result = effect.modifyStack(null, current, null);
            // A null result means the effect has nothing left to do. The run counts only if at
            // least one step was made and the item now carries exactly the final modifier. If the
            // maximum were 1.0 and each call added 0.25, the Amounts 0.25, 0.5, 0.75 and 1.0
            // followed by null would give 4 operations.
            if (result == null) {
                return operations > 0 && finalModifiers.get(slot).equals(singleOwnedModifier(current))
                        ? new Completion(current, operations) : null;
            }
            // The result must be the same item, ignoring durability. An empty result or a
            // different item aborts the run.
            if (result.func_190926_b() || !ItemStack.func_179545_c(input, result)) {
                return null;
            }

            NBTTagCompound next = singleOwnedModifier(result);
            // Each step must leave one owned modifier that differs from the template only in
            // Amount.
            if (!validProgress(next, slot) || next.equals(previous)) {
                return null;
            }
            // Amount must rise strictly at every step. A step that holds it level or lowers it
            // rejects the item.
            if (previous != null && next.func_74769_h("Amount") <= previous.func_74769_h("Amount")) {
                return null;
            }
            current = result;
            operations++;
        }
        return null;
    }

    /**
     * Backs Recipe.acceptsInput with one trial application to a copy. It is true only if the
     * result carries a valid owned modifier that differs from the current one, so an item already
     * at its maximum, where the effect returns null, is rejected. An item without an owned
     * modifier is allowed, but an existing modifier that is malformed is not.
     */
    private boolean canImprove(ItemStack stack) {
        try {
            if (stack.func_190926_b() || !usableModifierList(stack)) {
                return false;
            }
            ItemStack copy = one(stack);
            EntityEquipmentSlot slot = slotFor(copy);
            if (slot == null) {
                return false;
            }

            NBTTagCompound previous = singleOwnedModifier(copy);
            if (previous != null && !validProgress(previous, slot)) {
                return false;
            }
            ItemStack result = effect.modifyStack(null, copy, null);
            if (result == null || result.func_190926_b()) {
                return false;
            }
            NBTTagCompound next = singleOwnedModifier(result);
            return validProgress(next, slot) && !next.equals(previous);
        } catch (RuntimeException | LinkageError failure) {
            return false;
        }
    }

    private EntityEquipmentSlot slotFor(ItemStack stack) {
        if (stack.func_190926_b()) {
            return null;
        }
        // For armorer, the slot the game picks for the item must be an armor slot.
        if (armor) {
            EntityEquipmentSlot slot = EntityLiving.func_184640_d(stack);
            return slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR ? slot : null;
        }
        // For sharpening, a sword qualifies, and so does any item with a main-hand attack damage
        // modifier.
        return stack.func_77973_b() instanceof ItemSword
                || stack.func_111283_C(EntityEquipmentSlot.MAINHAND)
                .containsKey(SharedMonsterAttributes.field_111264_e.func_111108_a())
                ? EntityEquipmentSlot.MAINHAND : null;
    }

    private boolean validProgress(NBTTagCompound modifier, EntityEquipmentSlot slot) {
        if (modifier == null) {
            return false;
        }
        double amount = modifier.func_74769_h("Amount");
        // Amount must be finite and in (0, maximum].
        if (!Double.isFinite(amount) || amount <= 0.0 || amount > maximum) {
            return false;
        }
        // Copies the template and writes this Amount into it, so equality means UUID, name,
        // operation, attribute and slot all match and only Amount may differ.
        NBTTagCompound expected = finalModifiers.get(slot).func_74737_b();
        expected.func_74780_a("Amount", amount);
        return expected.equals(modifier);
    }

    /**
     * Returns null when there is no tag, no owned modifier, or more than one. finish, canImprove
     * and sourceOf all treat null as failure.
     */
    private NBTTagCompound singleOwnedModifier(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null) {
            return null;
        }
        // A missing key or a key of another type gives an empty list here, so the loop simply
        // finds nothing.
        NBTTagList modifiers = tag.func_150295_c(MODIFIERS, 10);
        NBTTagCompound found = null;
        for (int i = 0; i < modifiers.func_74745_c(); i++) {
            NBTTagCompound modifier = modifiers.func_150305_b(i);
            if (owns(modifier)) {
                if (found != null) {
                    return null;
                }
                found = modifier;
            }
        }
        return found;
    }

    private boolean owns(NBTTagCompound modifier) {
        return modifier.func_186855_b("UUID") && ownedIds.contains(modifier.func_186857_a("UUID"));
    }

    /**
     * True when there is no tag or no modifier key. Otherwise the key must hold a list that is
     * empty or holds compounds; anything else makes the item unusable.
     */
    private static boolean usableModifierList(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(MODIFIERS)) {
            return true;
        }
        if (!tag.func_150297_b(MODIFIERS, 9)) {
            return false;
        }
        NBTTagList list = (NBTTagList) tag.func_74781_a(MODIFIERS);
        return list.func_82582_d() || list.func_150303_d() == 10;
    }

    /**
     * Forces a count of 1 so that recipes and dedupe keys ignore stack size.
     */
    private static ItemStack one(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }

    /**
     * The final stack from finish and the number of effect applications that made progress.
     */
    private static final class Completion {
        private final ItemStack output;
        private final int operations;

        private Completion(ItemStack output, int operations) {
            this.output = output;
            this.operations = operations;
        }
    }

    /**
     * Drawn as the background of the output slot. The text is right-aligned to x + 18 and placed
     * 22 px down, and the height of 31 lets it sit below the slot.
     */
    private static final class OperationsLabel implements IDrawable {
        private final int operations;

        private OperationsLabel(int operations) {
            this.operations = operations;
        }

        public int getWidth() {
            return 18;
        }

        public int getHeight() {
            return 31;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
            String text = I18n.func_135052_a("jei.capnsbeeaddon.operations", operations);
            minecraft.field_71466_p.func_78276_b(text,
                    xOffset + 18 - minecraft.field_71466_p.func_78256_a(text),
                    yOffset + 22, 0x808080);
        }
    }

    /**
     * Not static, so acceptsInput can reach the enclosing effect's state through canImprove.
     */
    public final class Recipe implements BeeEffectRecipe {

        private final ItemStack input;
        private final Completion completion;

        private Recipe(ItemStack input, Completion completion) {
            // Stacks are copied when stored and when handed out, so later changes to them never
            // alter the recipe.
            this.input = input.func_77946_l();
            this.completion = completion;
        }

        public int getOperations() {
            return completion.operations;
        }

        @Override
        public ItemStack getInput() {
            return input.func_77946_l();
        }

        @Override
        public boolean acceptsInput(ItemStack stack) {
            // Same item, and one more application must still make progress.
            return stack.func_77973_b() == input.func_77973_b() && canImprove(stack);
        }

        public void getIngredients(IIngredients ingredients) {
            ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
            ingredients.setOutput(VanillaTypes.ITEM, completion.output.func_77946_l());
        }

        @Override
        public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
            // Clears the focus override, registers the ingredients, then puts fresh copies in
            // slots 0 and 1 and attaches the operations label to slot 1.
            layout.getItemStacks().setOverrideDisplayFocus(null);
            layout.getItemStacks().set(ingredients);
            layout.getItemStacks().set(0, input.func_77946_l());
            layout.getItemStacks().set(1, completion.output.func_77946_l());
            layout.getItemStacks().setBackground(1, new OperationsLabel(completion.operations));
        }
    }
}
