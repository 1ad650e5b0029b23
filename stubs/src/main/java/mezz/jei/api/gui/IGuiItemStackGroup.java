// Stand-in for JEI 4's mezz.jei.api.gui.IGuiItemStackGroup: only the members the add-on calls.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);
}
