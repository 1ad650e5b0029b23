// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionUtils: only the members the add-on calls.
package net.minecraft.potion;

import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionUtils {
    /** Writes the type's name under the stack's "Potion" key; the empty type removes it. */
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (type == PotionTypes.field_185229_a) {
            if (stack.func_77942_o()) {
                // Leaves an emptied tag on the stack; the game then clears it to null.
                stack.func_77978_p().func_82580_o("Potion");
            }
            return stack;
        }
        NBTTagCompound compound = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        compound.func_74778_a("Potion", type.getRegistryName().toString());
        stack.func_77982_d(compound);
        return stack;
    }
}
