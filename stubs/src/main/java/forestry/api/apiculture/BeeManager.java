// Stand-in for Forestry's forestry.api.apiculture.BeeManager: only the members the add-on calls.
package forestry.api.apiculture;

public class BeeManager {
    /** Set by Forestry while it loads (standin.ForestryContent.register). */
    public static IBeeRoot beeRoot;
}
