// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment: a few vanilla enchantments with their
// ids, rarity weights, levels and enchantability ranges.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

public class Enchantment {
    static final List<Enchantment> REGISTRY = new ArrayList<Enchantment>();

    static {
        new Enchantment(0, "protect.all", 10, EnumEnchantmentType.ARMOR, 4, 1, 11, 11, false);
        new Enchantment(16, "damage.all", 10, EnumEnchantmentType.WEAPON, 5, 1, 11, 20, false);
        new Enchantment(21, "lootBonus", 2, EnumEnchantmentType.WEAPON, 3, 15, 9, 50, false);
        new Enchantment(32, "digging", 10, EnumEnchantmentType.DIGGER, 5, 1, 10, 50, false);
        new Enchantment(34, "durability", 5, EnumEnchantmentType.BREAKABLE, 3, 5, 8, 50, false);
        new Enchantment(35, "lootBonusDigger", 2, EnumEnchantmentType.DIGGER, 3, 15, 9, 50, false);
        new Enchantment(48, "arrowDamage", 10, EnumEnchantmentType.BOW, 5, 1, 10, 15, false);
        new Enchantment(61, "lootBonusFishing", 2, EnumEnchantmentType.FISHING_ROD, 3, 15, 9, 50, false);
        new Enchantment(70, "mending", 2, EnumEnchantmentType.BREAKABLE, 1, 25, 25, 50, true);
    }

    private final int id;
    private final String name;
    final int weight;
    public final EnumEnchantmentType field_77351_y;
    private final int maxLevel;
    private final int minBase;
    private final int perLevel;
    private final int range;
    private final boolean treasure;

    private Enchantment(int id, String name, int weight, EnumEnchantmentType type, int maxLevel, int minBase,
                        int perLevel, int range, boolean treasure) {
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.field_77351_y = type;
        this.maxLevel = maxLevel;
        this.minBase = minBase;
        this.perLevel = perLevel;
        this.range = range;
        this.treasure = treasure;
        REGISTRY.add(this);
    }

    public static int func_185258_b(Enchantment enchantment) {
        return enchantment == null ? -1 : enchantment.id;
    }

    public static Enchantment func_185262_c(int id) {
        for (Enchantment enchantment : REGISTRY) {
            if (enchantment.id == id) {
                return enchantment;
            }
        }
        return null;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77325_b() {
        return maxLevel;
    }

    public int func_77321_a(int level) {
        return minBase + (level - 1) * perLevel;
    }

    /**
     * The band's top is this enchantment's own minimum plus range; for digging, durability and the
     * three lootBonus entries Minecraft instead adds 50 to 1 + level * 10, so lootBonus level 1
     * ends at 61 there but 65 here.
     */
    public int func_77317_b(int level) {
        return func_77321_a(level) + range;
    }

    public boolean func_185261_e() {
        return treasure;
    }

    public String func_77320_a() {
        return "enchantment." + name;
    }
}
