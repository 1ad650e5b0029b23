/*
 * Builds the honey smelter recipe from every "ingotIron" ore dictionary entry, with the honey
 * ingot as output. read() produces at most one Recipe: the list is empty when the output is empty
 * or when no usable inputs remain. Recipe holds the deduplicated inputs and a count-1 copy of the
 * output, and hands out copies.
 */
package com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter;

import com.rwtema.careerbees.items.ItemIngredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public final class HoneySmelterRecipes {
    private HoneySmelterRecipes() {
    }

    public static List<Recipe> read() {
        return read(OreDictionary.getOres("ingotIron", false), ItemIngredients.IngredientType.INGOTHONEYCOLM.get());
    }

    static List<Recipe> read(Iterable<ItemStack> entries, ItemStack output) {
        if (output.func_190926_b()) {
            return Collections.emptyList();
        }

        List<ItemStack> inputs = new ArrayList<>();
        Map<Item, Set<Integer>> seen = new IdentityHashMap<>();
        for (ItemStack entry : entries) {
            // Empty entries are skipped. The per-item metadata set's add returns false for a
            // repeated (item, metadata) pair, so two entries with the same item and metadata 0
            // yield one input.
            if (entry.func_190926_b() || !seen.computeIfAbsent(entry.func_77973_b(), item -> new HashSet<>()).add(entry.func_77960_j())) {
                continue;
            }
            // A new stack of count 1 is built from the item and metadata alone, so entry counts
            // and NBT are not carried over.
            inputs.add(new ItemStack(entry.func_77973_b(), 1, entry.func_77960_j()));
        }
        if (inputs.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new Recipe(inputs, output));
    }

    public static final class Recipe {
        private final List<ItemStack> inputs;
        private final ItemStack output;

        /**
         * The input list is wrapped without copying and the output is copied at count 1, so
         * callers cannot change the stored stacks through these references.
         */
        private Recipe(List<ItemStack> inputs, ItemStack output) {
            this.inputs = Collections.unmodifiableList(inputs);
            this.output = output.func_77946_l();
            this.output.func_190920_e(1);
        }

        public boolean acceptsInput(ItemStack input) {
            if (input.func_190926_b()) {
                return false;
            }
            for (ItemStack entry : inputs) {
                // The match is non-strict, so wildcard-metadata ore entries accept any damage
                // value of their item.
                if (OreDictionary.itemMatches(entry, input, false)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Each call returns a new mutable list of copies. The wrapper relies on this when it
         * appends a focused stack.
         */
        public List<ItemStack> getInputs() {
            List<ItemStack> copies = new ArrayList<>(inputs.size());
            for (ItemStack input : inputs) {
                copies.add(input.func_77946_l());
            }
            return copies;
        }

        public ItemStack getOutput() {
            return output.func_77946_l();
        }
    }
}
