/*
 * JEI recipe category that draws one trading-bee mode's recipe screen. It sizes its blank
 * background from a TradingBeeRecipeLayout built from the entry count. It draws an emerald slot, a
 * page of grid slots, a centred pool label and a rotated, animated arrow. The arrow's box yields a
 * rate tooltip. Slot placement is handed to the recipe itself.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TradingBee;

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
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class TradingBeeRecipeCategory implements IRecipeCategory<TradingBeeRecipe> {
	/**
	 * Length of one arrow fill cycle, also shown in the tooltip as the base rate.
	 */
	public static final int BASE_TICKS = 100;

	private final TradingBeeRecipes.Mode mode;
	private final TradingBeeRecipeLayout layout;
	private final IDrawable background;
	private final IDrawable slot;
	private final IDrawableStatic emptyArrow;
	private final IDrawableAnimated arrow;
	private final IDrawable icon;

	public TradingBeeRecipeCategory(IGuiHelper helper, TradingBeeRecipes.Mode mode, ItemStack queen, int entries) {
		this.mode = mode;
		layout = new TradingBeeRecipeLayout(entries);
		// Height comes from the layout, so more entries give a taller background, up to five rows
		// plus a footer.
		background = helper.createBlankDrawable(TradingBeeRecipeLayout.WIDTH, layout.height);
		slot = helper.getSlotDrawable();
		emptyArrow = new TradingBeeArrow(-7631989);
		arrow = helper.createAnimatedDrawable(new TradingBeeArrow(-1), BASE_TICKS, IDrawableAnimated.StartDirection.LEFT, false);
		// An empty queen stack leaves the icon null.
		icon = queen.func_190926_b() ? null : helper.createDrawableIngredient(queen);
	}

	@Override
	public String getUid() {
		return mode.uid;
	}

	@Override
	public String getTitle() {
		return I18n.func_135052_a(mode.translation + ".title");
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
		// Reset the tint to white so colour left by earlier rendering does not stain the slots.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		slot.draw(minecraft, TradingBeeRecipeLayout.EMERALD_X, 0);

		// Slots are drawn for the whole page, even when fewer entries fill it.
		for (int i = 0; i < layout.pageSize; i++) {
			slot.draw(minecraft, layout.gridX(i), layout.gridY(i));
		}

		String label = I18n.func_135052_a(mode.translation + ".pool");
		// Centred horizontally: a label 60 pixels wide starts at (162 - 60) / 2 = 51.
		minecraft.field_71466_p.func_78276_b(label, (TradingBeeRecipeLayout.WIDTH - minecraft.field_71466_p.func_78256_a(label)) / 2, TradingBeeRecipeLayout.LABEL_Y, 0x404040);

		// The arrow is drawn vertically; its direction and offset depend on the mode
		GlStateManager.func_179094_E();
		try {
			// Non-business modes translate to (89.5, 26) and rotate 90 degrees; business modes
			// translate to (72.5, 50) and rotate -90. Both land the arrow on the 18 by 24 box that
			// overArrow tests.
			GlStateManager.func_179109_b((TradingBeeRecipeLayout.WIDTH + (mode.isBusiness() ? -17 : 17)) / 2.0F, TradingBeeRecipeLayout.ARROW_Y + (mode.isBusiness() ? 24 : 0), 0.0F);
			GlStateManager.func_179114_b(mode.isBusiness() ? -90.0F : 90.0F, 0.0F, 0.0F, 1.0F);
			emptyArrow.draw(minecraft, 0, 0);
			arrow.draw(minecraft, 0, 0);
		} finally {
			// Popping the matrix and resetting colour in finally keeps the transform from leaking
			// into later drawing if a draw throws.
			GlStateManager.func_179121_F();
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY) {
		if (!TradingBeeRecipeLayout.overArrow(mouseX, mouseY)) {
			return Collections.emptyList();
		}
		return BeeEffectTooltips.withModifiers(BeeEffectScaling.ATTEMPT_RATE, I18n.func_135052_a("jei.capnsbeeaddon.base_rate", BASE_TICKS), I18n.func_135052_a(mode.translation + ".attempts"));
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, TradingBeeRecipe recipe, IIngredients ingredients) {
		recipe.setRecipe(recipeLayout, ingredients);
	}
}
