// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.relauncher.Side: only the members the add-on calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
