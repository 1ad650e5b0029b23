// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block: only the members the add-on calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    protected static final Random RANDOM = new Random();
    protected float field_149782_v;
    protected final Material field_149764_J;
    private final IBlockState[] states = new IBlockState[16];
    private String field_149770_b;

    public Block(Material material) {
        this.field_149764_J = material;
        for (int meta = 0; meta < 16; meta++) {
            states[meta] = new BlockStateContainer.StateImplementation(this, meta);
        }
    }

    /** Creates the vanilla blocks the stand-ins name and registers them under their real names. */
    public static void func_149671_p() {
        // Only these fifteen blocks are registered in this stub, whereas vanilla registers every
        // block it has.
        register("air", new Block(Material.field_151579_a), 0.0F, "air");
        register("stone", new BlockStone(), 1.5F, "stone");
        register("cobblestone", new Block(Material.field_151576_e), 2.0F, "stonebrick");
        register("bedrock", new Block(Material.field_151576_e).func_149722_s(), -1.0F, "bedrock");
        register("sand", new Block(Material.field_151595_p), 0.5F, "sand");
        register("gold_ore", new BlockOre(), 3.0F, "oreGold");
        register("iron_ore", new BlockOre(), 3.0F, "oreIron");
        register("coal_ore", new BlockOre(), 3.0F, "oreCoal");
        register("log", new Block(Material.field_151575_d), 2.0F, "log");
        register("glass", new Block(Material.field_151592_s), 0.3F, "glass");
        register("torch", new Block(Material.field_151594_q), 0.0F, "torch");
        register("diamond_ore", new BlockOre(), 3.0F, "oreDiamond");
        register("pumpkin", new Block(Material.field_151572_C), 1.0F, "pumpkin");
        register("stonebrick", new Block(Material.field_151576_e), 1.5F, "stonebricksmooth");
        register("redstone_block", new Block(Material.field_151576_e), 5.0F, "blockRedstone");
    }

    private static void register(String name, Block block, float hardness, String unlocalizedName) {
        block.field_149782_v = hardness;
        block.func_149663_c(unlocalizedName).setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
    }

    @Nullable
    public static Block func_149684_b(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
    }

    public final IBlockState func_176223_P() {
        return states[0];
    }

    /**
     * Here each of the sixteen per-meta states maps back to its own index, whereas vanilla gives 0
     * for a block without properties and throws for any other block.
     */
    public int func_176201_c(IBlockState state) {
        for (int meta = 0; meta < 16; meta++) {
            if (states[meta] == state) {
                return meta;
            }
        }
        throw new IllegalArgumentException("Not a state of this block: " + state);
    }

    protected Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        return this;
    }

    protected Block func_149722_s() {
        return func_149711_c(-1.0F);
    }

    /** Hardness; -1 for an unbreakable block such as bedrock. */
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** What breaking the block drops, with that fortune level. */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int count = func_149679_a(fortune, random);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, random, fortune);
            if (item != Items.field_190931_a) {
                drops.add(new ItemStack(item, 1, func_180651_a(state)));
            }
        }
        return drops;
    }

    /** Drops the stack as an item entity near the block's centre, on the server side. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Vanilla also requires the doTileDrops game rule to be on and no block snapshots to be
        // restoring, but this stub drops whenever it runs on the server with a non-empty stack.
        if (!world.field_72995_K && !stack.func_190926_b()) {
            double x = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double y = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            double z = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
            EntityItem entity = new EntityItem(world, pos.func_177958_n() + x, pos.func_177956_o() + y,
                    pos.func_177952_p() + z, stack);
            entity.func_174869_p();
            world.func_72838_d(entity);
        }
    }

    public boolean hasTileEntity(IBlockState state) {
        // This is always false in this stub, whereas Forge answers true for a block that
        // implements ITileEntityProvider.
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        // This is always null here, whereas Forge builds the tile through ITileEntityProvider when
        // the block implements it.
        return null;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
