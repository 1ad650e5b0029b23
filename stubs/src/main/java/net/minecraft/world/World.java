// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: only the members the add-on calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    protected IChunkProvider field_73020_y;
    /** Sky light taken away by the time of day: 0 at noon, 11 at night. */
    public int field_73008_k;
    protected float field_73004_o;
    private long totalWorldTime;

    protected World(boolean client) {
        this.field_72995_K = client;
        this.field_73020_y = func_72970_h();
    }

    protected abstract IChunkProvider func_72970_h();

    public IChunkProvider func_72863_F() {
        return field_73020_y;
    }

    public Chunk func_72964_e(int chunkX, int chunkZ) {
        return field_73020_y.func_186025_d(chunkX, chunkZ);
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && pos.func_177958_n() >= -30000000
                && pos.func_177952_p() >= -30000000 && pos.func_177958_n() < 30000000 && pos.func_177952_p() < 30000000;
    }

    public boolean func_175667_e(BlockPos pos) {
        return isValid(pos) && func_175680_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, true);
    }

    protected boolean func_175680_a(int chunkX, int chunkZ, boolean allowEmpty) {
        return field_73020_y.func_186026_b(chunkX, chunkZ) != null;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return isValid(pos) ? func_175726_f(pos).func_177435_g(pos) : Blocks.field_150350_a.func_176223_P();
    }

    /**
     * The flags are ignored and nothing follows the change, unlike Minecraft, where flag 1 updates
     * neighbors, flag 2 sends the change to clients and light is recomputed.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        return isValid(pos) && func_175726_f(pos).func_177436_a(pos, state) != null;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return isValid(pos) ? func_175726_f(pos).func_177424_a(pos, Chunk.EnumCreateEntityType.IMMEDIATE) : null;
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (isValid(pos) && tile != null && !tile.func_145837_r()) {
            func_175726_f(pos).func_177426_a(pos, tile);
        }
    }

    public void func_175713_t(BlockPos pos) {
        if (isValid(pos)) {
            func_175726_f(pos).func_177425_e(pos);
        }
    }

    public void func_72894_k(float strength) {
        this.field_73004_o = strength;
    }

    public boolean func_72896_J() {
        return field_73004_o > 0.2F;
    }

    public boolean func_175727_C(BlockPos pos) {
        // No biome is asked, so rain falls here in deserts and snowy biomes too, unlike Minecraft,
        // which also checks biome and precipitation height.
        return func_72896_J() && func_175710_j(pos);
    }

    /** Only air from the block up: the stand-in keeps no height map and looks. */
    public boolean func_175710_j(BlockPos pos) {
        for (BlockPos above = pos; above.func_177956_o() < 256; above = above.func_177984_a()) {
            // Any non-air block hides the sky here, glass included, unlike Minecraft's height map,
            // which counts only blocks that stop light.
            if (func_180495_p(above).func_177230_c() != Blocks.field_150350_a) {
                return false;
            }
        }
        return true;
    }

    /** The sky's light at the block; the stand-in's blocks give no light of their own. */
    public int func_175671_l(BlockPos pos) {
        return func_175710_j(pos) ? 15 - field_73008_k : 0;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    public void func_82738_a(long time) {
        this.totalWorldTime = time;
    }

    /** Powered: a block of redstone touches the block. */
    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            if (func_180495_p(pos.func_177972_a(facing)).func_177230_c() == Blocks.field_150451_bX) {
                return true;
            }
        }
        return false;
    }

    /** Adds the entity to the world; false when its chunk is not loaded (players always join). */
    public boolean func_72838_d(Entity entity) {
        int chunkX = MathHelper.func_76128_c(entity.field_70165_t / 16.0D);
        int chunkZ = MathHelper.func_76128_c(entity.field_70161_v / 16.0D);
        // Using func_186026_b also takes the chunk off the unload queue, and forceSpawn and the
        // Forge join event are ignored, unlike the game.
        if (!(entity instanceof EntityPlayer) && field_73020_y.func_186026_b(chunkX, chunkZ) == null) {
            return false;
        }
        field_72996_f.add(entity);
        return true;
    }

    /** The living entities of that class whose boxes meet the box. */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The nearest structure of that name; a plain world has none. */
    @Nullable
    public BlockPos func_190528_a(String structureName, BlockPos position, boolean findUnexplored) {
        return null;
    }
}
