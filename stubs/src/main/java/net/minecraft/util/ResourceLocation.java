// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation: only the members the add-on calls.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String resourceName) {
        // A one-letter domain is kept here, so "a:b" gives domain a, unlike Minecraft, which takes
        // the domain only when the colon comes after index 1.
        this(resourceName.contains(":") ? resourceName.substring(0, resourceName.indexOf(':')) : "minecraft",
                resourceName.contains(":") ? resourceName.substring(resourceName.indexOf(':') + 1) : resourceName);
    }

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && field_110626_a.equals(((ResourceLocation) other).field_110626_a)
                && field_110625_b.equals(((ResourceLocation) other).field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other) {
        int i = field_110626_a.compareTo(other.field_110626_a);
        return i != 0 ? i : field_110625_b.compareTo(other.field_110625_b);
    }
}
