/*
 * A JEI recipe entry with no slots or ingredients that draws one localized caption centered in
 * gray and shows a second localized line as a tooltip while the mouse is over that caption.
 * drawInfo records the caption's bounds in the four fields, and getTooltipStrings reads them, so
 * the hover test always uses the box from the most recent draw.
 */
package com.brimemex.capnsbeeaddon.compat.jei.BensenBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class BensenBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.bensen_bee";

    /**
     * The caption box starts at zero size, so before the first draw no mouse position matches it.
     */
    private int captionX;
    private int captionY;
    private int captionWidth;
    private int captionHeight;

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input) {
        return false;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String caption = I18n.func_135052_a("jei.capnsbeeaddon.bensen.description");
        captionWidth = minecraft.field_71466_p.func_78256_a(caption);
        captionHeight = minecraft.field_71466_p.field_78288_b;
        // Centering example: a recipe area 160 wide and a caption 100 wide give an x of 30.
        captionX = (recipeWidth - captionWidth) / 2;
        captionY = (recipeHeight - captionHeight) / 2;
        minecraft.field_71466_p.func_78276_b(caption, captionX, captionY, 0x808080);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The right and bottom edges are exclusive, so the box covers exactly captionWidth by
        // captionHeight pixels.
        if (mouseX >= captionX && mouseX < captionX + captionWidth && mouseY >= captionY && mouseY < captionY + captionHeight) {
            return Collections.singletonList(I18n.func_135052_a("jei.capnsbeeaddon.bensen.band"));
        }

        return Collections.emptyList();
    }
}
