// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectDigging: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Miner, Fortunate Miner (fortune) and Silky Miner (silk touch): dig a block and keep its drops. */
public class EffectDigging extends EffectBase implements ISpecialBeeEffect {
    public static final EffectDigging INSTANCE = new EffectDigging("miner", false, false);
    public static final EffectDigging INSTANCE_FORTUNE = new EffectDigging("miner.fortune", true, false);
    public static final EffectDigging INSTANCE_SILKY = new EffectDigging("miner.silky", false, true);

    private final boolean fortune;
    private final boolean silky;

    private EffectDigging(String name, boolean fortune, boolean silky) {
        super(name, 40);
        this.fortune = fortune;
        this.silky = silky;
    }

    /** In a housing: digs one random breakable block of the territory. */
    @Override
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
        BlockPos target = randomPosition(getArea(genome, pos, housingModifier, beeModifier), random, candidate -> {
            IBlockState state = world.func_180495_p(candidate);
            return !candidate.equals(pos) && state.func_177230_c() != Blocks.field_150350_a
                    && state.func_185887_b(world, candidate) >= 0F;
        });
        if (target != null) {
            IBlockState state = world.func_180495_p(target);
            digPosition(housing, world, target, state, state.func_177230_c());
        }
    }

    @Override
    public boolean canHandleBlock(World world, BlockPos pos, IBeeGenome genome, EnumFacing side) {
        return world.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a;
    }

    /** The bee gun: digs the block the swarm reached. */
    @Override
    public boolean handleBlock(World world, BlockPos pos, EnumFacing side, IBeeGenome genome, @Nullable IBeeHousing housing) {
        IBlockState state = world.func_180495_p(pos);
        return digPosition(housing, world, pos, state, state.func_177230_c());
    }

    /** Removes the block; its drops go to the housing's products, or into the world without one. */
    public boolean digPosition(@Nullable IBeeHousing housing, World world, BlockPos pos, IBlockState state, Block block) {
        if (block == Blocks.field_150350_a) {
            return false;
        }
        List<ItemStack> drops = silky
                ? Collections.singletonList(new ItemStack(block, 1, block.func_176201_c(state)))
                : block.getDrops(world, pos, state, fortune ? 2 : 0);
        world.func_175698_g(pos);
        IBeeHousingInventory inventory = housing == null ? null : housing.getBeeInventory();
        for (ItemStack drop : drops) {
            if (inventory != null) {
                inventory.addProduct(drop, false);
            } else {
                Block.func_180635_a(world, pos, drop);
            }
        }
        return true;
    }
}
