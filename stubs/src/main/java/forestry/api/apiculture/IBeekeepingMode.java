// Stand-in for Forestry's forestry.api.apiculture.IBeekeepingMode: only the members the add-on calls.
package forestry.api.apiculture;

public interface IBeekeepingMode {
    /** The mode's modifier of every bee's territory, production and so on. */
    IBeeModifier getBeeModifier();
}
