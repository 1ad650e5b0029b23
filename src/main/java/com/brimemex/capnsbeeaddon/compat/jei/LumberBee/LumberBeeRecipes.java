/*
 * Turns a list of log stacks into Lumber Bee JEI recipes, each showing a log becoming a bark stack
 * that carries that log in a "bark" tag. read expands each entry into its subtypes, removes
 * duplicates by their serialized NBT and builds one Recipe per distinct variant. barkFor writes
 * the log into a bark stack and sourceOf reads it back, and Recipe.setRecipe relies on that pair
 * to answer output focuses. Recipe keeps its own target, input and bark stacks and gives eight
 * outputs, so the page cycles through counts 1 to 8.
 */
package com.brimemex.capnsbeeaddon.compat.jei.LumberBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

public final class LumberBeeRecipes {

    public static final String UID = "capnsbeeaddon.lumber_bee";

    private LumberBeeRecipes() {}

    /**
     * Keeps the order of the entries, keeps the first recipe for each variant unless a later
     * wildcard-damage entry claims it, and returns an unmodifiable list; a bark stack for which
     * func_190926_b holds gives an empty list.
     */
    public static List<Recipe> read(Iterable<ItemStack> entries, IIngredientHelper<ItemStack> helper, ItemStack bark) {
        if (bark.func_190926_b())
            return Collections.emptyList();

        // Keyed by the serialized one-count variant, so a log reached from several entries is
        // listed once, and linked so that first-seen order is kept.
        Map<NBTTagCompound, Recipe> recipes = new LinkedHashMap<>();

        for (ItemStack entry : entries) {
            if (entry.func_190926_b())
                continue;

            try {
                ItemStack target = one(entry);
                List<ItemStack> variants = helper.expandSubtypes(Collections.singletonList(target));

                // When no subtypes are reported, a new stack of the target's item becomes the only
                // variant.
                if (variants.isEmpty())
                    variants = Collections.singletonList(new ItemStack(target.func_77973_b()));

                for (ItemStack variant : variants) {
                    // Variants whose damage is still the wildcard value are skipped.
                    if (variant.func_190926_b() || variant.func_77960_j() == OreDictionary.WILDCARD_VALUE)
                        continue;

                    ItemStack input = one(variant);
                    NBTTagCompound key = input.serializeNBT();

                    // A wildcard entry replaces an earlier specific one: entries log:0 then log:*
                    // leave log:0's recipe with the wildcard target, so its acceptsInput matches
                    // every damage value of that item.
                    if (!recipes.containsKey(key) || target.func_77960_j() == OreDictionary.WILDCARD_VALUE)
                        recipes.put(key, new Recipe(target, input, bark));
                }
            } catch (RuntimeException | LinkageError e) {
                // A single failing entry must not stop the whole recipe enumeration.
                CapnsBeeAddon.LOGGER.warn("Cannot display Lumber Bee bark for {}", entry.func_77973_b().getRegistryName(), e);
            }
        }

        return Collections.unmodifiableList(new ArrayList<>(recipes.values()));
    }

    /**
     * Reverses barkFor: it returns the stack rebuilt from the output's "bark" compound only when
     * the output has the bark's item and damage and carries that tag; otherwise, or when
     * rebuilding throws, it returns the field_190927_a constant.
     */
    public static ItemStack sourceOf(ItemStack output, ItemStack bark) {
        if (output.func_190926_b() || output.func_77973_b() != bark.func_77973_b()
                || output.func_77960_j() != bark.func_77960_j() || !output.func_77942_o()
                || !output.func_77978_p().func_150297_b("bark", 10))
            return ItemStack.field_190927_a;

        try {
            return new ItemStack(output.func_77978_p().func_74775_l("bark"));
        } catch (RuntimeException e) {
            return ItemStack.field_190927_a;
        }
    }

    /**
     * The log's whole serialized form goes under "bark", so sourceOf can rebuild the same log.
     */
    public static ItemStack barkFor(ItemStack log, ItemStack bark) {
        ItemStack output = one(bark);
        output.func_77983_a("bark", log.serializeNBT());

        return output;
    }

    /**
     * Recipe stacks pass through here so that inputs and bark are shown as single items.
     */
    private static ItemStack one(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);

        return copy;
    }

    public static final class Recipe implements BeeEffectRecipe {

        /**
         * Checked against candidates in acceptsInput, and it may carry the wildcard damage from
         * read; input never does, since read skips wildcard variants.
         */
        private final ItemStack target;
        private final ItemStack input;
        private final ItemStack bark;

        private Recipe(ItemStack target, ItemStack input, ItemStack bark) {
            this.target = target.func_77946_l();
            this.input = input.func_77946_l();
            this.bark = one(bark);
        }

        @Override
        public ItemStack getInput() {
            return input.func_77946_l();
        }

        @Override
        public boolean acceptsInput(ItemStack stack) {
            // itemMatches with strict set to false lets a target with wildcard damage match any
            // damage of the same item.
            return !stack.func_190926_b() && OreDictionary.itemMatches(target, stack, false);
        }

        private List<ItemStack> outputs(ItemStack log) {
            List<ItemStack> quantities = new ArrayList<>(8);

            // Eight stacks with counts 1..8 in a single output list, which the slot cycles through
            // to show the range that the slot 1 tooltip states.
            for (int count = 1; count <= 8; count++) {
                ItemStack output = barkFor(log, bark);
                output.func_190920_e(count);
                quantities.add(output);
            }

            return quantities;
        }

        public void getIngredients(IIngredients ingredients) {
            ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
            ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(outputs(input)));
        }

        @Override
        public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
            IFocus<?> focus = layout.getFocus();

            // An output focus is a bark stack; the display override is cleared so that slot 1 can
            // show the output list set below.
            if (focus != null && focus.getMode() == IFocus.Mode.OUTPUT)
                layout.getItemStacks().setOverrideDisplayFocus(null);

            layout.getItemStacks().set(ingredients);

            if (focus != null && focus.getValue() instanceof ItemStack) {
                ItemStack stack = (ItemStack) focus.getValue();
                // An input focus is the log itself; for an output focus sourceOf recovers the log
                // from the bark, or gives field_190927_a, which acceptsInput then rejects.
                ItemStack source = focus.getMode() == IFocus.Mode.INPUT
                        ? one(stack) : sourceOf(stack, bark);

                // Show only the focused log and its bark when the focus belongs to this recipe.
                if (acceptsInput(source)) {
                    layout.getItemStacks().set(0, one(source));
                    layout.getItemStacks().set(1, outputs(source));
                }
            }

            // Slot 0 is the log and slot 1 the bark outputs, the same indices set above.
            layout.getItemStacks().addTooltipCallback((index, isInput, stack, tooltip) -> {
                if (index == 0)
                    tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.lumber.input"));

                if (index == 1)
                    tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.output_range", 1, 8));
            });
        }
    }
}
