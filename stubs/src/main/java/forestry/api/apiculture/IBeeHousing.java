// Stand-in for Forestry's forestry.api.apiculture.IBeeHousing: only the members the add-on calls.
package forestry.api.apiculture;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBeeHousing {
    IBeeHousingInventory getBeeInventory();

    Iterable<IBeeModifier> getBeeModifiers();

    World getWorldObj();

    BlockPos getCoordinates();

    boolean isRaining();

    int getBlockLightValue();

    boolean canBlockSeeTheSky();
}
