// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.ItemTooltipEvent: only the members the add-on calls.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's ItemTooltipEvent extends PlayerEvent; this stub extends Event directly.
 */
public class ItemTooltipEvent extends Event {
    private final ITooltipFlag flags;
    private final ItemStack itemStack;
    private final List<String> toolTip;
    private final EntityPlayer entityPlayer;

    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer entityPlayer, List<String> toolTip, ITooltipFlag flags) {
        this.itemStack = itemStack;
        this.entityPlayer = entityPlayer;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<String> getToolTip() {
        return toolTip;
    }
}
