// Stand-in for Forestry's forestry.apiculture.genetics.alleles.AlleleBeeSpecies: a bee species allele.
package forestry.apiculture.genetics.alleles;

import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.apiculture.genetics.BeeRoot;

public class AlleleBeeSpecies implements IAlleleBeeSpecies {
    private final String uid;
    private final String unlocalizedName;
    private final String name;
    private boolean secret;
    private boolean counted = true;

    public AlleleBeeSpecies(String uid, String unlocalizedName, String name) {
        this.uid = uid;
        this.unlocalizedName = unlocalizedName;
        this.name = name;
        BeeRoot.registerAllele(this);
    }

    public AlleleBeeSpecies setIsSecret() {
        secret = true;
        return this;
    }

    public AlleleBeeSpecies setIsNotCounted() {
        counted = false;
        return this;
    }

    @Override
    public boolean isSecret() {
        return secret;
    }

    @Override
    public boolean isCounted() {
        return counted;
    }

    /**
     * Returns the name given to the constructor as is, while Forestry's species give a translated
     * name.
     */
    @Override
    public String getAlleleName() {
        return name;
    }

    @Override
    public String getUID() {
        return uid;
    }

    @Override
    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    @Override
    public String toString() {
        return uid;
    }
}
