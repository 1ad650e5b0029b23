/*
 * Defines the JEI category for Clockwork Bee recipes on a blank 160 by 50 background. It draws
 * slot frames at x 18 and x 124, and between them, at x 68, an arrow that fills from the left over
 * 20 ticks on top of its static backing. Hovering the arrow gives a tooltip that BeeEffectTooltips
 * builds from the CLOCKWORK_WINDING scaling and the BASE_TICKS rate. Slot placement is handed to
 * ClockworkBeeRecipe.setRecipe, so its coordinates and the ones in drawExtras must agree.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ClockworkBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectScaling;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectTooltips;

import java.util.Collections;
import java.util.List;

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

public final class ClockworkBeeRecipeCategory implements IRecipeCategory<ClockworkBeeRecipe> {
	/**
	 * This value only goes into the tooltip text; the arrow animation uses its own length of 20.
	 */
	private static final int BASE_TICKS = 1;

	private final IDrawable background;
	private final IDrawable slot;
	private final IDrawableStatic arrowBackground;
	private final IDrawableAnimated arrow;
	private final IDrawable icon;

	public ClockworkBeeRecipeCategory(IGuiHelper helper, ItemStack queen) {
		background = helper.createBlankDrawable(160, 50);
		slot = helper.getSlotDrawable();
		ResourceLocation location = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
		arrowBackground = helper.createDrawable(location, 24, 132, 24, 17);
		// Both texture rectangles are 24 by 17 and come from JEI's vanilla GUI sheet, with the
		// backing at (24, 132) and the fill at (82, 128).
		arrow = helper.drawableBuilder(location, 82, 128, 24, 17).buildAnimated(20, IDrawableAnimated.StartDirection.LEFT, false);
		// The category has a null icon when func_190926_b is true for the queen stack.
		icon = queen.func_190926_b() ? null : helper.createDrawableIngredient(queen);
	}

	@Override
	public String getUid() {
		return ClockworkBeeRecipe.UID;
	}

	@Override
	public String getTitle() {
		return I18n.func_135052_a("jei.capnsbeeaddon.clockwork.title");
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
		slot.draw(minecraft, 18, 8);
		slot.draw(minecraft, 124, 8);
		arrowBackground.draw(minecraft, 68, 8);
		arrow.draw(minecraft, 68, 8);
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY) {
		// The hit box is half-open. With a 24 by 17 arrow at (68, 8), x 68 through 91 and y 8
		// through 24 count as a hit.
		if (mouseX >= 68 && mouseX < 68 + arrow.getWidth() && mouseY >= 8 && mouseY < 8 + arrow.getHeight()) {
			return BeeEffectTooltips.withModifiers(BeeEffectScaling.CLOCKWORK_WINDING, I18n.func_135052_a("jei.capnsbeeaddon.base_rate_single", BASE_TICKS));
		}
		// Anywhere outside the arrow, the empty list means no tooltip is shown.
		return Collections.emptyList();
	}

	@Override
	public void setRecipe(IRecipeLayout layout, ClockworkBeeRecipe recipe, IIngredients ingredients) {
		// The recipe, not the category, owns the slot layout and the tooltip callback.
		recipe.setRecipe(layout, ingredients);
	}
}
