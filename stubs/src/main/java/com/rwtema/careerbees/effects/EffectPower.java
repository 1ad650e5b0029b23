// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectPower: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.genetics.IEffectData;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

/** Energy: gives 256 RF a tick, scaled by speed and production, to the energy receivers around it. */
public class EffectPower extends EffectBase implements ISpecialBeeEffect {
    public static final EffectPower INSTANCE = new EffectPower();
    public static final int BASE_RF_PER_TICK = 256;

    private EffectPower() {
        super("energy", 1);
    }

    public int getRFRate(IBeeGenome genome, @Nullable IBeeHousing housing) {
        float production = housing == null ? 1f
                : BeeManager.beeRoot.createBeeHousingModifier(housing).getProductionModifier(genome, 1f);
        return MathHelper.func_76123_f(BASE_RF_PER_TICK * genome.getSpeed() * production);
    }

    /** Each tick, every block next to the housing whose unsided energy handler receives gets the rate. */
    @Override
    public IEffectData doEffectBase(IBeeGenome genome, IEffectData storedData, IBeeHousing housing,
                                    IEffectSettingsHolder settings) {
        World world = housing.getWorldObj();
        if (world == null || world.field_72995_K) {
            return storedData;
        }
        int rate = getRFRate(genome, housing);
        for (EnumFacing facing : EnumFacing.values()) {
            TileEntity machine = world.func_175625_s(housing.getCoordinates().func_177972_a(facing));
            IEnergyStorage storage = machine == null ? null : machine.getCapability(CapabilityEnergy.ENERGY, null);
            if (storage != null && storage.canReceive()) {
                storage.receiveEnergy(rate, false);
            }
        }
        return storedData;
    }

    @Override
    public boolean canHandleBlock(World world, BlockPos pos, IBeeGenome genome, EnumFacing side) {
        TileEntity machine = world.func_175625_s(pos);
        return machine != null && machine.hasCapability(CapabilityEnergy.ENERGY, null);
    }

    /** The bee gun: powers the machine the swarm sits on, each tick. */
    @Override
    public void processingTick(World world, BlockPos pos, IBeeGenome genome, @Nullable IBeeHousing housing, EnumFacing side) {
        TileEntity machine = world.func_175625_s(pos);
        if (machine != null && machine.hasCapability(CapabilityEnergy.ENERGY, null)) {
            IEnergyStorage storage = machine.getCapability(CapabilityEnergy.ENERGY, null);
            if (storage != null) {
                storage.receiveEnergy(getRFRate(genome, housing), false);
            }
        }
    }
}
