// Stand-in for Forestry's forestry.api.apiculture.IBee: only the members the add-on calls.
package forestry.api.apiculture;

import net.minecraft.nbt.NBTTagCompound;

public interface IBee {
    IBeeGenome getGenome();

    /** The genome of the drone this queen mated with, or null. */
    IBeeGenome getMate();

    void mate(IBee drone);

    int getHealth();

    int getMaxHealth();

    void setHealth(int health);

    boolean isAlive();

    boolean isAnalyzed();

    /** Marks the bee analyzed; false if it already was. */
    boolean analyze();

    IBee copy();

    NBTTagCompound writeToNBT(NBTTagCompound compound);
}
