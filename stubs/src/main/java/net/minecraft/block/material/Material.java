// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material: the materials the vanilla stand-in blocks use.
package net.minecraft.block.material;

/**
 * These are bare objects here, while the game's materials also carry a map colour and solidity.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151575_d = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151595_p = new Material();
    public static final Material field_151594_q = new Material();
    public static final Material field_151592_s = new Material();
    public static final Material field_151572_C = new Material();

    protected Material() {
    }
}
