// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items: only the members the add-on calls.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    static {
        // Loading this class starts registration by itself, whereas Minecraft throws if Items is
        // touched before its bootstrap has run.
        Bootstrap.registerBlocksAndItems();
    }

    public static final Item field_190931_a = get("air");
    public static final Item field_151035_b = get("iron_pickaxe");
    public static final Item field_151034_e = get("apple");
    public static final Item field_151031_f = get("bow");
    public static final Item field_151044_h = get("coal");
    public static final Item field_151045_i = get("diamond");
    public static final Item field_151042_j = get("iron_ingot");
    public static final Item field_151043_k = get("gold_ingot");
    public static final Item field_151048_u = get("diamond_sword");
    public static final Item field_151007_F = get("string");
    public static final Item field_151016_H = get("gunpowder");
    public static final Item field_151015_O = get("wheat");
    public static final Item field_151025_P = get("bread");
    public static final Item field_151030_Z = get("iron_chestplate");
    public static final Item field_151147_al = get("porkchop");
    public static final Item field_151157_am = get("cooked_porkchop");
    public static final Item field_151159_an = get("painting");
    public static final Item field_151117_aB = get("milk_bucket");
    public static final Item field_151121_aF = get("paper");
    public static final Item field_151122_aG = get("book");
    public static final Item field_151112_aM = get("fishing_rod");
    public static final Item field_151115_aP = get("fish");
    public static final Item field_151101_aQ = get("cooked_fish");
    public static final Item field_151103_aS = get("bone");
    public static final Item field_151082_bd = get("beef");
    public static final Item field_151083_be = get("cooked_beef");
    public static final Item field_151076_bf = get("chicken");
    public static final Item field_151077_bg = get("cooked_chicken");
    public static final Item field_151078_bh = get("rotten_flesh");
    public static final Item field_151068_bn = get("potion");
    public static final Item field_151063_bx = get("spawn_egg");
    public static final Item field_151164_bB = get("written_book");
    public static final Item field_151166_bC = get("emerald");
    public static final Item field_151172_bF = get("carrot");
    public static final Item field_151174_bG = get("potato");
    public static final Item field_151168_bH = get("baked_potato");
    public static final Item field_151144_bL = get("skull");
    public static final Item field_151134_bR = get("enchanted_book");
    public static final Item field_179561_bm = get("mutton");
    public static final Item field_179557_bn = get("cooked_mutton");
    public static final Item field_185159_cQ = get("shield");

    private static Item get(String name) {
        Item item = Item.func_111206_d(name);
        if (item == null) {
            throw new IllegalStateException("Invalid Item requested: " + name);
        }
        return item;
    }
}
