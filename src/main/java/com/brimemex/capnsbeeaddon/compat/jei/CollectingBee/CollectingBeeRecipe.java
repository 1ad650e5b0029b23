/*
 * Describes the Collecting Bee effect as a recipe with no items. getInput returns field_190927_a,
 * acceptsInput turns down every stack, and getIngredients leaves the ingredients untouched.
 * setRecipe passes the ingredients to the layout unchanged, and drawInfo writes one centred line
 * of description at y 32.
 */
package com.brimemex.capnsbeeaddon.compat.jei.CollectingBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class CollectingBeeRecipe implements BeeEffectRecipe {
	public static final String UID = "capnsbeeaddon.collecting_bee";
	/**
	 * Nothing in this class reads this public constant.
	 */
	public static final int BASE_TICKS = 20;

	@Override
	public ItemStack getInput() {
		return ItemStack.field_190927_a;
	}

	@Override
	public boolean acceptsInput(ItemStack stack) {
		// The answer is false for every stack, so no stack is ever matched as this recipe's input.
		return false;
	}

	@Override
	public void getIngredients(IIngredients ingredients) {
	}

	@Override
	public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
		layout.getItemStacks().set(ingredients);
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
		String text = I18n.func_135052_a("jei.capnsbeeaddon.collecting.description");
		// The text is one unwrapped line centred by width: text 100 pixels wide in a width of 160
		// starts at x 30.
		minecraft.field_71466_p.func_78276_b(text, (recipeWidth - minecraft.field_71466_p.func_78256_a(text)) / 2, 32, 0x808080);
	}
}
