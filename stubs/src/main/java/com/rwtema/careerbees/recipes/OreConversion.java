// Stand-in for Career Bees's com.rwtema.careerbees.recipes.OreConversion: only the members the add-on calls.
package com.rwtema.careerbees.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Converts by ore dictionary name: an entry of "<input prefix>X" becomes the first entry of "<output prefix>X". */
public class OreConversion {
    private final String inputPrefix;
    private final String outputPrefix;

    public OreConversion(String inputPrefix, String outputPrefix) {
        this.inputPrefix = inputPrefix;
        this.outputPrefix = outputPrefix;
    }

    public boolean isValid(ItemStack stack) {
        return !get(stack).func_190926_b();
    }

    /** A single output item, or empty when the stack has no conversion. */
    public ItemStack get(ItemStack stack) {
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        for (int id : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(id);
            if (name.startsWith(inputPrefix) && name.length() > inputPrefix.length()) {
                List<ItemStack> outputs = OreDictionary.getOres(outputPrefix + name.substring(inputPrefix.length()), false);
                if (!outputs.isEmpty()) {
                    ItemStack output = outputs.get(0).func_77946_l();
                    output.func_190920_e(1);
                    if (output.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
                        output.func_77964_b(0);
                    }
                    return output;
                }
            }
        }
        return ItemStack.field_190927_a;
    }

    /** The ore dictionary input entries of one item. */
    public List<ItemStack> getStacks(Item item) {
        List<ItemStack> stacks = new ArrayList<>();
        for (String name : OreDictionary.getOreNames()) {
            if (name.startsWith(inputPrefix)) {
                for (ItemStack ore : OreDictionary.getOres(name, false)) {
                    if (ore.func_77973_b() == item) {
                        stacks.add(ore.func_77946_l());
                    }
                }
            }
        }
        return stacks;
    }
}
