/*
 * Turns one CrusherBeeRecipes.Recipe into JEI ingredients. All grouped inputs go into a single
 * input slot. The output slot holds one stack per count in the range given by
 * CareerBeeEffectValues, and the bounds are read again on every call.
 */
package com.brimemex.capnsbeeaddon.compat.jei.CrusherBee;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

public final class CrusherBeeRecipeWrapper implements IRecipeWrapper {
	private final CrusherBeeRecipes.Recipe recipe;

	public CrusherBeeRecipeWrapper(CrusherBeeRecipes.Recipe recipe) {
		this.recipe = recipe;
	}

	@Override
	public void getIngredients(IIngredients ingredients) {
		ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(recipe.getInputs()));
		List<ItemStack> outputs = new ArrayList<>();
		int minimum = CareerBeeEffectValues.getCrusherMinOutput();
		int maximum = CareerBeeEffectValues.getCrusherMaxOutput();
		// The bounds are inclusive: minimum 1 and maximum 3 give three stacks with counts 1, 2 and
		// 3. If minimum is above maximum, the list is empty.
		for (int count = minimum; count <= maximum; count++) {
			// getOutput is called again for each count, so each count is set on the stack returned
			// by that call.
			ItemStack output = recipe.getOutput();
			output.func_190920_e(count);
			outputs.add(output);
		}
		ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(outputs));
	}
}
