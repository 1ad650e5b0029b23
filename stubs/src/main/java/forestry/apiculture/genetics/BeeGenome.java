// Stand-in for Forestry's forestry.apiculture.genetics.BeeGenome: a bee's active and inactive alleles.
package forestry.apiculture.genetics;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.IAlleleBeeEffect;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.genetics.IAllele;
import forestry.apiculture.genetics.alleles.AlleleEffects;
import forestry.core.genetics.alleles.AlleleArea;
import forestry.core.genetics.alleles.AlleleBoolean;
import forestry.core.genetics.alleles.AlleleFloat;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3i;

public class BeeGenome implements IBeeGenome {
    private final IAllele[] active;
    private final IAllele[] inactive;

    /**
     * Only slot 0 of each array is checked for a species, so any other slot may be null or hold
     * any allele; Forestry's genome checks the allele type of every chromosome when it is built.
     */
    public BeeGenome(IAllele[] active, IAllele[] inactive) {
        if (!(active[0] instanceof IAlleleBeeSpecies) || !(inactive[0] instanceof IAlleleBeeSpecies)) {
            throw new IllegalArgumentException("A bee genome needs a species");
        }
        this.active = active.clone();
        this.inactive = inactive.clone();
    }

    @Override
    public IAlleleBeeSpecies getPrimary() {
        return (IAlleleBeeSpecies) active[0];
    }

    /**
     * When the allele is missing or of another class, these getters fall back (speed 1, territory
     * 9 by 6 by 9, no effect, trait false), whereas Forestry's getters cast the allele with no
     * fallback.
     */
    @Override
    public float getSpeed() {
        IAllele speed = getActiveAllele(EnumBeeChromosome.SPEED);
        return speed instanceof AlleleFloat ? ((AlleleFloat) speed).getValue() : 1f;
    }

    @Override
    public Vec3i getTerritory() {
        IAllele area = getActiveAllele(EnumBeeChromosome.TERRITORY);
        return (area instanceof AlleleArea ? (AlleleArea) area : AlleleArea.TERRITORY_AVERAGE).getValue();
    }

    @Override
    public IAlleleBeeEffect getEffect() {
        IAllele effect = getActiveAllele(EnumBeeChromosome.EFFECT);
        return effect instanceof IAlleleBeeEffect ? (IAlleleBeeEffect) effect : AlleleEffects.effectNone;
    }

    @Override
    public boolean getNeverSleeps() {
        return trait(EnumBeeChromosome.NEVER_SLEEPS);
    }

    @Override
    public boolean getToleratesRain() {
        return trait(EnumBeeChromosome.TOLERATES_RAIN);
    }

    @Override
    public boolean getCaveDwelling() {
        return trait(EnumBeeChromosome.CAVE_DWELLING);
    }

    private boolean trait(EnumBeeChromosome chromosome) {
        IAllele trait = getActiveAllele(chromosome);
        return trait instanceof AlleleBoolean && ((AlleleBoolean) trait).getValue();
    }

    @Override
    public IAllele getActiveAllele(EnumBeeChromosome chromosome) {
        return active[chromosome.ordinal()];
    }

    @Override
    public IAllele getInactiveAllele(EnumBeeChromosome chromosome) {
        return inactive[chromosome.ordinal()];
    }

    /** Writes the alleles as Forestry does: a list of chromosomes with slot and both UIDs. */
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        NBTTagList chromosomes = new NBTTagList();
        for (int slot = 0; slot < active.length; slot++) {
            if (active[slot] == null) {
                continue;
            }
            NBTTagCompound chromosome = new NBTTagCompound();
            chromosome.func_74774_a("Slot", (byte) slot);
            chromosome.func_74778_a("UID0", active[slot].getUID());
            chromosome.func_74778_a("UID1", (inactive[slot] == null ? active[slot] : inactive[slot]).getUID());
            chromosomes.func_74742_a(chromosome);
        }
        compound.func_74782_a("Chromosomes", chromosomes);
        return compound;
    }

    /** Reads a genome written by writeToNBT; null when the species is unknown. */
    @Nullable
    public static BeeGenome readFromNBT(NBTTagCompound compound) {
        IAllele[] active = new IAllele[EnumBeeChromosome.values().length];
        IAllele[] inactive = new IAllele[active.length];
        NBTTagList chromosomes = compound.func_150295_c("Chromosomes", 10);
        for (int i = 0; i < chromosomes.func_74745_c(); i++) {
            NBTTagCompound chromosome = chromosomes.func_150305_b(i);
            int slot = chromosome.func_74771_c("Slot");
            if (slot >= 0 && slot < active.length) {
                active[slot] = BeeRoot.getAllele(chromosome.func_74779_i("UID0"));
                inactive[slot] = BeeRoot.getAllele(chromosome.func_74779_i("UID1"));
            }
        }
        return active[0] instanceof IAlleleBeeSpecies && inactive[0] instanceof IAlleleBeeSpecies
                ? new BeeGenome(active, inactive) : null;
    }
}
