// Stand-in for Forestry's forestry.api.apiculture.IAlleleBeeSpecies: only the members the add-on calls.
package forestry.api.apiculture;

import forestry.api.genetics.IAllele;

public interface IAlleleBeeSpecies extends IAllele {
    String getAlleleName();

    /** Secret species are hidden until discovered. */
    boolean isSecret();

    /** Species that are not counted are left out of the discovery totals. */
    boolean isCounted();
}
