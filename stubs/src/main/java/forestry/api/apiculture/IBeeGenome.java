// Stand-in for Forestry's forestry.api.apiculture.IBeeGenome: only the members the add-on calls.
package forestry.api.apiculture;

import forestry.api.genetics.IAllele;

import net.minecraft.util.math.Vec3i;

public interface IBeeGenome {
    IAlleleBeeSpecies getPrimary();

    float getSpeed();

    /** Half-extents of the territory along x, y and z. */
    Vec3i getTerritory();

    IAlleleBeeEffect getEffect();

    boolean getNeverSleeps();

    boolean getToleratesRain();

    boolean getCaveDwelling();

    IAllele getActiveAllele(EnumBeeChromosome chromosome);

    IAllele getInactiveAllele(EnumBeeChromosome chromosome);
}
