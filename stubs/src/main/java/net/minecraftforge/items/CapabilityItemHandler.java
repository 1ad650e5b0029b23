// Stand-in for Forge 1.12.2's net.minecraftforge.items.CapabilityItemHandler: the item handler capability (Career Bees' stand-in uses it).
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
    /**
     * Set here at once; Forge injects it later.
     */
    public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>("net.minecraftforge.items.IItemHandler");
}
