// Stand-in for Minecraft 1.12.2's net.minecraft.util.ITickable: a tile entity that updates every tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
