// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem: only the members the add-on calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Nothing happens on a tick here; Minecraft's item entity falls, merges with others, ages and
 * despawns at its lifespan.
 */
public class EntityItem extends Entity {
    private int field_70292_b;
    private int field_145804_b;
    private int field_70291_e = 5;
    private String field_145801_f;
    private String field_145802_g;
    public int lifespan = 6000;
    private ItemStack item = ItemStack.field_190927_a;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        this.field_70159_w = Math.random() * 0.2D - 0.1D;
        this.field_70181_x = 0.2D;
        this.field_70179_y = Math.random() * 0.2D - 0.1D;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        // Lifespan stays 6000 here; Forge asks the stack's item for it, which gives 6000 unless
        // the item says otherwise.
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    public void func_174869_p() {
        this.field_145804_b = 10;
    }

    /** Health, Age, PickupDelay, Lifespan, Thrower, Owner and the Item, as the game saves them. */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Health", (short) field_70291_e);
        compound.func_74777_a("Age", (short) field_70292_b);
        compound.func_74777_a("PickupDelay", (short) field_145804_b);
        compound.func_74768_a("Lifespan", lifespan);
        if (field_145802_g != null) {
            compound.func_74778_a("Thrower", field_145802_g);
        }
        if (field_145801_f != null) {
            compound.func_74778_a("Owner", field_145801_f);
        }
        if (!item.func_190926_b()) {
            compound.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.field_70291_e = compound.func_74765_d("Health");
        this.field_70292_b = compound.func_74765_d("Age");
        if (compound.func_74764_b("PickupDelay")) {
            this.field_145804_b = compound.func_74765_d("PickupDelay");
        }
        if (compound.func_74764_b("Owner")) {
            this.field_145801_f = compound.func_74779_i("Owner");
        }
        if (compound.func_74764_b("Thrower")) {
            this.field_145802_g = compound.func_74779_i("Thrower");
        }
        func_92058_a(new ItemStack(compound.func_74775_l("Item")));
        if (item.func_190926_b()) {
            func_70106_y();
        }
        if (compound.func_74764_b("Lifespan")) {
            this.lifespan = compound.func_74762_e("Lifespan");
        }
    }

    @Override
    public String toString() {
        return "EntityItem{" + item + " at " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "}";
    }
}
