/*
 * A JEI category for the Bensen entry: a blank 160 by 50 background, an icon built from a copy of
 * the queen stack it is given, and slot layout handed to the recipe itself.
 */
package com.brimemex.capnsbeeaddon.compat.jei.BensenBee;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class BensenBeeRecipeCategory implements IRecipeCategory<BensenBeeRecipe> {
    private final IDrawable background;
    private final IDrawable icon;

    public BensenBeeRecipeCategory(IGuiHelper helper, ItemStack queen) {
        this.background = helper.createBlankDrawable(160, 50);
        // An empty queen stack leaves the icon null instead of building a drawable from it.
        this.icon = queen.func_190926_b() ? null : helper.createDrawableIngredient(queen.func_77946_l());
    }

    @Override
    public String getUid() {
        return BensenBeeRecipe.UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("jei.capnsbeeaddon.bensen.title");
    }

    @Override
    public String getModName() {
        return "Capn's Bee Addon";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayout layout, BensenBeeRecipe recipe, IIngredients ingredients) {
        // BensenBeeRecipe.setRecipe is empty, so this category lays out no slots.
        recipe.setRecipe(layout, ingredients);
    }
}
