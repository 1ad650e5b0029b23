// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.FurnaceRecipes: only the members the add-on calls,
// with the vanilla smelting entries for the stand-in items.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> field_77604_b = new LinkedHashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> field_77605_c = new LinkedHashMap<ItemStack, Float>();

    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
    }

    /**
     * Registers only part of the vanilla smelting table; the game also smelts, for example,
     * netherrack, cactus and raw fish.
     */
    private FurnaceRecipes() {
        func_151393_a(Blocks.field_150366_p, new ItemStack(Items.field_151042_j), 0.7F);
        func_151393_a(Blocks.field_150352_o, new ItemStack(Items.field_151043_k), 1.0F);
        func_151393_a(Blocks.field_150482_ag, new ItemStack(Items.field_151045_i), 1.0F);
        func_151393_a(Blocks.field_150354_m, new ItemStack(Blocks.field_150359_w), 0.1F);
        func_151396_a(Items.field_151147_al, new ItemStack(Items.field_151157_am), 0.35F);
        func_151396_a(Items.field_151082_bd, new ItemStack(Items.field_151083_be), 0.35F);
        func_151396_a(Items.field_151076_bf, new ItemStack(Items.field_151077_bg), 0.35F);
        func_151396_a(Items.field_179561_bm, new ItemStack(Items.field_179557_bn), 0.35F);
        func_151393_a(Blocks.field_150347_e, new ItemStack(Blocks.field_150348_b), 0.1F);
        func_151394_a(new ItemStack(Blocks.field_150417_aV, 1, 0), new ItemStack(Blocks.field_150417_aV, 1, 2), 0.1F);
        func_151396_a(Items.field_151174_bG, new ItemStack(Items.field_151168_bH), 0.35F);
        func_151394_a(new ItemStack(Items.field_151115_aP, 1, 0), new ItemStack(Items.field_151101_aQ, 1, 0), 0.35F);
        func_151394_a(new ItemStack(Items.field_151115_aP, 1, 1), new ItemStack(Items.field_151101_aQ, 1, 1), 0.35F);
        func_151393_a(Blocks.field_150364_r, new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
        func_151393_a(Blocks.field_150365_q, new ItemStack(Items.field_151044_h), 0.1F);
    }

    /** Smelts every metadata of the block's item (wildcard 32767). */
    public void func_151393_a(Block input, ItemStack output, float experience) {
        func_151396_a(Item.func_150898_a(input), output, experience);
    }

    public void func_151396_a(Item input, ItemStack output, float experience) {
        func_151394_a(new ItemStack(input, 1, 32767), output, experience);
    }

    public void func_151394_a(ItemStack input, ItemStack output, float experience) {
        // A conflicting input is dropped silently here, while Forge's class also logs the ignored
        // recipe.
        if (!func_151395_a(input).func_190926_b()) {
            return;
        }
        field_77604_b.put(input, output);
        field_77605_c.put(output, experience);
    }

    /** The result for the stack: the first entry with the same item and the same or wildcard metadata. */
    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> entry : field_77604_b.entrySet()) {
            if (func_151397_a(stack, entry.getKey())) {
                return entry.getValue();
            }
        }
        return ItemStack.field_190927_a;
    }

    private boolean func_151397_a(ItemStack stack, ItemStack pattern) {
        return pattern.func_77973_b() == stack.func_77973_b()
                && (pattern.func_77960_j() == 32767 || pattern.func_77960_j() == stack.func_77960_j());
    }

    public Map<ItemStack, ItemStack> func_77599_b() {
        return field_77604_b;
    }
}
