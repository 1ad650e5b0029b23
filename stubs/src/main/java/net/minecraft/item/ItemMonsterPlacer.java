// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemMonsterPlacer: only the members the add-on calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ItemMonsterPlacer extends Item {
    /**
     * Spawning the entity on use is absent here.
     */
    public ItemMonsterPlacer() {
    }

    /** Stores the entity id under the stack's EntityTag. */
    public static void func_185078_a(ItemStack stack, ResourceLocation entityId) {
        NBTTagCompound compound = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagCompound entityTag = new NBTTagCompound();
        entityTag.func_74778_a("id", entityId.toString());
        compound.func_74782_a("EntityTag", entityTag);
        stack.func_77982_d(compound);
    }

    @Nullable
    public static ResourceLocation func_190908_h(ItemStack stack) {
        NBTTagCompound compound = stack.func_77978_p();
        if (compound == null || !compound.func_150297_b("EntityTag", 10)) {
            return null;
        }
        NBTTagCompound entityTag = compound.func_74775_l("EntityTag");
        if (!entityTag.func_150297_b("id", 8)) {
            return null;
        }
        String id = entityTag.func_74779_i("id");
        ResourceLocation location = new ResourceLocation(id);
        if (!id.contains(":")) {
            entityTag.func_74778_a("id", location.toString());
        }
        return location;
    }
}
