// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockStone: only the members the add-on calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class BlockStone extends Block {
    public BlockStone() {
        // Minecraft also sets a STONE default state and the building-blocks creative tab here, but
        // this stub sets only the material.
        super(Material.field_151576_e);
    }

    /** Plain stone drops cobblestone; granite, diorite and andesite drop themselves. */
    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return func_176201_c(state) == EnumType.STONE.func_176642_a()
                ? Item.func_150898_a(Block.func_149684_b("cobblestone")) : Item.func_150898_a(this);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    public enum EnumType {
        STONE(0), GRANITE(1), GRANITE_SMOOTH(2), DIORITE(3), DIORITE_SMOOTH(4), ANDESITE(5), ANDESITE_SMOOTH(6);

        private final int meta;

        EnumType(int meta) {
            this.meta = meta;
        }

        public int func_176642_a() {
            return meta;
        }
    }
}
