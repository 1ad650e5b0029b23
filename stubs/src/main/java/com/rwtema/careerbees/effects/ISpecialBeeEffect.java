// Stand-in for Career Bees's com.rwtema.careerbees.effects.ISpecialBeeEffect: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** An effect a bee swarm fired from the bee gun can carry to a block (items: EffectItemModification). */
public interface ISpecialBeeEffect {
    default boolean canHandleBlock(World world, BlockPos pos, IBeeGenome genome, EnumFacing side) {
        return false;
    }

    /** Acts once on the block the swarm reached; the housing is null for the gun. */
    default boolean handleBlock(World world, BlockPos pos, EnumFacing side, IBeeGenome genome, @Nullable IBeeHousing housing) {
        return false;
    }

    /** Runs each tick while the swarm stays on a block it can handle. */
    default void processingTick(World world, BlockPos pos, IBeeGenome genome, @Nullable IBeeHousing housing, EnumFacing side) {
    }
}
