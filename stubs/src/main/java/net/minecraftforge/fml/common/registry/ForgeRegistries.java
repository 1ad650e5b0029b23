// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.ForgeRegistries: only the members the add-on calls.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block::getRegistryName);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item::getRegistryName);

    /** Entries keyed by the registry name they carry when registered, in registration order. */
    private static final class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Function<V, ResourceLocation> nameOf;

        Registry(Function<V, ResourceLocation> nameOf) {
            this.nameOf = nameOf;
        }

        @Override
        public void register(V value) {
            ResourceLocation name = nameOf.apply(value);
            if (name == null) {
                throw new NullPointerException("Can't use a null-name for the registry, object " + value);
            }
            entries.put(name, value);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return entries.containsKey(key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // Unknown keys give null in both registries here, unlike Forge, where BLOCKS gives its
            // default, air.
            return entries.get(key);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return entries.containsValue(value) ? nameOf.apply(value) : null;
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            return Collections.unmodifiableSet(entries.keySet());
        }

        @Override
        public Collection<V> getValuesCollection() {
            return Collections.unmodifiableCollection(entries.values());
        }

        @Override
        public Iterator<V> iterator() {
            return getValuesCollection().iterator();
        }
    }
}
