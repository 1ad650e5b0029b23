package com.brimemex.capnsbeeaddon.compat.jei.common;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

/**
 * Recipe shown in a bee effect category. The registry plugin indexes it by the Item of getInput
 * and then filters candidates with acceptsInput.
 */
public interface BeeEffectRecipe extends IRecipeWrapper {
    /** The input stack this recipe is indexed under. */
    ItemStack getInput();

    /**
     * Resolved input match. This is separate from the template item, since stacks sharing the same
     * Item are not necessarily accepted by the same recipe.
     */
    boolean acceptsInput(ItemStack candidate);

    /** Fills the layout slots prepared by the category. */
    void setRecipe(IRecipeLayout recipeLayout, IIngredients ingredients);
}
