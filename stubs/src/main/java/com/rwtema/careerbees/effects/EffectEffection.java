// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectEffection: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.genetics.IAllele;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/** Graduate / PHD: retrains drones and princesses, writing this effect into both of their effect alleles. */
public class EffectEffection extends EffectItemModification {
    public static final EffectEffection INSTANCE = new EffectEffection();

    private EffectEffection() {
        super("effection", 16);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        EnumBeeType type = BeeManager.beeRoot.getType(stack);
        return (type == EnumBeeType.DRONE || type == EnumBeeType.PRINCESS) && BeeManager.beeRoot.getMember(stack) != null;
    }

    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        if (!acceptItemStack(stack)) {
            return null;
        }
        IBee bee = BeeManager.beeRoot.getMember(stack);
        EnumBeeChromosome[] chromosomes = EnumBeeChromosome.values();
        IAllele[] active = new IAllele[chromosomes.length];
        IAllele[] inactive = new IAllele[chromosomes.length];
        for (EnumBeeChromosome chromosome : chromosomes) {
            active[chromosome.ordinal()] = bee.getGenome().getActiveAllele(chromosome);
            inactive[chromosome.ordinal()] = bee.getGenome().getInactiveAllele(chromosome);
        }
        active[EnumBeeChromosome.EFFECT.ordinal()] = this;
        inactive[EnumBeeChromosome.EFFECT.ordinal()] = this;
        IBee retrained = BeeManager.beeRoot.templateAsIndividual(active, inactive);
        retrained.setHealth(bee.getHealth());
        if (bee.isAnalyzed()) {
            retrained.analyze();
        }
        ItemStack result = stack.func_77946_l();
        result.func_77982_d(retrained.writeToNBT(stack.func_77978_p().func_74737_b()));
        return result;
    }
}
