// Stand-in for Forge 1.12.2's net.minecraftforge.items.ItemHandlerHelper: only the members the add-on calls.
package net.minecraftforge.items;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Same item, metadata and NBT tag. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || a.func_77973_b() != b.func_77973_b()
                || a.func_77960_j() != b.func_77960_j()) {
            return false;
        }
        // Capabilities are not compared here, unlike Forge.
        return Objects.equals(a.func_77978_p(), b.func_77978_p());
    }
}
