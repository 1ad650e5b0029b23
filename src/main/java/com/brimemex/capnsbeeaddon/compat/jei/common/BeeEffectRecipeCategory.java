/*
 * Describes a JEI category with a fixed 160 by 50 layout: an input slot at (18,8), an output slot
 * at (124,8), an animated arrow at (68,8) between them, and an optional setup stack at (18,28). In
 * setRecipe the category first prepares slots 0 and 1 at those positions, then lets the recipe
 * wrapper fill them, and adds slot 2 afterwards when a setup stack is configured. Hovering the
 * arrow shows the base rate text, formatted with baseTicks, followed by the modifier block that
 * BeeEffectTooltips builds from the scaling value.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class BeeEffectRecipeCategory implements IRecipeCategory<BeeEffectRecipe> {

    private final String uid;
    private final String titleKey;
    private final String baseRateKey;
    private final BeeEffectScaling scaling;
    @Nullable
    private final String intervalNoteKey;
    private final int baseTicks;
    private final boolean drawSlots;

    private final IDrawable background;
    private final IDrawable slot;
    private final IDrawableStatic arrowBackground;
    private final IDrawableAnimated arrow;
    private final IDrawable icon;
    private final ItemStack setup;

    public BeeEffectRecipeCategory(
            IGuiHelper guiHelper,
            String uid,
            String titleKey,
            int baseTicks,
            String baseRateKey,
            BeeEffectScaling scaling,
            @Nullable String intervalNoteKey,
            ItemStack iconHint,
            ItemStack setup) {
        // Delegates with drawSlots set to true, so this constructor always draws the two slot
        // frames.
        this(guiHelper, uid, titleKey, baseTicks, baseRateKey, scaling, intervalNoteKey, iconHint, setup,
                true);
    }

    public BeeEffectRecipeCategory(
            IGuiHelper guiHelper,
            String uid,
            String titleKey,
            int baseTicks,
            String baseRateKey,
            BeeEffectScaling scaling,
            @Nullable String intervalNoteKey,
            ItemStack iconHint,
            ItemStack setup,
            boolean drawSlots) {
        this.uid = uid;
        this.titleKey = titleKey;
        this.baseRateKey = baseRateKey;
        // Scaling is required up front because getTooltipStrings reads it on every hover, so a
        // null value fails here instead of at render time.
        this.scaling = Objects.requireNonNull(scaling, "scaling");
        this.baseTicks = baseTicks;
        this.drawSlots = drawSlots;
        this.intervalNoteKey = intervalNoteKey;
        // The field holds the func_77946_l result of the argument, and setRecipe gives the layout
        // a further func_77946_l result instead of this field.
        this.setup = setup.func_77946_l();

        this.background = guiHelper.createBlankDrawable(160, 50);
        this.slot = guiHelper.getSlotDrawable();
        final ResourceLocation guiTexture =
                new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
        // Both regions are 24 by 17 cut-outs of JEI's vanilla GUI texture and are drawn at the
        // same spot, so the animated arrow fills in over its static background.
        this.arrowBackground = guiHelper.createDrawable(guiTexture, 24, 132, 24, 17);
        // The animation period is baseTicks, but never less than 20: a baseTicks of 5 gives 20 and
        // a baseTicks of 200 gives 200. The fill starts from the left.
        this.arrow = guiHelper.drawableBuilder(guiTexture, 82, 128, 24, 17)
                .buildAnimated(Math.max(20, baseTicks),
                        IDrawableAnimated.StartDirection.LEFT, false);
        // When iconHint.func_190926_b() is true, icon stays null and getIcon returns null.
        this.icon = iconHint.func_190926_b() ? null : guiHelper.createDrawableIngredient(iconHint);
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a(titleKey);
    }

    @Override
    public String getModName() {
        return "Capn's Bee Addon";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        // These frames sit at the same coordinates that setRecipe uses for slots 0 and 1. The
        // setup slot at (18,28) never gets a frame.
        if (drawSlots) {
            slot.draw(minecraft, 18, 8);
            slot.draw(minecraft, 124, 8);
        }
        arrowBackground.draw(minecraft, 68, 8);
        arrow.draw(minecraft, 68, 8);
    }

    @Override
    public List<String> getTooltipStrings(final int mouseX, final int mouseY) {
        // The hit box is the arrow's own rectangle. With its 24 by 17 size this covers x from 68
        // to 91 and y from 8 to 24, and any point outside it gets no tooltip.
        if (mouseX < 68 || mouseX >= 68 + arrow.getWidth()
                || mouseY < 8 || mouseY >= 8 + arrow.getHeight()) {
            return Collections.emptyList();
        }
        // baseTicks is passed as the format argument of the rate key.
        final String rate = I18n.func_135052_a(baseRateKey, this.baseTicks);
        // With a note key, the translated note becomes a second detail line under the rate, above
        // the modifier block.
        if (this.intervalNoteKey == null) {
            return BeeEffectTooltips.withModifiers(scaling, rate);
        }
        return BeeEffectTooltips.withModifiers(scaling, rate,
                I18n.func_135052_a(this.intervalNoteKey));
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, BeeEffectRecipe recipeWrapper, IIngredients ingredients) {
        // Slots must be initialised before recipeWrapper.setRecipe, which only fills them. Slot 0
        // is an input and slot 1 is an output, at the positions drawExtras frames.
        recipeLayout.getItemStacks().init(0, true, 18, 8);
        recipeLayout.getItemStacks().init(1, false, 124, 8);
        recipeWrapper.setRecipe(recipeLayout, ingredients);

        // The setup stack goes in extra input slot 2 directly below the input, and is added only
        // when setup.func_190926_b() is false.
        if (!setup.func_190926_b()) {
            recipeLayout.getItemStacks().init(2, true, 18, 28);
            recipeLayout.getItemStacks().set(2, setup.func_77946_l());
        }
    }
}
