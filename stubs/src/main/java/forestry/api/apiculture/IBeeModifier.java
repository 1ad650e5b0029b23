// Stand-in for Forestry's forestry.api.apiculture.IBeeModifier: only the members the add-on calls.
package forestry.api.apiculture;

public interface IBeeModifier {
    /** Factor applied to the territory; Forestry housings return 1 when they leave it alone. */
    float getTerritoryModifier(IBeeGenome genome, float currentModifier);

    /** Factor applied to production (and to the work rate of effects). */
    float getProductionModifier(IBeeGenome genome, float currentModifier);

    /** Keeps the rain out. */
    default boolean isSealed() {
        return false;
    }

    /** Lights the housing, so bees work at night. */
    default boolean isSelfLighted() {
        return false;
    }

    /** Stands in for the sky, so bees work underground. */
    default boolean isSunlightSimulated() {
        return false;
    }
}
