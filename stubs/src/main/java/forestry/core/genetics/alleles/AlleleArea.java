// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleArea: an allele holding a territory size.
package forestry.core.genetics.alleles;

import net.minecraft.util.math.Vec3i;

public class AlleleArea extends AlleleCategorized {
    public static final AlleleArea TERRITORY_AVERAGE = new AlleleArea("forestry.territoryAverage", new Vec3i(9, 6, 9));

    private final Vec3i value;

    public AlleleArea(String uid, Vec3i value) {
        super(uid);
        this.value = value;
    }

    public Vec3i getValue() {
        return value;
    }
}
