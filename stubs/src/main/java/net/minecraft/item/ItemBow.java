// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBow: its durability and enchantability.
package net.minecraft.item;

public class ItemBow extends Item {
    /**
     * Shooting arrows is absent here.
     */
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    @Override
    public int func_77619_b() {
        return 1;
    }
}
