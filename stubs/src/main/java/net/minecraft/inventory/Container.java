// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container: the server-synchronised side of a GUI.
package net.minecraft.inventory;

/**
 * Has none of Minecraft's slots or listeners.
 */
public abstract class Container {
}
