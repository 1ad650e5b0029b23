/*
 * Adapts one HoneySmelterRecipes.Recipe to JEI. All input variants go into a single input slot
 * list alongside the output, and the wrapper forwards the input and output queries to the recipe.
 */
package com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

public final class HoneySmelterRecipeWrapper implements IRecipeWrapper {
    private final HoneySmelterRecipes.Recipe recipe;

    public HoneySmelterRecipeWrapper(HoneySmelterRecipes.Recipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // The whole input list is wrapped as one entry, so JEI treats every variant as an
        // alternative for the same slot.
        ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(recipe.getInputs()));
        ingredients.setOutput(VanillaTypes.ITEM, recipe.getOutput());
    }

    public boolean acceptsInput(ItemStack input) {
        return recipe.acceptsInput(input);
    }

    public ItemStack getOutput() {
        return recipe.getOutput();
    }

    /**
     * getInputs returns a fresh list, so appending here leaves the recipe unchanged. An accepted
     * focus is copied with count 1 and appended only if no listed stack compares equal. For
     * example, a wildcard-metadata entry that matches the focus through the ore dictionary check
     * still gets the focused stack added.
     */
    public List<ItemStack> getInputsWithFocus(ItemStack focus) {
        List<ItemStack> inputs = recipe.getInputs();
        if (recipe.acceptsInput(focus)) {
            ItemStack focusedInput = focus.func_77946_l();
            focusedInput.func_190920_e(1);
            for (ItemStack input : inputs) {
                if (ItemStack.func_77989_b(input, focusedInput)) {
                    return inputs;
                }
            }
            inputs.add(focusedInput);
        }
        return inputs;
    }
}
