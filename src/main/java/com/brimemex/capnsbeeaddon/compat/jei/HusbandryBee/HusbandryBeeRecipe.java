/*
 * Draws a JEI page that cycles through sheep, chicken, cow and pig heads, one per second, and
 * shows tooltips for two screen regions. The constructor cuts the head sprites and overlay pieces
 * from vanilla entity textures. drawInfo advances a shared phase from the time elapsed between
 * draws and passes the resulting animal index to drawFace for three positions. The page holds no
 * items, so getInput, acceptsInput, getIngredients and setRecipe give it nothing to show, and
 * getTooltipStrings answers from the mouse position alone.
 */
package com.brimemex.capnsbeeaddon.compat.jei.HusbandryBee;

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
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

public final class HusbandryBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.husbandry_bee";

    public static final int BASE_TICKS = 20;

    // One second per animal.
    private static final long CYCLE_NANOS = 1_000_000_000L;

    /**
     * Head sprites indexed by the animal number that drawInfo derives (0 sheep, 1 chicken, 2 cow,
     * 3 pig); the array length also sets the length of the full cycle.
     */
    private final IDrawable[] faces;
    private final IDrawable chickenBill;
    private final IDrawable chickenChin;
    private final IDrawable pigSnout;
    /**
     * Starts at construction time, so the first drawInfo advances the phase by however long passed
     * before the page was drawn, wrapped by the modulo.
     */
    private long lastDrawNanos = System.nanoTime();
    /**
     * Position within the full cycle, kept in [0, faces.length * CYCLE_NANOS) by the modulo in
     * drawInfo.
     */
    private long phaseNanos;

    public HusbandryBeeRecipe(IGuiHelper helper) {
        faces = new IDrawable[] {
                face(helper, "sheep/sheep", 8, 8, 6, 6),
                face(helper, "chicken", 3, 3, 4, 6),
                face(helper, "cow/cow", 6, 6, 8, 8),
                face(helper, "pig/pig", 8, 8, 8, 8)
        };
        chickenBill = face(helper, "chicken", 16, 2, 4, 2);
        chickenChin = face(helper, "chicken", 16, 6, 2, 2);
        pigSnout = face(helper, "pig/pig", 17, 17, 4, 3);
    }

    /**
     * Each sprite comes from a vanilla texture under textures/entity, and its UV values assume a
     * 64x32 sheet.
     */
    private static IDrawable face(IGuiHelper helper, String texture, int u, int v, int w, int h) {
        return helper.drawableBuilder(new ResourceLocation("minecraft", "textures/entity/" + texture + ".png"), u, v, w, h)
                .setTextureSize(64, 32).build();
    }

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input) {
        return false;
    }

    public void getIngredients(IIngredients ingredients) {}

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        long now = System.nanoTime();

        // Holding shift pauses the animal cycle.
        if (!GuiScreen.func_146272_n())
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (faces.length * CYCLE_NANOS);

        // Updated even while paused, so releasing shift does not jump ahead by the paused time.
        lastDrawNanos = now;

        // Integer division picks the animal: a phase of 2.5e9 ns with a 1e9 ns cycle gives 2, the
        // cow.
        int animal = (int) (phaseNanos / CYCLE_NANOS);
        // Two heads at scale 2 are 16 pixels each, at x 10 and x 30, which fills the input tooltip
        // band of x 10..45 and y 8..25.
        drawFace(minecraft, animal, 10, 9, 2);

        drawFace(minecraft, animal, 30, 9, 2);

        // One head at scale 1 at x 129 is 8 pixels wide, so its centre is at x 133, where the
        // caption below is centred.
        drawFace(minecraft, animal, 129, 13, 1);

        String caption = I18n.func_135052_a("jei.capnsbeeaddon.husbandry.baby");

        minecraft.field_71466_p.func_78276_b(caption,
                133 - minecraft.field_71466_p.func_78256_a(caption) / 2, 31, 0x808080);

        // drawFace sets the colour before each head but nothing sets it after the caption, so
        // white is restored here for whatever draws next.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void drawFace(Minecraft minecraft, int animal, int x, int y, int scale) {
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // The matrix pushed here is popped in finally, so the translate and scale never leak into
        // later drawing, even if a draw throws.
        GlStateManager.func_179094_E();

        try {
            GlStateManager.func_179109_b(x, y, 0.0F);
            // Sprites sit in an 8x8 box before scaling: the 6x6 sheep head is inset by 1, and the
            // 4-wide chicken head by 2 horizontally, while the cow and pig heads fill the box.
            GlStateManager.func_179152_a(scale, scale, 1.0F);
            // The chicken head gets its bill and chin drawn over it, the pig its snout.
            if (animal == 0)
                faces[animal].draw(minecraft, 1, 1);
            else if (animal == 1) {
                faces[animal].draw(minecraft, 2, 1);
                chickenBill.draw(minecraft, 2, 3);
                chickenChin.draw(minecraft, 3, 5);
            } else {
                faces[animal].draw(minecraft);

                if (animal == 3)
                    pigSnout.draw(minecraft, 2, 4);
            }
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // Only the band y 8..25 has tooltips; within it, x picks the input heads (10..45) or the
        // single head (124..141), and anywhere else gives nothing.
        if (mouseY < 8 || mouseY >= 26)
            return Collections.emptyList();

        String heading;
        if (mouseX >= 10 && mouseX < 46)
            heading = "jei.capnsbeeaddon.husbandry.input";
        else if (mouseX >= 124 && mouseX < 142)
            heading = "jei.capnsbeeaddon.husbandry.baby";
        else
            return Collections.emptyList();

        // Both regions add the same red line after their own heading.
        return Arrays.asList(I18n.func_135052_a(heading), TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.husbandry.any_animal"));
    }
}
