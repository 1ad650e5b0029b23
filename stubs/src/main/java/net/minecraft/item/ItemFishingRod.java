// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFishingRod: its durability and enchantability.
package net.minecraft.item;

public class ItemFishingRod extends Item {
    /**
     * Casting a hook is absent here.
     */
    public ItemFishingRod() {
        this.field_77777_bU = 1;
        this.func_77656_e(64);
    }

    @Override
    public int func_77619_b() {
        return 1;
    }
}
