// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.Capability: only the members the add-on calls.
package net.minecraftforge.common.capabilities;

/** A capability key; TileEntity.getCapability returns the handler of type T for it. */
public class Capability<T> {
    private final String name;

    /**
     * Forge's constructor also takes a storage and a default-instance factory; this one takes only
     * the name.
     */
    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}
