/*
 * Supplies a fixed, read-only list of five block-to-block conversions for a recipe viewer. Each
 * one is wrapped in a Recipe that keeps private copies of its input and output stacks. The viewer
 * reads a recipe's stacks through getIngredients, places them with setRecipe and calls drawInfo to
 * print a centred caption, while acceptsInput tests a stack against the recipe's input.
 */
package com.brimemex.capnsbeeaddon.compat.jei.MasonBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.block.BlockStone;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public final class MasonBeeRecipes
{
    public static final String UID = "capnsbeeaddon.mason_bee";
    public static final int BASE_TICKS = 10;

    private MasonBeeRecipes()
    {
    }

    /**
     * Only the first entry sets convertsFurther: its output, stone of the STONE variant, is
     * exactly the input of the second entry, so that output can be converted again.
     */
    public static List<Recipe> create()
    {
        return Collections.unmodifiableList(Arrays.asList(
                new Recipe(new ItemStack(Blocks.field_150347_e), stone(BlockStone.EnumType.STONE), true),
                new Recipe(stone(BlockStone.EnumType.STONE), new ItemStack(Blocks.field_150417_aV), false),
                new Recipe(stone(BlockStone.EnumType.ANDESITE), stone(BlockStone.EnumType.ANDESITE_SMOOTH), false),
                new Recipe(stone(BlockStone.EnumType.GRANITE), stone(BlockStone.EnumType.GRANITE_SMOOTH), false),
                new Recipe(stone(BlockStone.EnumType.DIORITE), stone(BlockStone.EnumType.DIORITE_SMOOTH), false)));
    }

    /**
     * Builds a one-item stone stack whose metadata comes from the given variant, so each variant
     * gives a distinct stack.
     */
    private static ItemStack stone(BlockStone.EnumType variant)
    {
        return new ItemStack(Blocks.field_150348_b, 1, variant.func_176642_a());
    }

    public static final class Recipe implements BeeEffectRecipe
    {
        private final ItemStack input;
        private final ItemStack output;
        private final boolean convertsFurther;

        /**
         * Both stacks are copied here and copied again each time they are handed out, so a caller
         * that changes a returned stack never alters the recipe.
         */
        private Recipe(ItemStack input, ItemStack output, boolean convertsFurther)
        {
            this.input = input.func_77946_l();
            this.output = output.func_77946_l();
            this.convertsFurther = convertsFurther;
        }

        @Override
        public ItemStack getInput()
        {
            return input.func_77946_l();
        }

        /**
         * Rejects empty stacks, then requires a match with the stored input on the two compared
         * properties; no other stack data is checked.
         */
        @Override
        public boolean acceptsInput(ItemStack stack)
        {
            return !stack.func_190926_b()
                    && stack.func_77973_b() == input.func_77973_b()
                    && stack.func_77960_j() == input.func_77960_j();
        }

        public void getIngredients(IIngredients ingredients)
        {
            ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
            ingredients.setOutput(VanillaTypes.ITEM, output.func_77946_l());
        }

        @Override
        public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
        {
            layout.getItemStacks().set(ingredients);
            // Only flagged recipes get the extra line, and only on slot 1.
            if (convertsFurther)
            {
                layout.getItemStacks().addTooltipCallback((slot, input, stack, tooltip) ->
                {
                    if (slot == 1)
                    {
                        tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.mason.further"));
                    }
                });
            }
        }

        public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY)
        {
            String text = I18n.func_135052_a("jei.capnsbeeaddon.mason.description");
            // The x position (width - text width) / 2 centres the caption: for width 150 and text
            // 60 pixels wide it starts at 45, drawn at y 32 in grey.
            minecraft.field_71466_p.func_78276_b(text, (width - minecraft.field_71466_p.func_78256_a(text)) / 2, 32, 0x808080);
        }
    }
}
