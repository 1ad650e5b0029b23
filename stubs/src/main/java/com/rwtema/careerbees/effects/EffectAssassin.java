// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectAssassin: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Assassin: kills the queen of another species in a housing of its territory. */
public class EffectAssassin extends EffectBase {
    public static final EffectAssassin INSTANCE = new EffectAssassin();

    private EffectAssassin() {
        super("assassin", 10);
    }

    /** Career Bees' own version: takes the first foreign queen it finds, and her stack is simply dropped. */
    @Override
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
        for (BlockPos candidate : positions(getArea(genome, pos, housingModifier, beeModifier))) {
            TileEntity tile = world.func_175625_s(candidate);
            if (!(tile instanceof IBeeHousing) || candidate.equals(pos)) {
                continue;
            }
            IBeeHousingInventory inventory = ((IBeeHousing) tile).getBeeInventory();
            IBee queen = BeeManager.beeRoot.getMember(inventory.getQueen());
            if (queen != null && queen.getGenome().getPrimary() != genome.getPrimary()) {
                inventory.setQueen(ItemStack.field_190927_a);
                return;
            }
        }
    }
}
