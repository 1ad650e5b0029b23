// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnchantmentHelper: only the members the add-on calls.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

public class EnchantmentHelper {
    /** Enchants the stack as an enchanting table at that level would; a book becomes an enchanted book. */
    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean allowTreasure) {
        List<EnchantmentData> chosen = func_77513_b(random, stack, level, allowTreasure);
        boolean book = stack.func_77973_b() == Items.field_151122_aG;
        if (book) {
            stack = new ItemStack(Items.field_151134_bR);
        }
        for (EnchantmentData data : chosen) {
            if (book) {
                ItemEnchantedBook.func_92115_a(stack, data);
            } else {
                stack.func_77966_a(data.field_76302_b, data.field_76303_c);
            }
        }
        return stack;
    }

    public static List<EnchantmentData> func_77513_b(Random random, ItemStack stack, int level, boolean allowTreasure) {
        List<EnchantmentData> chosen = new ArrayList<EnchantmentData>();
        int enchantability = stack.func_77973_b().getItemEnchantability(stack);
        if (enchantability <= 0) {
            return chosen;
        }
        level = level + 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
        float spread = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
        level = MathHelper.func_76125_a(Math.round((float) level + (float) level * spread), 1, Integer.MAX_VALUE);
        List<EnchantmentData> candidates = func_185291_a(level, stack, allowTreasure);
        while (!candidates.isEmpty()) {
            EnchantmentData picked = pick(random, candidates);
            chosen.add(picked);
            for (int i = candidates.size() - 1; i >= 0; i--) {
                if (candidates.get(i).field_76302_b == picked.field_76302_b) {
                    candidates.remove(i);
                }
            }
            if (random.nextInt(50) > level) {
                break;
            }
            level /= 2;
        }
        return chosen;
    }

    public static List<EnchantmentData> func_185291_a(int level, ItemStack stack, boolean allowTreasure) {
        List<EnchantmentData> found = new ArrayList<EnchantmentData>();
        boolean book = stack.func_77973_b() == Items.field_151122_aG;
        // Walks only the nine enchantments this stub registers; Minecraft walks every registered
        // enchantment.
        for (Enchantment enchantment : Enchantment.REGISTRY) {
            if ((!enchantment.func_185261_e() || allowTreasure)
                    && (book || enchantment.field_77351_y.func_77557_a(stack.func_77973_b()))) {
                for (int i = enchantment.func_77325_b(); i > enchantment.func_77319_d() - 1; i--) {
                    if (level >= enchantment.func_77321_a(i) && level <= enchantment.func_77317_b(i)) {
                        found.add(new EnchantmentData(enchantment, i));
                        break;
                    }
                }
            }
        }
        return found;
    }

    private static EnchantmentData pick(Random random, List<EnchantmentData> candidates) {
        int total = 0;
        for (EnchantmentData data : candidates) {
            total += data.field_76302_b.weight;
        }
        int roll = random.nextInt(total);
        for (EnchantmentData data : candidates) {
            roll -= data.field_76302_b.weight;
            if (roll < 0) {
                return data;
            }
        }
        return candidates.get(0);
    }
}
