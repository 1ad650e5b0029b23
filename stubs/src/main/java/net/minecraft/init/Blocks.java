// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks: only the members the add-on calls.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    static {
        // Loading this class starts registration by itself, whereas Minecraft throws if Blocks is
        // touched before its bootstrap has run.
        Bootstrap.registerBlocksAndItems();
    }

    public static final Block field_150350_a = get("air");
    public static final Block field_150348_b = get("stone");
    public static final Block field_150347_e = get("cobblestone");
    public static final Block field_150357_h = get("bedrock");
    public static final Block field_150354_m = get("sand");
    public static final Block field_150352_o = get("gold_ore");
    public static final Block field_150366_p = get("iron_ore");
    public static final Block field_150365_q = get("coal_ore");
    public static final Block field_150364_r = get("log");
    public static final Block field_150359_w = get("glass");
    public static final Block field_150478_aa = get("torch");
    public static final Block field_150482_ag = get("diamond_ore");
    public static final Block field_150423_aK = get("pumpkin");
    public static final Block field_150417_aV = get("stonebrick");
    public static final Block field_150451_bX = get("redstone_block");

    private static Block get(String name) {
        Block block = Block.func_149684_b(name);
        if (block == null) {
            throw new IllegalStateException("Invalid Block requested: " + name);
        }
        return block;
    }
}
