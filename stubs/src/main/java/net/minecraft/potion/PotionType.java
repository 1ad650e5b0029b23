// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionType: a named potion type.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class PotionType {
    private ResourceLocation registryName;

    /**
     * Unlike Forge, a second name replaces the first here instead of throwing.
     */
    public final PotionType setRegistryName(String name) {
        this.registryName = new ResourceLocation(name);
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
