// Stand-in for bdew lib's net.bdew.lib.covers.ItemCover: an item that sits on a machine's face and acts each tick.
package net.bdew.lib.covers;

import net.bdew.gendustry.machines.apiary.TileApiary;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public abstract class ItemCover extends Item {
    public abstract void tickCover(TileApiary tile, EnumFacing side, ItemStack cover);
}
