// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleArea: an allele holding a territory size.
package forestry.core.genetics.alleles;

import forestry.api.genetics.IAllele;

import net.minecraft.util.math.Vec3i;

public class AlleleArea implements IAllele {
    public static final AlleleArea TERRITORY_AVERAGE = new AlleleArea("forestry.territoryAverage", new Vec3i(9, 6, 9));

    private final String uid;
    private final Vec3i value;

    public AlleleArea(String uid, Vec3i value) {
        this.uid = uid;
        this.value = value;
        forestry.apiculture.genetics.BeeRoot.registerAllele(this);
    }

    public Vec3i getValue() {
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
