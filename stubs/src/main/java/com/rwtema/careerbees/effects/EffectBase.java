// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectBase: a career effect allele with a work rate.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IAlleleBeeEffect;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;
import forestry.apiculture.genetics.BeeRoot;
import forestry.core.genetics.EffectData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

public class EffectBase implements IAlleleBeeEffect {
    protected final String name;
    /** Work ticks between two performEffect calls at speed and production 1. */
    protected final int baseTicks;

    public EffectBase(String name, int baseTicks) {
        this.name = name;
        this.baseTicks = baseTicks;
        BeeRoot.registerAllele(this);
    }

    @Override
    public String getUID() {
        return "careerbees.effect." + name;
    }

    @Override
    public String getUnlocalizedName() {
        return "careerbees.allele.effect." + name;
    }

    /** Arguments of the analyzer description ("<unlocalized name>.desc"). */
    public Object[] getDescriptionArgs(IBeeGenome genome) {
        return new Object[0];
    }

    @Override
    public IEffectData doEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing) {
        return doEffectBase(genome, storedData, housing, IEffectSettingsHolder.DEFAULT_INSTANCE);
    }

    /** Counts work ticks, scaled by speed and production, and performs the effect every baseTicks. */
    public IEffectData doEffectBase(IBeeGenome genome, IEffectData storedData, IBeeHousing housing,
                                    IEffectSettingsHolder settings) {
        World world = housing.getWorldObj();
        if (world == null || world.field_72995_K) {
            return storedData;
        }
        IEffectData data = storedData == null ? new EffectData(1) : storedData;
        IBeeModifier housingModifier = BeeManager.beeRoot.createBeeHousingModifier(housing);
        IBeeModifier beeModifier = BeeManager.beeRoot.getBeekeepingMode(world).getBeeModifier();
        float rate = genome.getSpeed() * housingModifier.getProductionModifier(genome, 1f)
                * beeModifier.getProductionModifier(genome, 1f);
        int ticks = data.getInteger(0) + 1;
        if (ticks * rate < baseTicks) {
            data.setInteger(0, ticks);
            return data;
        }
        data.setInteger(0, 0);
        performEffect(genome, data, housing, world.field_73012_v, world, housing.getCoordinates(), housingModifier,
                beeModifier, settings);
        return data;
    }

    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
    }

    /** The territory around a housing, scaled by both modifiers. */
    public static AxisAlignedBB getArea(IBeeGenome genome, BlockPos pos, IBeeModifier housingModifier,
                                        IBeeModifier beeModifier) {
        Vec3i territory = genome.getTerritory();
        float mod = housingModifier.getTerritoryModifier(genome, 1f) * beeModifier.getTerritoryModifier(genome, 1f);
        return new AxisAlignedBB(pos).func_72314_b(territory.func_177958_n() * mod, territory.func_177956_o() * mod,
                territory.func_177952_p() * mod);
    }

    /** A random position of the area that passes the test; null when none does. */
    @Nullable
    protected static BlockPos randomPosition(AxisAlignedBB area, Random random, Predicate<BlockPos> test) {
        List<BlockPos> candidates = new ArrayList<>();
        for (BlockPos candidate : positions(area)) {
            if (test.test(candidate)) {
                candidates.add(candidate);
            }
        }
        return candidates.isEmpty() ? null : candidates.get(random.nextInt(candidates.size()));
    }

    /** Every block position inside an area. */
    protected static Iterable<BlockPos> positions(AxisAlignedBB area) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = (int) Math.floor(area.field_72340_a); x < area.field_72336_d; x++) {
            for (int y = Math.max(0, (int) Math.floor(area.field_72338_b)); y < Math.min(256, area.field_72337_e); y++) {
                for (int z = (int) Math.floor(area.field_72339_c); z < area.field_72334_f; z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }
}
