// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttribute: only the members the add-on calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
}
