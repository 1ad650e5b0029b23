// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleCategorized: an allele with its uid, known to the bee root.
package forestry.core.genetics.alleles;

import forestry.api.genetics.IAllele;

public abstract class AlleleCategorized implements IAllele {
    private final String uid;

    protected AlleleCategorized(String uid) {
        this.uid = uid;
        forestry.apiculture.genetics.BeeRoot.registerAllele(this);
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
