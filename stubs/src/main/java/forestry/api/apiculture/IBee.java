// Stand-in for Forestry's forestry.api.apiculture.IBee: only the members the add-on calls.
package forestry.api.apiculture;

import net.minecraft.nbt.NBTTagCompound;

public interface IBee {
    IBeeGenome getGenome();

    void mate(IBee drone);

    int getHealth();

    void setHealth(int health);

    boolean isAlive();

    boolean isAnalyzed();

    /** Marks the bee analyzed; false if it already was. */
    boolean analyze();

    IBee copy();

    NBTTagCompound writeToNBT(NBTTagCompound compound);
}
