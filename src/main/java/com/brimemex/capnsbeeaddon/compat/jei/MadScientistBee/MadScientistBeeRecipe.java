/*
 * Supplies a JEI recipe page that holds no items: getInput returns the field_190927_a constant,
 * acceptsInput rejects every stack, and drawInfo centres a translated caption at y 32.
 */
package com.brimemex.capnsbeeaddon.compat.jei.MadScientistBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * The Mad Scientist bee's recipe page. It has no input and no output, so its
 * page only draws a caption.
 */
public final class MadScientistBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.mad_scientist_bee";

    public static final int BASE_TICKS = 20;

    private static final String CAPTION_KEY = "jei.capnsbeeaddon.mad_scientist.description";

    private static final int CAPTION_Y = 32;

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input) {
        return false;
    }

    public void getIngredients(IIngredients ingredients) {
        // Deliberately empty: this bee consumes and produces nothing.
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        // Passes on the ingredients that getIngredients left empty, so no slot receives a stack.
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String caption = I18n.func_135052_a(CAPTION_KEY);
        // Centred by halving the leftover width: a 100-pixel page with a 40-pixel caption gives x
        // 30.
        minecraft.field_71466_p.func_78276_b(caption, (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2,
                CAPTION_Y, 0x808080);
    }
}
