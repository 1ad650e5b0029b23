/*
 * Builds a JEI card for the Taxcollector bee with no input and one output slot that cycles through
 * five loot stacks. The faces and loot arrays are parallel: the custom output renderer finds the
 * shown stack in loot, paints the face at the same index 106 pixels left of the slot, and then
 * hands the stack to the wrapped item renderer. setRecipe puts that renderer at (124, 8), so the
 * face lands at (18, 8), the same box getTooltipStrings answers for.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TaxcollectorBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Shows the mob loot the Taxcollector bee can collect, drawing the face of the
 * matching mob beside the cycling output.
 */
public final class TaxcollectorBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.taxcollector_bee";

    public static final int BASE_TICKS = 100;

    /**
     * Indexed in step with loot. The renderer reads faces[i] for the loot index i it matched, so
     * both arrays must keep the same length and order.
     */
    private final IDrawable[] faces;
    private final ItemStack[] loot;
    private final IIngredientRenderer<ItemStack> outputRenderer;

    public TaxcollectorBeeRecipe(IGuiHelper helper,
            IIngredientRenderer<ItemStack> itemRenderer)
    {
        // The arguments are the path under textures/entity, the top-left of the 8×8 face region
        // and the sheet height. For example, the spider face is read at (40, 12) on a 64×32 sheet.
        faces = new IDrawable[]{
            face(helper, "zombie/zombie",               8,  8, 64),
            face(helper, "spider/spider",               40, 12, 32),
            face(helper, "skeleton/skeleton",           8,  8, 32),
            face(helper, "creeper/creeper",             8,  8, 32),
            face(helper, "skeleton/wither_skeleton",    8,  8, 32)};

        // Each loot entry belongs to the face at the same index.
        loot = new ItemStack[]{
            new ItemStack(Items.field_151078_bh),
            new ItemStack(Items.field_151007_F),
            new ItemStack(Items.field_151103_aS),
            new ItemStack(Items.field_151016_H),
            new ItemStack(Items.field_151144_bL, 1, 1)};

        // Draws the face of the mob that drops the shown item to the left of
        // the output slot, then the item itself.
        outputRenderer = new IIngredientRenderer<ItemStack>()
        {
            @Override
            public void render(Minecraft minecraft, int posX, int posY, @Nullable ItemStack ingredient)
            {
                if (ingredient != null && !ingredient.func_190926_b())
                {
                    for (int i = 0; i < loot.length; ++i)
                    {
                        // Only the func_77973_b results are compared, so the other arguments given
                        // to a loot stack play no part in choosing the face, and the first
                        // matching index wins.
                        if (ingredient.func_77973_b() == loot[i].func_77973_b())
                        {
                            // The slot sits at x 124, so 124 − 106 puts the doubled 16×16 face at
                            // x 18 on the slot's row, inside the 18..35 box that getTooltipStrings
                            // uses.
                            drawFace(minecraft, faces[i], posX - 106, posY);
                            break;
                        }
                    }
                }

                // Runs on every call, including null or func_190926_b stacks, so the item is drawn
                // whether or not a face matched.
                itemRenderer.render(minecraft, posX, posY, ingredient);
            }

            @Override
            public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag tooltipFlag)
            {
                // Copied into a new list so the extra line is added without changing the list the
                // wrapped renderer returned.
                List<String> tooltip = new ArrayList<String>(
                    itemRenderer.getTooltip(minecraft, ingredient, tooltipFlag));
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.taxcollector.output"));
                return tooltip;
            }

            @Override
            public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient)
            {
                return itemRenderer.getFontRenderer(minecraft, ingredient);
            }
        };
    }

    /**
     * Builds an 8×8 drawable from minecraft:textures/entity/<texture>.png at (u, v). The sheet
     * width is fixed at 64 and its height is passed in, so "zombie/zombie" at (8, 8) with height
     * 64 reads from a 64×64 sheet.
     */
    private static IDrawable face(IGuiHelper helper, String texture, int u, int v, int height)
    {
        return helper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/entity/" + texture + ".png"),
                u, v, 8, 8).setTextureSize(64, height).build();
    }

    public void getIngredients(IIngredients ingredients)
    {
        List<ItemStack> examples = new ArrayList<ItemStack>(loot.length);

        for (ItemStack stack : loot)
        {
            examples.add(stack.func_77946_l());
        }

        // Wrapping the one list in a singleton list makes all the loot stacks alternatives of a
        // single output slot, which JEI cycles through.
        ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(examples));
    }

    // -- The recipe never accepts an input --------------------------------------------------------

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

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
    {
        String scope = I18n.func_135052_a("jei.capnsbeeaddon.taxcollector.scope");
        // Centres the text horizontally. With a 160-pixel recipe and 60-pixel text it starts at x
        // 50, on row 32 in grey.
        minecraft.field_71466_p.func_78276_b(scope, (recipeWidth - minecraft.field_71466_p.func_78256_a(scope)) / 2, 32, 0x808080);
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        // Slot 1 is an output (false) drawn by outputRenderer at (124, 8), 18×18 with 1-pixel
        // padding. The set call below fills it from the single output list.
        stacks.init(1, false, outputRenderer, 124, 8, 18, 18, 1, 1);
        // Passing null keeps the slot from being narrowed to the stack the viewer looked up, so it
        // cycles through all the loot.
        stacks.setOverrideDisplayFocus(null);
        stacks.set(ingredients);
    }

    // -- The faces --------------------------------------------------------------------------------

    private static void drawFace(Minecraft minecraft, IDrawable face, int x, int y)
    {
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();

        try
        {
            // The 2, 2, 1 factors double the 8×8 face to 16×16 at (x, y). The call in finally runs
            // even if draw throws, so it always pairs with the call made before try.
            GlStateManager.func_179109_b(x, y, 0);
            GlStateManager.func_179152_a(2, 2, 1);
            face.draw(minecraft);
        }
        finally
        {
            GlStateManager.func_179121_F();
        }
    }

    // -- Tooltips ---------------------------------------------------------------------------------

    public List<String> getTooltipStrings(int mouseX, int mouseY)
    {
        // The hover box spans x 18..35 and y 8..25 and covers the face drawn at (18, 8). Anywhere
        // else yields an empty list.
        if (mouseY >= 8 && mouseY < 26)
        {
            if (mouseX >= 18 && mouseX < 36)
            {
                return Collections.singletonList(I18n.func_135052_a("jei.capnsbeeaddon.taxcollector.input"));
            }
        }

        return Collections.emptyList();
    }
}
