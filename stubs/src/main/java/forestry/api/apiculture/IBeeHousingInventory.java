// Stand-in for Forestry's forestry.api.apiculture.IBeeHousingInventory: only the members the add-on calls.
package forestry.api.apiculture;

import net.minecraft.item.ItemStack;

public interface IBeeHousingInventory {
    ItemStack getQueen();

    ItemStack getDrone();

    void setQueen(ItemStack stack);

    void setDrone(ItemStack stack);

    /** Adds a product to the housing's output; with all, only when the whole stack fits. */
    boolean addProduct(ItemStack product, boolean all);
}
