/*
 * Shows one effect with no input and a single output, an item stack tagged through
 * ItemMonsterPlacer with the creeper entity id. setRecipe puts that output in slot 1 but draws it
 * with a custom renderer that shows the creeper's face instead of the item. The same renderer
 * replaces the item tooltip with three fixed lines, and drawInfo adds a centred caption.
 */
package com.brimemex.capnsbeeaddon.compat.jei.NCABee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Arrays;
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
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class NCABeeRecipe implements BeeEffectRecipe
{
    public static final String UID = "capnsbeeaddon.nca_bee";
    public static final int BASE_TICKS = 2;

    private final ItemStack output;
    private final IDrawable face;

    public NCABeeRecipe(IGuiHelper guiHelper)
    {
        this.output = new ItemStack(Items.field_151063_bx);
        // The stack is tagged once here; getIngredients hands out copies, so this tagged original
        // is not changed by callers.
        ItemMonsterPlacer.func_185078_a(this.output, new ResourceLocation("minecraft", "creeper"));
        // Cuts the 8 by 8 region at (8, 8) of the 64 by 32 creeper texture; this is the face the
        // slot renderer draws.
        this.face = guiHelper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/entity/creeper/creeper.png"), 8, 8, 8, 8)
                .setTextureSize(64, 32)
                .build();
    }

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

    public void getIngredients(IIngredients ingredients)
    {
        ingredients.setOutput(VanillaTypes.ITEM, this.output.func_77946_l());
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        // Slot 1 is an 18 by 18 output slot at (124, 8) with 1 pixel padding; it is set up with
        // this renderer before set(ingredients) fills it.
        stacks.init(1, false, new IIngredientRenderer<ItemStack>()
        {
            @Override
            public void render(Minecraft minecraft, int x, int y, @Nullable ItemStack ingredient)
            {
                // Only the presence of a stack matters; what it holds is never drawn.
                if (ingredient == null || ingredient.func_190926_b())
                {
                    return;
                }

                // Lighting is turned off and the colour reset so the face shows its own texture
                // colours; the pop in finally undoes the push even if drawing fails, so the scale
                // cannot leak into later rendering.
                GlStateManager.func_179140_f();
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                GlStateManager.func_179094_E();
                try
                {
                    GlStateManager.func_179109_b(x, y, 0.0F);
                    // Doubling the scale turns the 8 pixel face into 16 pixels, filling the slot
                    // inside its padding.
                    GlStateManager.func_179152_a(2.0F, 2.0F, 1.0F);
                    NCABeeRecipe.this.face.draw(minecraft);
                }
                finally
                {
                    GlStateManager.func_179121_F();
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                }
            }

            @Override
            public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag advanced)
            {
                // Every hover shows the same three translated lines, whatever the stack.
                return Arrays.asList(
                        I18n.func_135052_a("jei.capnsbeeaddon.nca.wither"),
                        I18n.func_135052_a("jei.capnsbeeaddon.nca.explosion"),
                        I18n.func_135052_a("jei.capnsbeeaddon.nca.loot"));
            }

            @Override
            public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient)
            {
                return minecraft.field_71466_p;
            }
        }, 124, 8, 18, 18, 1, 1);
        stacks.setOverrideDisplayFocus(null);
        stacks.set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY)
    {
        String text = I18n.func_135052_a("jei.capnsbeeaddon.nca.description");
        minecraft.field_71466_p.func_78276_b(text,
                (width - minecraft.field_71466_p.func_78256_a(text)) / 2, 32, 0x808080);
    }
}
