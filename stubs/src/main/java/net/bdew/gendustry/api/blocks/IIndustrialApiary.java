// Stand-in for Gendustry's net.bdew.gendustry.api.blocks.IIndustrialApiary: only the members the add-on calls.
package net.bdew.gendustry.api.blocks;

import forestry.api.apiculture.IBeeHousing;

/** Gendustry's Industrial Apiary, a bee housing. */
public interface IIndustrialApiary extends IBeeHousing {
}
