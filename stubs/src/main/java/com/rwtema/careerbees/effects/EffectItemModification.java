// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectItemModification: effects that change item stacks.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * In a housing, works on one dropped item in the territory; a bee swarm works on the dropped items it reaches.
 */
public abstract class EffectItemModification extends EffectBase implements ISpecialBeeEffect {

    protected EffectItemModification(String name, int baseTicks) {
        super(name, baseTicks);
    }

    public abstract boolean acceptItemStack(ItemStack stack);

    /** The changed stack, or null when nothing changes. Genome and housing may be null. */
    @Nullable
    public abstract ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing);

    @Override
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
        for (EntityItem item : world.func_72872_a(EntityItem.class, getArea(genome, pos, housingModifier, beeModifier))) {
            ItemStack stack = item.func_92059_d();
            if (item.field_70128_L || stack.func_190926_b() || !acceptItemStack(stack)) {
                continue;
            }
            ItemStack single = stack.func_77946_l();
            single.func_190920_e(1);
            ItemStack result = modifyStack(genome, single, housing);
            if (result == null) {
                continue;
            }
            // One item is processed; the rest of the stack stays where it was.
            if (stack.func_190916_E() == 1) {
                item.func_92058_a(result);
            } else {
                stack.func_190918_g(1);
                item.func_92058_a(stack);
                world.func_72838_d(new EntityItem(world, item.field_70165_t, item.field_70163_u, item.field_70161_v, result));
            }
            return;
        }
    }
}
