// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.RangedAttribute: a named attribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;

    /**
     * Ignores all but name; Minecraft validates the range.
     */
    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        this.name = name;
    }

    @Override
    public String func_111108_a() {
        return name;
    }
}
