/*
 * Builds the Crusher Bee recipe list from careerbees' ORE_TO_DUST conversion. It walks every item,
 * tries each metadata value from getMetadata, and files each valid input under its output. Outputs
 * that match after being set to count 1 share one Recipe. Groups keep the order in which they are
 * first seen, and the result is an unmodifiable list.
 */
package com.brimemex.capnsbeeaddon.compat.jei.CrusherBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.rwtema.careerbees.recipes.OreConversion;
import com.rwtema.careerbees.recipes.OreRecipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class CrusherBeeRecipes {
	private CrusherBeeRecipes() {
	}

	/**
	 * The public form walks the Forge item registry. The package-private overload accepts any
	 * Iterable of items.
	 */
	public static List<Recipe> read() {
		return read(ForgeRegistries.ITEMS);
	}

	// Groups all ore-to-dust conversions by their single-item output.
	static List<Recipe> read(Iterable<Item> items) {
		OreConversion conversion = OreRecipes.ORE_TO_DUST;
		// The key is the output's serialized NBT taken after the count is set to 1. Outputs that
		// differ only in count therefore share one Recipe, and LinkedHashMap keeps groups in
		// first-seen order.
		Map<NBTTagCompound, Recipe> recipes = new LinkedHashMap<>();
		for (Item item : items) {
			// Failures are caught per item: the item is logged and skipped. Inputs it added before
			// the failure stay in their groups.
			try {
				for (int meta : getMetadata(item, conversion)) {
					ItemStack input = new ItemStack(item, 1, meta);
					if (input.func_190926_b() || !conversion.isValid(input)) {
						continue;
					}
					ItemStack output = conversion.get(input);
					if (output.func_190926_b()) {
						continue;
					}
					output.func_190920_e(1);
					NBTTagCompound key = output.serializeNBT();
					Recipe existing = recipes.get(key);
					if (existing == null) {
						existing = new Recipe(output);
						recipes.put(key, existing);
					}
					// Within one item, each metadata value comes from a set, so that item adds a
					// given variant at most once.
					existing.inputs.add(input);
				}
			} catch (RuntimeException | LinkageError exception) {
				CapnsBeeAddon.LOGGER.warn("Cannot display Crusher Bee recipes for {}", item.getRegistryName(), exception);
			}
		}
		return Collections.unmodifiableList(new ArrayList<>(recipes.values()));
	}

	/**
	 * Variants are gathered only when func_77614_k is true, and only those for which func_77942_o
	 * is false. LinkedHashSet drops repeated metadata values.
	 */
	private static Set<Integer> getMetadata(Item item, OreConversion conversion) {
		Set<Integer> metadata = new LinkedHashSet<>();
		if (item.func_77614_k()) {
			for (ItemStack variant : conversion.getStacks(item)) {
				if (!variant.func_77942_o()) {
					metadata.add(variant.func_77960_j());
				}
			}
		}
		// Falls back to metadata 0 when no untagged variants were found.
		if (metadata.isEmpty()) {
			metadata.add(0);
		}
		return metadata;
	}

	/**
	 * Each getter returns fresh results of func_77946_l, so what callers do to the returned stacks
	 * or list does not touch the stored inputs list.
	 */
	public static final class Recipe {
		private final List<ItemStack> inputs = new ArrayList<>();
		private final ItemStack output;

		private Recipe(ItemStack output) {
			this.output = output.func_77946_l();
		}

		public List<ItemStack> getInputs() {
			List<ItemStack> result = new ArrayList<>(inputs.size());
			for (ItemStack input : inputs) {
				result.add(input.func_77946_l());
			}
			return result;
		}

		public ItemStack getOutput() {
			return output.func_77946_l();
		}
	}
}
