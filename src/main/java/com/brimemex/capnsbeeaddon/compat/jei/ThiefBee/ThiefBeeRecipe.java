/*
 * Builds the Thief bee's JEI card, which has no slots and draws everything itself in drawInfo: the
 * doubled player face on the left and, on the right, one of four item drawables that changes each
 * second. advanceCycle keeps the time elapsed between draws in phaseNanos, so the rotation follows
 * wall time rather than frame count and stands still while paused. getTooltipStrings answers for
 * the two boxes the pictures occupy.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ThiefBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

/**
 * Draws the player's face on the left and cycles through example items the
 * Thief bee may take on the right.
 */
public final class ThiefBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.thief_bee";

    /** One second per example item. */
    private static final long CYCLE_NANOS = 1_000_000_000L;

    public static final int BASE_TICKS = 10;

    private final IDrawable playerFace;
    private final IDrawable[] examples;

    /**
     * Seeded in the constructor so that the first draw measures elapsed time from construction.
     */
    private long lastDrawNanos;
    /**
     * Time into the whole cycle, kept below examples.length × CYCLE_NANOS by the modulo in
     * advanceCycle.
     */
    private long phaseNanos;
    /**
     * Recomputed on every draw from phaseNanos and used to pick the drawable in drawInfo.
     */
    private int exampleIndex;

    public ThiefBeeRecipe(IGuiHelper helper)
    {
        this.lastDrawNanos = System.nanoTime();

        // The player's face, drawn at 2x in drawInfo.
        this.playerFace = helper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/entity/steve.png"),
                8, 8, 8, 8).setTextureSize(64, 64).build();

        // Both the cycle length and the highest index follow examples.length, so each added
        // drawable lengthens the loop by one second.
        this.examples = new IDrawable[]{
            helper.createDrawableIngredient(new ItemStack(Items.field_151034_e)),
            helper.createDrawableIngredient(new ItemStack(Items.field_151045_i)),
            helper.createDrawableIngredient(new ItemStack(Items.field_151048_u)),
            helper.createDrawableIngredient(new ItemStack(Items.field_151030_Z))};
    }

    /**
     * Left empty because the examples are drawn as pictures, not placed in slots.
     */
    public void getIngredients(IIngredients ingredients)
    {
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

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
    {
        // Runs before anything is drawn so that the index used below belongs to this frame.
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());

        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();

        try
        {
            // The 2, 2, 1 factors double the 8×8 face. Drawn at (19, 9), it fills 19..34 by 9..24,
            // inside the 18..35 by 8..25 hover box.
            GlStateManager.func_179109_b(19, 9, 0);
            GlStateManager.func_179152_a(2, 2, 1);
            this.playerFace.draw(minecraft);
        }
        finally
        {
            GlStateManager.func_179121_F();
        }

        // Drawn at (125, 9), which lies inside the 124..141 hover box that getTooltipStrings uses
        // for the item line.
        this.examples[this.exampleIndex].draw(minecraft, 125, 9);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        String caption = I18n.func_135052_a("jei.capnsbeeaddon.thief.description");
        minecraft.field_71466_p.func_78276_b(caption, (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2, 32, 0x808080);
    }

    /** Advances the example cycle by the time since the last draw, unless paused (shift held). */
    private void advanceCycle(long now, boolean paused)
    {
        if (!paused)
        {
            // With four examples the phase wraps at 4 s: 3.5 s plus 0.7 s gives 0.2 s.
            this.phaseNanos = (this.phaseNanos + now - this.lastDrawNanos) % (this.examples.length * CYCLE_NANOS);
        }

        // Updated even while paused, so the paused span is dropped rather than added in one jump
        // once the pause ends.
        this.lastDrawNanos = now;
        // For example, 2.4 s into the phase gives index 2. Because of the modulo, the result never
        // exceeds examples.length − 1.
        this.exampleIndex = (int) (this.phaseNanos / CYCLE_NANOS);
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY)
    {
        if (mouseY >= 8 && mouseY < 26)
        {
            if (mouseX >= 18 && mouseX < 36)
            {
                return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.thief.scope"),
                    TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.thief.protection"));
            }

            if (mouseX >= 124 && mouseX < 142)
            {
                return Collections.singletonList(I18n.func_135052_a("jei.capnsbeeaddon.thief.item"));
            }
        }

        return Collections.emptyList();
    }
}
