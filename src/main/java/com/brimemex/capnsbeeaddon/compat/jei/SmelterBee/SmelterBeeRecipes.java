/*
 * Builds the Smelter Bee recipe list from a table of input-to-output stack entries plus a lookup
 * function; read supplies the furnace table and its result method. The constructor runs two
 * passes. The first turns each usable entry into a Mapping. The second keeps a mapping as a Recipe
 * only if some concrete input subtype resolves to it through the lookup. Finished recipes are
 * indexed by input item and by output item in read-only maps, which findInput and findOutputs
 * search. Recipe is an inner class, so acceptsInput asks its owning instance which recipe an item
 * resolves to.
 */
package com.brimemex.capnsbeeaddon.compat.jei.SmelterBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.oredict.OreDictionary;

public final class SmelterBeeRecipes
{
    /**
     * Category id that the registry plugin compares category UIDs against.
     */
    public static final String UID = "capnsbeeaddon.smelter_bee";

    /**
     * Resolves an input to its actual result. Every match checks against it, so a recipe only
     * applies where the lookup agrees with the recipe's stored output.
     */
    private final Function<ItemStack, ItemStack> lookup;
    private final List<Recipe> recipes;
    private final Map<Item, List<Recipe>> byInput;
    private final Map<Item, List<Recipe>> byOutput;

    public static SmelterBeeRecipes read(IStackHelper stackHelper)
    {
        FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();
        return new SmelterBeeRecipes(furnace.func_77599_b(), furnace::func_151395_a, stackHelper);
    }

    SmelterBeeRecipes(Map<ItemStack, ItemStack> entries, Function<ItemStack, ItemStack> lookup, IStackHelper stackHelper)
    {
        this.lookup = lookup;

        // Item keys are compared by reference throughout this class, hence identity maps. seen
        // records the func_77960_j values already taken for each item.
        Map<Item, List<Mapping>> mappingsByItem = new IdentityHashMap<>();
        Map<Item, Set<Integer>> seen = new IdentityHashMap<>();
        List<Mapping> mappings = new ArrayList<>();
        for (Map.Entry<ItemStack, ItemStack> entry : entries.entrySet())
        {
            ItemStack input = entry.getKey();
            ItemStack output = entry.getValue();
            // Only the first entry for a given item and func_77960_j pair is used. The pair is
            // recorded in seen before the output is checked, so a later duplicate is skipped even
            // if the first entry's output was unusable.
            if (input != null && !input.func_190926_b()
                    && seen.computeIfAbsent(input.func_77973_b(), item -> new HashSet<>()).add(input.func_77960_j())
                    && output != null && !output.func_190926_b())
            {
                try
                {
                    // The input is rebuilt with count 1 from just its item and func_77960_j. If
                    // building one entry fails, the failure is logged and that entry is skipped
                    // without stopping the rest.
                    Mapping mapping = new Mapping(new ItemStack(input.func_77973_b(), 1, input.func_77960_j()), output.func_77946_l());
                    mappings.add(mapping);
                    mappingsByItem.computeIfAbsent(input.func_77973_b(), item -> new ArrayList<>()).add(mapping);
                }
                catch (RuntimeException | LinkageError failure)
                {
                    CapnsBeeAddon.LOGGER.warn("Cannot display Smelter Bee recipe for {}", input.func_77973_b().getRegistryName(), failure);
                }
            }
        }

        List<Recipe> completed = new ArrayList<>();
        // Second pass: each mapping keeps only the input subtypes for which selected picks that
        // exact mapping.
        for (Mapping mapping : mappings)
        {
            try
            {
                List<Mapping> candidates = mappingsByItem.get(mapping.input.func_77973_b());
                List<ItemStack> inputs = new ArrayList<>();
                Set<Integer> metadata = new HashSet<>();
                // Subtypes of another item, wildcard values and repeated values are ignored.
                // Example: an item has a wildcard mapping to A and an exact entry for value 3
                // mapping to B. Subtype 3 resolves to B, so selected rejects the wildcard mapping
                // for it, and subtype 3 is listed only under the exact mapping.
                for (ItemStack subtype : stackHelper.getSubtypes(mapping.input.func_77946_l()))
                {
                    if (!subtype.func_190926_b() && subtype.func_77973_b() == mapping.input.func_77973_b() && subtype.func_77960_j() != OreDictionary.WILDCARD_VALUE)
                    {
                        ItemStack input = new ItemStack(subtype.func_77973_b(), 1, subtype.func_77960_j());
                        if (metadata.add(input.func_77960_j()) && selected(candidates, input) == mapping)
                        {
                            inputs.add(input);
                        }
                    }
                }

                // When no subtype qualifies, fall back to the mapping's own input, still requiring
                // that selected picks this mapping.
                if (inputs.isEmpty())
                {
                    ItemStack input = mapping.input.func_77946_l();
                    if (input.func_77960_j() == OreDictionary.WILDCARD_VALUE)
                    {
                        // Pick the lowest metadata that has no exact furnace entry of its own
                        Set<Integer> exact = seen.get(input.func_77973_b());
                        int value = 0;
                        // Example: if the exact values are 0 and 1, value becomes 2; the loop also
                        // steps over the wildcard value. exact cannot be null here because the
                        // first pass put this item into seen.
                        while (value == OreDictionary.WILDCARD_VALUE || exact.contains(value))
                        {
                            value++;
                        }

                        input = new ItemStack(input.func_77973_b(), 1, value);
                    }
                    if (selected(candidates, input) == mapping)
                    {
                        inputs.add(input);
                    }
                }

                // A mapping that no input resolves to is dropped, so every Recipe has at least one
                // input.
                if (!inputs.isEmpty())
                {
                    completed.add(new Recipe(mapping, inputs));
                }
            }
            catch (RuntimeException | LinkageError failure)
            {
                CapnsBeeAddon.LOGGER.warn("Cannot display Smelter Bee recipe for {}", mapping.input.func_77973_b().getRegistryName(), failure);
            }
        }

        this.recipes = Collections.unmodifiableList(completed);

        // Both indexes keep recipe order within each list, so searches meet earlier recipes first.
        Map<Item, List<Recipe>> inputs = new IdentityHashMap<>();
        Map<Item, List<Recipe>> outputs = new IdentityHashMap<>();
        for (Recipe recipe : recipes)
        {
            inputs.computeIfAbsent(recipe.mapping.input.func_77973_b(), item -> new ArrayList<>()).add(recipe);
            outputs.computeIfAbsent(recipe.mapping.output.func_77973_b(), item -> new ArrayList<>()).add(recipe);
        }

        byInput = freeze(inputs);
        byOutput = freeze(outputs);
    }

    public List<Recipe> getRecipes()
    {
        return recipes;
    }

    /**
     * Candidates come from the input's item. The first candidate whose pattern matches and whose
     * output equals the lookup result under ItemStack.func_77989_b wins. The result is null when
     * nothing matches or when the lookup gives a stack flagged by func_190926_b.
     */
    Recipe findInput(ItemStack input)
    {
        if (input.func_190926_b())
        {
            return null;
        }

        List<Recipe> candidates = byInput.get(input.func_77973_b());
        if (candidates == null)
        {
            return null;
        }

        ItemStack result = result(input);
        if (result.func_190926_b())
        {
            return null;
        }

        for (Recipe candidate : candidates)
        {
            if (matches(candidate.mapping.input, input) && ItemStack.func_77989_b(candidate.mapping.output, result))
            {
                return candidate;
            }
        }

        return null;
    }

    /**
     * Unlike findInput, outputs are compared with stackHelper.isEquivalent and every matching
     * recipe is returned, in a new modifiable list.
     */
    List<Recipe> findOutputs(ItemStack output, IStackHelper stackHelper)
    {
        if (output.func_190926_b())
        {
            return Collections.emptyList();
        }

        List<Recipe> candidates = byOutput.get(output.func_77973_b());
        if (candidates == null)
        {
            return Collections.emptyList();
        }

        List<Recipe> found = new ArrayList<>();
        for (Recipe candidate : candidates)
        {
            if (stackHelper.isEquivalent(candidate.mapping.output, output))
            {
                found.add(candidate);
            }
        }

        return found;
    }

    /**
     * Applies the same rule as findInput, but over raw mappings during construction, before any
     * recipes exist.
     */
    private Mapping selected(List<Mapping> candidates, ItemStack input)
    {
        ItemStack result = result(input);
        if (result.func_190926_b())
        {
            return null;
        }

        for (Mapping candidate : candidates)
        {
            if (matches(candidate.input, input) && ItemStack.func_77989_b(candidate.output, result))
            {
                return candidate;
            }
        }

        return null;
    }

    /**
     * A null result, or a thrown RuntimeException or LinkageError, becomes
     * ItemStack.field_190927_a, so one failing lookup cannot abort construction or a search.
     */
    private ItemStack result(ItemStack input)
    {
        try
        {
            ItemStack result = lookup.apply(input);
            return result == null ? ItemStack.field_190927_a : result;
        }
        catch (RuntimeException | LinkageError failure)
        {
            return ItemStack.field_190927_a;
        }
    }

    /**
     * A pattern matches when both stacks have the same Item object and the pattern's func_77960_j
     * is either the wildcard or equal to the input's; counts are not compared.
     */
    private static boolean matches(ItemStack pattern, ItemStack input)
    {
        return pattern.func_77973_b() == input.func_77973_b()
                && (pattern.func_77960_j() == OreDictionary.WILDCARD_VALUE || pattern.func_77960_j() == input.func_77960_j());
    }

    /**
     * Wraps each list and then the map as unmodifiable views. The passed map itself is altered in
     * place.
     */
    private static <T> Map<Item, List<T>> freeze(Map<Item, List<T>> index)
    {
        index.replaceAll((item, entries) -> Collections.unmodifiableList(entries));
        return Collections.unmodifiableMap(index);
    }

    /**
     * Applies func_190920_e(1) to a func_77946_l copy rather than to the focused stack.
     */
    private static ItemStack one(ItemStack stack)
    {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }

    /**
     * Pairs one entry's rebuilt input, which may carry the wildcard value, with a copy of its
     * output.
     */
    private static final class Mapping
    {
        private final ItemStack input;
        private final ItemStack output;

        private Mapping(ItemStack input, ItemStack output)
        {
            this.input = input;
            this.output = output;
        }
    }

    /**
     * Non-static, so each recipe reaches its owner's findInput and lookup.
     */
    public final class Recipe implements BeeEffectRecipe
    {
        private final Mapping mapping;
        /**
         * The concrete input variants, all placed in one input slot; never empty, because the
         * constructor only builds recipes that have inputs.
         */
        private final List<ItemStack> inputs;

        private Recipe(Mapping mapping, List<ItemStack> inputs)
        {
            this.mapping = mapping;
            this.inputs = Collections.unmodifiableList(inputs);
        }

        @Override
        public ItemStack getInput()
        {
            // Uses the first variant, which always exists because inputs is never empty.
            return inputs.get(0).func_77946_l();
        }

        @Override
        public boolean acceptsInput(ItemStack input)
        {
            // Identity check: the input is accepted only when it resolves to this very recipe, not
            // merely to one with an equal output.
            return SmelterBeeRecipes.this.findInput(input) == this;
        }

        public void getIngredients(IIngredients ingredients)
        {
            List<ItemStack> copies = new ArrayList<>(inputs.size());
            for (ItemStack input : inputs)
            {
                copies.add(input.func_77946_l());
            }

            // All variants form a single input list, so they share one slot.
            ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(copies));
            ingredients.setOutput(VanillaTypes.ITEM, mapping.output.func_77946_l());
        }

        @Override
        public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
        {
            // Slot 0 first receives every variant from the ingredients. An accepted input focus
            // then narrows slot 0 to the focused stack.
            layout.getItemStacks().setOverrideDisplayFocus(null);
            layout.getItemStacks().set(ingredients);

            IFocus<?> focus = layout.getFocus();
            if (focus != null && focus.getMode() == IFocus.Mode.INPUT && focus.getValue() instanceof ItemStack)
            {
                ItemStack input = (ItemStack) focus.getValue();
                if (acceptsInput(input))
                {
                    layout.getItemStacks().set(0, one(input));
                }
            }

            // Slot 1 is set again, to a fresh copy of the stored output.
            layout.getItemStacks().set(1, mapping.output.func_77946_l());
        }
    }
}
