// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase: only the members the add-on calls.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTBase && func_74732_a() == ((NBTBase) other).func_74732_a();
    }

    @Override
    public int hashCode() {
        return func_74732_a();
    }
}
