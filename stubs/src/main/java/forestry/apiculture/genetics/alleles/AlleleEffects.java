// Stand-in for Forestry's forestry.apiculture.genetics.alleles.AlleleEffects: only the members the add-on calls.
package forestry.apiculture.genetics.alleles;

import forestry.api.apiculture.IAlleleBeeEffect;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.genetics.IEffectData;
import forestry.apiculture.genetics.BeeRoot;

public class AlleleEffects {
    /** The effect of bees that have none. */
    public static final IAlleleBeeEffect effectNone = new IAlleleBeeEffect() {
        @Override
        public IEffectData doEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing) {
            return storedData;
        }

        @Override
        public String getUID() {
            return "forestry.effectNone";
        }

        @Override
        public String getUnlocalizedName() {
            return "forestry.allele.effect.none";
        }
    };

    static {
        BeeRoot.registerAllele(effectNone);
    }
}
