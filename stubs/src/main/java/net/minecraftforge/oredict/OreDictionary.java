// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreDictionary: only the members the add-on calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Ore names with the stacks registered under them; ids are the order in which names were first used. */
public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final Map<String, List<ItemStack>> ORES = new LinkedHashMap<>();
    private static final List<String> NAMES = new ArrayList<>();

    static {
        initVanillaEntries();
    }

    /** Forge's vanilla entries of the vanilla content held here that the pages read (logs, ores, iron ingots). */
    private static void initVanillaEntries() {
        registerOre("logWood", new ItemStack(Blocks.field_150364_r, 1, WILDCARD_VALUE));
        registerOre("oreGold", new ItemStack(Blocks.field_150352_o));
        registerOre("oreIron", new ItemStack(Blocks.field_150366_p));
        registerOre("oreCoal", new ItemStack(Blocks.field_150365_q));
        registerOre("oreDiamond", new ItemStack(Blocks.field_150482_ag));
        registerOre("ingotIron", new ItemStack(Items.field_151042_j));
    }

    public static synchronized void registerOre(String name, ItemStack ore) {
        if (ore.func_190926_b()) {
            return;
        }
        // No OreRegisterEvent is posted here, unlike Forge, which posts one for each registration.
        entry(name).add(ore.func_77946_l());
    }

    public static List<ItemStack> getOres(String name) {
        return getOres(name, true);
    }

    public static synchronized List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        if (!alwaysCreateEntry && !ORES.containsKey(name)) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(entry(name));
    }

    public static synchronized int getOreID(String name) {
        entry(name);
        return NAMES.indexOf(name);
    }

    public static synchronized String getOreName(int id) {
        return id >= 0 && id < NAMES.size() ? NAMES.get(id) : "Unknown";
    }

    public static synchronized String[] getOreNames() {
        return NAMES.toArray(new String[0]);
    }

    /** The ids of every name that holds this item with its metadata or with WILDCARD_VALUE. */
    public static synchronized int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<>();
        // An empty stack gives an empty array here, unlike Forge, which throws
        // IllegalArgumentException.
        if (!stack.func_190926_b()) {
            for (int id = 0; id < NAMES.size(); id++) {
                for (ItemStack ore : ORES.get(NAMES.get(id))) {
                    if (ore.func_77973_b() == stack.func_77973_b()
                            && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j())) {
                        ids.add(id);
                        break;
                    }
                }
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.func_190926_b() != target.func_190926_b()) {
            return false;
        }
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }

    private static List<ItemStack> entry(String name) {
        List<ItemStack> list = ORES.get(name);
        if (list == null) {
            list = new ArrayList<>();
            ORES.put(name, list);
            NAMES.add(name);
        }
        return list;
    }
}
