// Stand-in for Minecraft 1.12.2's net.minecraft.init.PotionTypes: only the members the add-on calls.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    /**
     * Made here, not fetched from Minecraft's registry.
     */
    public static final PotionType field_185229_a = new PotionType().setRegistryName("empty");
    public static final PotionType field_185220_C = new PotionType().setRegistryName("regeneration");
}
