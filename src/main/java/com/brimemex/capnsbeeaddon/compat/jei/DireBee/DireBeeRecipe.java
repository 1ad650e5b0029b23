/*
 * Describes a JEI page with no input and three fixed vanilla block outputs, and each output's
 * tooltip marks it as placed. OUTPUT_X sets both the slot positions in setRecipe and the slot
 * backgrounds drawn in drawInfo, so the frames and the items stay aligned when it changes.
 */
package com.brimemex.capnsbeeaddon.compat.jei.DireBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Arrays;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public final class DireBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.dire_bee";
    public static final int BASE_TICKS = 2;

    /**
     * Three columns 18 pixels apart, which is the width of one slot, all on row SLOT_Y.
     */
    private static final int[] OUTPUT_X = { 104, 122, 140 };
    private static final int SLOT_Y = 8;

    private final IDrawable slot;

    public DireBeeRecipe(IGuiHelper helper) { slot = helper.getSlotDrawable(); }

    @Override public ItemStack getInput() { return ItemStack.field_190927_a; }
    @Override public boolean acceptsInput(ItemStack input) { return false; }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setOutputs(VanillaTypes.ITEM, Arrays.asList(new ItemStack(Blocks.field_150347_e),
            new ItemStack(Blocks.field_150359_w), new ItemStack(Blocks.field_150478_aa)));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        // Slot indices run from 1 to 3 and all are outputs, matching the three stacks passed to
        // setOutputs in the same order.
        for (int i = 0; i < OUTPUT_X.length; i++) stacks.init(i + 1, false, OUTPUT_X[i], SLOT_Y);
        stacks.set(ingredients);
        // The line is added for every output slot, so all three blocks share it.
        stacks.addTooltipCallback((index, isInput, stack, tooltip) -> {
            if (!isInput) tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.dire.placed"));
        });
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        for (int x : OUTPUT_X) slot.draw(minecraft, x, SLOT_Y);
        // The caption sits at y 32, below the 18-pixel slots that start at y 8, and is centred
        // across recipeWidth.
        String caption = I18n.func_135052_a("jei.capnsbeeaddon.dire.description");
        minecraft.field_71466_p.func_78276_b(caption,
            (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2, 32, 0x808080);
    }
}
