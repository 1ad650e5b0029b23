// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer: here a block's states are its
// sixteen metadata values.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStateContainer {
    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final int meta;

        public StateImplementation(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public float func_185887_b(World world, BlockPos pos) {
            return block.func_176195_g(this, world, pos);
        }

        /**
         * Prints the metadata number, where the game prints the property values, as in
         * block[variant=...].
         */
        @Override
        public String toString() {
            return block.getRegistryName() + (meta == 0 ? "" : "[meta=" + meta + "]");
        }
    }
}
