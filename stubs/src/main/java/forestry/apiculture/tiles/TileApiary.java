// Stand-in for Forestry's forestry.apiculture.tiles.TileApiary: the apiary tile.
package forestry.apiculture.tiles;

public class TileApiary extends TileBeeHousingBase {
}
