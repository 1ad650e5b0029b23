/*
 * Gives the Temporal bee a JEI card with no input, no ingredients and no slots, only a centred
 * grey caption.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TemporalBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * The Temporal bee has no ingredients; the card only shows a description.
 */
public final class TemporalBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.temporal_bee";

    public static final int BASE_TICKS = 20;

    @Override
    public ItemStack getInput()
    {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input)
    {
        return false;
    }

    /**
     * Left empty, so the set call in setRecipe has nothing to place and the card holds no slots.
     */
    public void getIngredients(IIngredients ingredients)
    {
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
    {
        String caption = I18n.func_135052_a("jei.capnsbeeaddon.temporal.description");
        // Centred horizontally on row 32 in 0x808080, the same row and grey as the captions on the
        // Taxcollector and Thief cards.
        minecraft.field_71466_p.func_78276_b(caption, (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2, 32, 0x808080);
    }
}
