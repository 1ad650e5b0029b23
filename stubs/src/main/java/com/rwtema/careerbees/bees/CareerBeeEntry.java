// Stand-in for Career Bees's com.rwtema.careerbees.bees.CareerBeeEntry: only the members the add-on calls.
package com.rwtema.careerbees.bees;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.IAlleleBeeEffect;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.genetics.IAllele;
import forestry.apiculture.genetics.BeeRoot;
import forestry.apiculture.genetics.alleles.AlleleBeeSpecies;
import forestry.core.genetics.alleles.AlleleArea;
import forestry.core.genetics.alleles.AlleleFloat;

/** A career bee: its species allele and default template (normal speed, average territory, its effect). */
public class CareerBeeEntry {
    private final String name;
    private final AlleleBeeSpecies species;

    public CareerBeeEntry(String name, String displayName, IAlleleBeeEffect effect) {
        this.name = name;
        species = new AlleleBeeSpecies("careerbees.species." + name, "careerbees.species." + name, displayName);
        IAllele[] template = new IAllele[EnumBeeChromosome.values().length];
        template[EnumBeeChromosome.SPECIES.ordinal()] = species;
        template[EnumBeeChromosome.SPEED.ordinal()] = AlleleFloat.SPEED_NORMAL;
        template[EnumBeeChromosome.TERRITORY.ordinal()] = AlleleArea.TERRITORY_AVERAGE;
        template[EnumBeeChromosome.EFFECT.ordinal()] = effect;
        BeeRoot.registerTemplate(template);
    }

    public IAlleleBeeSpecies get() {
        return species;
    }

    /** Hidden until discovered, and so also left out of the discovery totals. */
    public CareerBeeEntry setIsSecret() {
        species.setIsSecret();
        return setIsNotCounted();
    }

    public CareerBeeEntry setIsNotCounted() {
        species.setIsNotCounted();
        return this;
    }
}
