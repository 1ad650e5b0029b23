// Stand-in for Minecraft 1.12.2's net.minecraft.world.chunk.Chunk: only the members the add-on calls. Block states
// and tile entities of one 16x16 column.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World field_76637_e;
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> field_150816_i = new HashMap<BlockPos, TileEntity>();
    private boolean field_76636_d;

    public Chunk(World world, int x, int z) {
        this.field_76637_e = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public IBlockState func_177435_g(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * Sets the state; null when it was already that state. A tile entity of the old block goes, and a block with a
     * tile entity gets a new one.
     */
    @Nullable
    public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        // Neither breakBlock of the old block nor onBlockAdded of the new one runs here, and the
        // old tile entity goes only when the block changes, unlike Forge, which asks its
        // shouldRefresh.
        IBlockState old = func_177435_g(pos);
        if (old == state) {
            return null;
        }
        BlockPos key = pos.func_185334_h();
        if (state.func_177230_c() == Blocks.field_150350_a) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block && old.func_177230_c().hasTileEntity(old)) {
            field_76637_e.func_175713_t(key);
        }
        if (block.hasTileEntity(state) && func_177424_a(key, EnumCreateEntityType.CHECK) == null) {
            TileEntity tile = block.createTileEntity(field_76637_e, state);
            if (tile != null) {
                field_76637_e.func_175690_a(key, tile);
            }
        }
        return old;
    }

    public Map<BlockPos, TileEntity> func_177434_r() {
        return field_150816_i;
    }

    /** The tile entity there; IMMEDIATE makes one for a block that has one, CHECK and QUEUED only look. */
    @Nullable
    public TileEntity func_177424_a(BlockPos pos, EnumCreateEntityType type) {
        TileEntity tile = field_150816_i.get(pos);
        if (tile != null && tile.func_145837_r()) {
            field_150816_i.remove(pos);
            tile = null;
        }
        // A QUEUED request makes nothing, unlike Minecraft, which queues the position so its tile
        // entity is made later.
        if (tile == null && type == EnumCreateEntityType.IMMEDIATE) {
            IBlockState state = func_177435_g(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                tile = state.func_177230_c().createTileEntity(field_76637_e, state);
                if (tile != null) {
                    field_76637_e.func_175690_a(pos, tile);
                }
            }
        }
        return tile;
    }

    public void func_177426_a(BlockPos pos, TileEntity tile) {
        BlockPos key = pos.func_185334_h();
        tile.func_145834_a(field_76637_e);
        tile.func_174878_a(key);
        // The tile entity is stored even where the block has none, unlike Minecraft, which first
        // checks hasTileEntity.
        TileEntity old = field_150816_i.get(key);
        if (old != null && old != tile) {
            old.func_145843_s();
        }
        tile.func_145829_t();
        field_150816_i.put(key, tile);
    }

    public void func_177425_e(BlockPos pos) {
        if (field_76636_d) {
            TileEntity tile = field_150816_i.remove(pos);
            if (tile != null) {
                tile.func_145843_s();
            }
        }
    }

    public void func_76631_c() {
        field_76636_d = true;
    }

    public void func_76623_d() {
        field_76636_d = false;
    }

    public enum EnumCreateEntityType {
        IMMEDIATE,
        QUEUED,
        CHECK
    }
}
