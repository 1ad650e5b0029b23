// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleFloat: an allele holding a number (speed).
package forestry.core.genetics.alleles;

import forestry.api.genetics.IAllele;

public class AlleleFloat implements IAllele {
    public static final AlleleFloat SPEED_SLOWER = new AlleleFloat("forestry.speedSlower", 0.6f);
    public static final AlleleFloat SPEED_NORMAL = new AlleleFloat("forestry.speedNorm", 1f);

    private final String uid;
    private final float value;

    public AlleleFloat(String uid, float value) {
        this.uid = uid;
        this.value = value;
        forestry.apiculture.genetics.BeeRoot.registerAllele(this);
    }

    public float getValue() {
        return value;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public String getUnlocalizedName() {
        return uid;
    }
}
