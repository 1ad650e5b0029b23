// Stand-in for Minecraft 1.12.2's net.minecraft.init.Bootstrap: registers the vanilla content once.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.FurnaceRecipes;

public class Bootstrap {
    private static boolean alreadyRegistered;

    /** Registers the vanilla blocks and items, then loads furnace recipes, villager trades, potion types and enchantments. */
    public static void func_151354_b() {
        // Only blocks and items are registered here; Minecraft's bootstrap also sets up sounds,
        // biomes, dispenser behaviours and more.
        registerBlocksAndItems();
        Object[] content = {Blocks.field_150350_a, Items.field_190931_a, FurnaceRecipes.func_77602_a(),
                EntityVillager.field_175561_bA, PotionTypes.field_185229_a, Enchantment.func_185262_c(0)};
    }

    /** Also run by Blocks and Items before they look their content up. */
    static synchronized void registerBlocksAndItems() {
        if (!alreadyRegistered) {
            alreadyRegistered = true;
            Block.func_149671_p();
            Item.func_150900_l();
        }
    }
}
