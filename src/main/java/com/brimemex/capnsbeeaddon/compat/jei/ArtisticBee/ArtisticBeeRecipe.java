/*
 * Presents an Artistic Bee effect as a JEI recipe that accepts no input and shows a single fixed
 * output item. getIngredients supplies that output, setRecipe places it and adds two translated
 * tooltip lines to slot 1, and drawInfo writes a centred, translated description at y 32.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ArtisticBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Shows the Artistic Bee's wall placement effect.
 */
public final class ArtisticBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.artistic_bee";
    public static final int BASE_TICKS = 600;

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack stack) {
        // Returns false for every stack, so no item is ever treated as an input to this effect.
        return false;
    }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(Items.field_151159_an));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.set(ingredients);
        stacks.addTooltipCallback((slot, input, stack, tooltip) -> {
            // Both extra lines are added only for slot 1; other slots keep their default tooltip.
            if (slot == 1) {
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.artistic.placed"));
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.artistic.wall"));
            }
        });
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
        String text = I18n.func_135052_a("jei.capnsbeeaddon.artistic.description");
        // Centres the text by subtracting its rendered width from the area width and halving the
        // rest, so a width of 160 and a text width of 100 give x 30.
        minecraft.field_71466_p.func_78276_b(
                text,
                (width - minecraft.field_71466_p.func_78256_a(text)) / 2,
                32,
                0x808080
        );
    }
}
