// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockOre: coal and diamond ore drop their gem, more with fortune.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class BlockOre extends Block {
    public BlockOre() {
        super(Material.field_151576_e);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        String name = String.valueOf(getRegistryName());
        if ("minecraft:coal_ore".equals(name)) {
            return Items.field_151044_h;
        }
        // Only coal and diamond ore give a gem here; lapis, emerald and quartz ore drop
        // themselves, unlike the game.
        return "minecraft:diamond_ore".equals(name) ? Items.field_151045_i : Item.func_150898_a(this);
    }

    @Override
    public int func_149679_a(int fortune, Random random) {
        if (fortune > 0 && func_180660_a(func_176223_P(), random, fortune) != Item.func_150898_a(this)) {
            int bonus = random.nextInt(fortune + 2) - 1;
            return func_149745_a(random) * (Math.max(bonus, 0) + 1);
        }
        return func_149745_a(random);
    }
}
