// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood: only the members the add-on calls.
package net.minecraft.item;

public class ItemFood extends Item {
    private final int healAmount;

    /**
     * Saturation and the wolf flag are dropped here.
     */
    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
    }

    public ItemFood(int amount, boolean isWolfFood) {
        this(amount, 0.6F, isWolfFood);
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }
}
