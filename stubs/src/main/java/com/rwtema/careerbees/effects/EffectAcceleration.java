// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectAcceleration: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Temporal: picks a ticking tile entity of its territory, which then gets extra updates in every phase of
 * the world tick for a while. Registered on the Forge event bus.
 */
public class EffectAcceleration extends EffectBase {
    public static final EffectAcceleration INSTANCE = new EffectAcceleration();
    /** World-tick phases a picked tile stays accelerated (two phases a tick). */
    public static final int DURATION = 400;

    /** Accelerated tile positions per world, each with the housing that picked it and its phases left. */
    private final Map<World, Map<BlockPos, Target>> targets = new WeakHashMap<>();

    private EffectAcceleration() {
        super("acceleration", 20);
    }

    @Override
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
        BlockPos target = randomPosition(getArea(genome, pos, housingModifier, beeModifier), random, candidate -> {
            TileEntity tile = world.func_175625_s(candidate);
            return tile instanceof ITickable && !(tile instanceof IBeeHousing) && !tile.func_145837_r();
        });
        if (target != null) {
            targets.computeIfAbsent(world, key -> new HashMap<>()).put(target, new Target(pos, DURATION));
        }
    }

    @SubscribeEvent
    public void worldTick(TickEvent.WorldTickEvent event) {
        Map<BlockPos, Target> worldTargets = targets.get(event.world);
        if (worldTargets == null || event.world.field_72995_K) {
            return;
        }
        Iterator<Map.Entry<BlockPos, Target>> iterator = worldTargets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BlockPos, Target> entry = iterator.next();
            TileEntity tile = event.world.func_175625_s(entry.getKey());
            if (!(tile instanceof ITickable) || tile.func_145837_r() || --entry.getValue().phasesLeft < 0) {
                iterator.remove();
                continue;
            }
            for (int i = 0; i < 4; i++) {
                ((ITickable) tile).func_73660_a();
            }
        }
    }

    /** An accelerated tile: the housing whose queen picked it and the phases it has left. */
    public static final class Target {
        public final BlockPos housing;
        public int phasesLeft;

        public Target(BlockPos housing, int phasesLeft) {
            this.housing = housing;
            this.phasesLeft = phasesLeft;
        }
    }
}
