/*
 * Builds the JEI category for one attached-helper kind: a 160-by-50 blank background showing the
 * bee, a plus sign and one apiary example that changes every second. The constructor keeps a
 * drawable for each apiary stack that is not rejected by func_190926_b, and requires at least one.
 * drawExtras moves a phase clock forward by the wall time since the last frame and picks the
 * apiary from that phase. getTooltipStrings covers the bee-and-apiary row, and setRecipe hands
 * layout work to the recipe.
 */
package com.brimemex.capnsbeeaddon.compat.jei.AttachedBee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

/**
 * Shared category for the helper bees that attach themselves to apiaries.
 */
public final class AttachedBeeRecipeCategory implements IRecipeCategory<AttachedBeeRecipe> {
    /**
     * Each apiary example stays on screen for one second.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;

    private final AttachedBeeRecipe.Kind kind;
    private final IDrawable background;
    private final IDrawable bee;
    private final IDrawable[] apiaries;
    /**
     * Starts at construction time, so the first frame's step also counts the time since the
     * category was built.
     */
    private long lastDrawNanos = System.nanoTime();
    /**
     * Kept in the range from 0 up to, but not including, apiaries.length times CYCLE_NANOS by the
     * modulo in drawExtras.
     */
    private long phaseNanos;

    public AttachedBeeRecipeCategory(IGuiHelper helper, AttachedBeeRecipe recipe, ItemStack... apiaryExamples) {
        kind = recipe.getKind();
        background = helper.createBlankDrawable(160, 50);
        bee = helper.createDrawableIngredient(recipe.getInput());
        List<IDrawable> drawables = new ArrayList<>(apiaryExamples.length);
        for (ItemStack example : apiaryExamples) {
            if (!example.func_190926_b()) {
                drawables.add(helper.createDrawableIngredient(example.func_77946_l()));
            }
        }
        // At least one apiary is required; with none, the modulo in drawExtras would divide by
        // zero and the array index would have nothing to pick.
        if (drawables.isEmpty()) {
            throw new IllegalArgumentException("Missing apiary examples");
        }
        apiaries = drawables.toArray(new IDrawable[0]);
    }

    @Override
    public String getUid() {
        return kind.uid;
    }

    public String getTitle() {
        return I18n.func_135052_a(kind.titleKey);
    }

    public String getModName() {
        return "Capn's Bee Addon";
    }

    public IDrawable getBackground() {
        return background;
    }

    public IDrawable getIcon() {
        return bee;
    }

    public void drawExtras(Minecraft minecraft) {
        long now = System.nanoTime();
        // Holding shift pauses the apiary cycle
        if (!GuiScreen.func_146272_n()) {
            // lastDrawNanos is still updated while paused, so the paused time is not added when
            // the cycle resumes. With three apiaries the phase wraps every 3 seconds.
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (apiaries.length * CYCLE_NANOS);
        }
        lastDrawNanos = now;

        bee.draw(minecraft, 48, 8);
        minecraft.field_71466_p.func_78276_b("+", 80 - minecraft.field_71466_p.func_78256_a("+") / 2, 12, 0x808080);
        // The phase divided by one second gives the index, so a phase of 2.4 seconds shows apiary
        // 2.
        apiaries[(int) (phaseNanos / CYCLE_NANOS)].draw(minecraft, 96, 8);
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The hover box runs from x 48 to 111 and y 8 to 23, covering the 16-pixel bee at x 48,
        // the plus at x 80 and the apiary at x 96.
        if (mouseX >= 48 && mouseX < 112 && mouseY >= 8 && mouseY < 24) {
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.attached.attach"),
                    TextFormatting.GRAY + I18n.func_135052_a(kind.requirementKey));
        }
        return Collections.emptyList();
    }

    @Override
    public void setRecipe(IRecipeLayout layout, AttachedBeeRecipe recipe, IIngredients ingredients) {
        // Delegates to the recipe, which sets the layout's stacks from the ingredients.
        recipe.setRecipe(layout, ingredients);
    }
}
