// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleFloat: an allele holding a number (speed).
package forestry.core.genetics.alleles;

public class AlleleFloat extends AlleleCategorized {
    public static final AlleleFloat SPEED_SLOWER = new AlleleFloat("forestry.speedSlower", 0.6f);
    public static final AlleleFloat SPEED_NORMAL = new AlleleFloat("forestry.speedNorm", 1f);

    private final float value;

    public AlleleFloat(String uid, float value) {
        super(uid);
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
