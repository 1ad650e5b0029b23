/*
 * Wraps one Clockwork Engine stack as a JEI recipe that shows the engine at counts one and two on
 * both the input side and the output side. The constructor keeps its own stack, made with
 * func_77946_l and set to count 1. quantities builds the two-stack list from that stack each time
 * it is called. getIngredients fills one input slot and one output slot with that list. setRecipe
 * places the slots and adds a tooltip, and drawInfo centres a wrapped description below them.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ClockworkBee;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class ClockworkBeeRecipe implements IRecipeWrapper {
	public static final String UID = "capnsbeeaddon.clockwork_bee";

	private final ItemStack engine;

	/**
	 * The exception is the only check on the argument. A stack that passes is held with count 1,
	 * so quantities always starts from one.
	 */
	public ClockworkBeeRecipe(ItemStack engine) {
		if (engine.func_190926_b()) {
			throw new IllegalArgumentException("Missing Clockwork Engine");
		}

		this.engine = engine.func_77946_l();
		this.engine.func_190920_e(1);
	}

	/**
	 * Both entries come from func_77946_l of the stored engine, and only the second gets count 2.
	 * A new list is built on each call, so the input and output lists are never the same List
	 * object.
	 */
	private List<ItemStack> quantities() {
		ItemStack single = engine.func_77946_l();
		ItemStack doubled = engine.func_77946_l();
		doubled.func_190920_e(2);
		return Arrays.asList(single, doubled);
	}

	@Override
	public void getIngredients(IIngredients ingredients) {
		// Each side gets a single slot holding both counts, so JEI cycles between one engine and
		// two engines in each slot.
		ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(quantities()));
		ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(quantities()));
	}

	public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
		IGuiItemStackGroup items = layout.getItemStacks();
		items.init(0, true, 18, 8);
		items.init(1, false, 124, 8);
		// Clearing the display focus makes both slots show the full list even when the page was
		// opened by looking up one stack.
		items.setOverrideDisplayFocus(null);
		items.set(ingredients);
		// The callback ignores slot and input, so every slot gets the same engine line.
		items.addTooltipCallback((slot, input, stack, tooltip) -> {
			tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.clockwork.engine"));
		});
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
		int y = 30;
		for (String line : minecraft.field_71466_p.func_78271_c(I18n.func_135052_a("jei.capnsbeeaddon.clockwork.description"), recipeWidth)) {
			minecraft.field_71466_p.func_78276_b(line, (recipeWidth - minecraft.field_71466_p.func_78256_a(line)) / 2, y, 0x808080);
			y += minecraft.field_71466_p.field_78288_b;
		}
	}
}
