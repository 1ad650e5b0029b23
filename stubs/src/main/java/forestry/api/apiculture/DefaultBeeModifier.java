// Stand-in for Forestry's forestry.api.apiculture.DefaultBeeModifier: a modifier that changes nothing.
package forestry.api.apiculture;

public class DefaultBeeModifier implements IBeeModifier {
    @Override
    public float getTerritoryModifier(IBeeGenome genome, float currentModifier) {
        return 1f;
    }

    @Override
    public float getProductionModifier(IBeeGenome genome, float currentModifier) {
        return 1f;
    }
}
