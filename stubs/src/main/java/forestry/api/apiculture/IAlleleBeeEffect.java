// Stand-in for Forestry's forestry.api.apiculture.IAlleleBeeEffect: only the members the add-on calls.
package forestry.api.apiculture;

import forestry.api.genetics.IAllele;
import forestry.api.genetics.IEffectData;

public interface IAlleleBeeEffect extends IAllele {
    /** Runs once a tick for the queen of a working housing; returns the data to keep. */
    IEffectData doEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing);
}
