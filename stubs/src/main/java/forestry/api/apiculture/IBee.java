// Stand-in for Forestry's forestry.api.apiculture.IBee: only the members the add-on calls.
package forestry.api.apiculture;

import forestry.api.core.IErrorState;

import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;

public interface IBee {
    IBeeGenome getGenome();

    void mate(IBee drone);

    int getHealth();

    void setHealth(int health);

    boolean isAlive();

    /** What stops the bee from working in the housing now; empty when it can work. */
    Set<IErrorState> getCanWork(IBeeHousing housing);

    boolean isAnalyzed();

    /** Marks the bee analyzed; false if it already was. */
    boolean analyze();

    IBee copy();

    NBTTagCompound writeToNBT(NBTTagCompound compound);
}
