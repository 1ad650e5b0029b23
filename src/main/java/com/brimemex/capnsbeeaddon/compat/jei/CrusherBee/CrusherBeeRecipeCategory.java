/*
 * Defines the JEI category for Crusher Bee recipes on a blank 160 by 50 background. An input frame
 * sits at x 18 and an output frame at x 124, with an arrow between them that fills over
 * BASE_PROCESSING_TICKS. The constructor looks up the careerbees pedestal item once. setRecipe
 * then places the wrapper's ingredients, adds the pedestal as an extra input below the input slot
 * when the item exists, and attaches an output-range tooltip. Hovering the arrow shows the
 * ATTEMPT_RATE scaling applied to the base rate.
 */
package com.brimemex.capnsbeeaddon.compat.jei.CrusherBee;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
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
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class CrusherBeeRecipeCategory implements IRecipeCategory<CrusherBeeRecipeWrapper> {
	public static final String UID = "capnsbeeaddon.crusher_bee";

	private static final int WIDTH = 160;
	private static final int INPUT_X = 18;
	private static final int OUTPUT_X = 124;
	private static final int SLOT_Y = 8;
	private static final int ARROW_X = 68;
	/**
	 * This constant sets both the arrow's animation length and the base rate in the arrow tooltip,
	 * so changing it changes both.
	 */
	private static final int BASE_PROCESSING_TICKS = 400;

	private final IDrawable background;
	private final IDrawable slot;
	private final IDrawableStatic arrowBackground;
	private final IDrawableAnimated arrow;
	private final IDrawable icon;
	private final ItemStack pedestal;

	public CrusherBeeRecipeCategory(IGuiHelper helper, ItemStack queen) {
		background = helper.createBlankDrawable(WIDTH, 50);
		slot = helper.getSlotDrawable();
		ResourceLocation location = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
		arrowBackground = helper.createDrawable(location, 24, 132, 24, 17);
		arrow = helper.drawableBuilder(location, 82, 128, 24, 17).buildAnimated(BASE_PROCESSING_TICKS, IDrawableAnimated.StartDirection.LEFT, false);
		// The category has a null icon when func_190926_b is true for the queen stack.
		icon = queen.func_190926_b() ? null : helper.createDrawableIngredient(queen);
		// The registry name is used exactly as spelled. If lookup returns null, pedestal is
		// field_190927_a and setRecipe skips the third slot.
		Item item = Item.func_111206_d("careerbees:flower_pedastal");
		pedestal = item == null ? ItemStack.field_190927_a : new ItemStack(item);
	}

	@Override
	public String getUid() {
		return UID;
	}

	@Override
	public String getTitle() {
		return I18n.func_135052_a("jei.capnsbeeaddon.crusher.title");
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
		slot.draw(minecraft, INPUT_X, SLOT_Y);
		slot.draw(minecraft, OUTPUT_X, SLOT_Y);
		arrowBackground.draw(minecraft, ARROW_X, SLOT_Y);
		arrow.draw(minecraft, ARROW_X, SLOT_Y);
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY) {
		// The hit box is half-open over the 24 by 17 arrow at (68, 8): x 68 through 91 and y 8
		// through 24.
		if (mouseX >= ARROW_X && mouseX < ARROW_X + arrow.getWidth() && mouseY >= SLOT_Y && mouseY < SLOT_Y + arrow.getHeight()) {
			return BeeEffectTooltips.withModifiers(BeeEffectScaling.ATTEMPT_RATE, I18n.func_135052_a("jei.capnsbeeaddon.base_rate", BASE_PROCESSING_TICKS));
		}
		return Collections.emptyList();
	}

	@Override
	public void setRecipe(IRecipeLayout layout, CrusherBeeRecipeWrapper recipeWrapper, IIngredients ingredients) {
		// Slots 0 and 1 take the single input list and the single output list from
		// CrusherBeeRecipeWrapper.getIngredients.
		layout.getItemStacks().init(0, true, INPUT_X, SLOT_Y);
		layout.getItemStacks().init(1, false, OUTPUT_X, SLOT_Y);
		IFocus<?> focus = layout.getFocus();
		// The focus is cleared only when the page was opened by looking up an output. The output
		// slot then cycles every count from minimum to maximum instead of showing only the stack
		// that was looked up.
		if (focus != null && focus.getMode() == IFocus.Mode.OUTPUT) {
			layout.getItemStacks().setOverrideDisplayFocus(null);
		}
		layout.getItemStacks().set(ingredients);
		// Slot 2 is not part of the ingredients, so it is set on its own at (18, 28), directly
		// below the input slot.
		if (!pedestal.func_190926_b()) {
			layout.getItemStacks().init(2, true, INPUT_X, 28);
			layout.getItemStacks().set(2, pedestal.func_77946_l());
		}
		// Only the output slot, index 1, gets the range line. Its bounds are read from
		// CareerBeeEffectValues each time the tooltip is built.
		layout.getItemStacks().addTooltipCallback((slot, input, stack, tooltip) -> {
			if (!input && slot == 1) {
				tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.output_range", CareerBeeEffectValues.getCrusherMinOutput(), CareerBeeEffectValues.getCrusherMaxOutput()));
			}
		});
	}
}
