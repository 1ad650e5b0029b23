// Stand-in for Gendustry's net.bdew.gendustry.machines.apiary.TileApiary: the Industrial Apiary's tile.
package net.bdew.gendustry.machines.apiary;

import forestry.apiculture.tiles.TileBeeHousingBase;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;

/** Holds a queen like a Forestry bee housing; its upgrades add modifiers. */
public class TileApiary extends TileBeeHousingBase implements IIndustrialApiary {
}
