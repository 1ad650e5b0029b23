// Stand-in for Forestry's forestry.apiculture.genetics.BeeDefinition: only the members the add-on calls.
package forestry.apiculture.genetics;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.genetics.IAllele;
import forestry.apiculture.genetics.alleles.AlleleBeeSpecies;
import forestry.apiculture.genetics.alleles.AlleleEffects;
import forestry.core.genetics.alleles.AlleleArea;
import forestry.core.genetics.alleles.AlleleFloat;

import net.minecraft.item.ItemStack;

/** A few of Forestry's own species. */
public enum BeeDefinition {
    FOREST("Forest"), MEADOWS("Meadows"), COMMON("Common");

    private final IAllele[] template = new IAllele[EnumBeeChromosome.values().length];

    BeeDefinition(String name) {
        AlleleBeeSpecies species = new AlleleBeeSpecies("forestry.species" + name, "for.bees.species." + name.toLowerCase(), name);
        template[EnumBeeChromosome.SPECIES.ordinal()] = species;
        template[EnumBeeChromosome.SPEED.ordinal()] = AlleleFloat.SPEED_SLOWER;
        template[EnumBeeChromosome.TERRITORY.ordinal()] = AlleleArea.TERRITORY_AVERAGE;
        // Every species gets this same template here, with only species, speed, territory and
        // effect set. Forestry gives each of its species its own template, with every chromosome
        // filled.
        template[EnumBeeChromosome.EFFECT.ordinal()] = AlleleEffects.effectNone;
        BeeRoot.registerTemplate(template);
    }

    public IBee getIndividual() {
        return new Bee(new BeeGenome(template, template));
    }

    public ItemStack getMemberStack(EnumBeeType type) {
        return BeeManager.beeRoot.getMemberStack(getIndividual(), type);
    }
}
