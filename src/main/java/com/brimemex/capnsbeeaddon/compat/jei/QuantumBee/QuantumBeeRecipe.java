/*
 * Carries no recipe data for the quantum bee category: it offers an empty input, rejects every
 * stack and adds neither ingredients nor slots, so QuantumBeeRecipeCategory draws the whole page
 * itself.
 */
package com.brimemex.capnsbeeaddon.compat.jei.QuantumBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.item.ItemStack;

public final class QuantumBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.quantum_bees";

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(final ItemStack input) {
        return false;
    }

    @Override
    public void getIngredients(final IIngredients ingredients) {}

    @Override
    public void setRecipe(final IRecipeLayout layout, final IIngredients ingredients) {}
}
