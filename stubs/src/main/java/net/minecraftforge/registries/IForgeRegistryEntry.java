// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry: a game object's registry name.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    /** The base of blocks and items: the name is set once, before registration. */
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        public final T setRegistryName(String name) {
            // A name without a domain gets minecraft here, through ResourceLocation; Forge uses
            // the active mod's id.
            return setRegistryName(new ResourceLocation(name));
        }

        public final T setRegistryName(String domain, String path) {
            return setRegistryName(new ResourceLocation(domain, path));
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) {
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                        + name + " Old: " + registryName);
            }
            registryName = name;
            return (T) this;
        }

        @Override
        @Nullable
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
