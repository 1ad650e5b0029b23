// Stand-in for Forestry's forestry.core.genetics.alleles.AlleleBoolean: an allele holding a trait (never sleeps,
// tolerates rain, cave dwelling).
package forestry.core.genetics.alleles;

public class AlleleBoolean extends AlleleCategorized {
    public static final AlleleBoolean TRUE = new AlleleBoolean("forestry.boolTrue", true);
    public static final AlleleBoolean FALSE = new AlleleBoolean("forestry.boolFalse", false);

    private final boolean value;

    public AlleleBoolean(String uid, boolean value) {
        super(uid);
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
