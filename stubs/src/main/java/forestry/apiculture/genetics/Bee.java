// Stand-in for Forestry's forestry.apiculture.genetics.Bee: a bee, as carried in a bee stack's NBT.
package forestry.apiculture.genetics;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.core.IErrorState;
import forestry.core.errors.EnumErrorCode;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public class Bee implements IBee {
    private static final int MAX_HEALTH = 20;
    /** The light level at or below which only bees that work at night work. */
    private static final int MIN_LIGHT = 11;

    private final BeeGenome genome;
    @Nullable
    private BeeGenome mate;
    private int health = MAX_HEALTH;
    private int maxHealth = MAX_HEALTH;
    private boolean analyzed;

    public Bee(BeeGenome genome) {
        this.genome = genome;
    }

    /** Reads a bee from a bee stack's tag; null when the tag holds no readable genome. */
    @Nullable
    public static Bee readFromNBT(@Nullable NBTTagCompound compound) {
        if (compound == null || !compound.func_74764_b("Genome")) {
            return null;
        }
        BeeGenome genome = BeeGenome.readFromNBT(compound.func_74775_l("Genome"));
        if (genome == null) {
            return null;
        }
        Bee bee = new Bee(genome);
        bee.maxHealth = compound.func_74764_b("MaxH") ? compound.func_74762_e("MaxH") : MAX_HEALTH;
        bee.health = compound.func_74764_b("Health") ? compound.func_74762_e("Health") : bee.maxHealth;
        bee.analyzed = compound.func_74767_n("IsAnalyzed");
        if (compound.func_74764_b("Mate")) {
            bee.mate = BeeGenome.readFromNBT(compound.func_74775_l("Mate"));
        }
        return bee;
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        compound.func_74782_a("Genome", genome.writeToNBT(new NBTTagCompound()));
        compound.func_74768_a("Health", health);
        compound.func_74768_a("MaxH", maxHealth);
        compound.func_74757_a("IsAnalyzed", analyzed);
        if (mate != null) {
            compound.func_74782_a("Mate", mate.writeToNBT(new NBTTagCompound()));
        } else {
            compound.func_82580_o("Mate");
        }
        return compound;
    }

    @Override
    public IBeeGenome getGenome() {
        return genome;
    }

    @Override
    public void mate(IBee drone) {
        mate = (BeeGenome) drone.getGenome();
    }

    @Override
    public int getHealth() {
        return health;
    }

    @Override
    public void setHealth(int health) {
        this.health = Math.max(0, Math.min(maxHealth, health));
    }

    @Override
    public boolean isAlive() {
        return health > 0;
    }

    /**
     * Asks the housing whether it rains, how light it is and whether the sky is seen, then whether the
     * bee's traits or the housing make each answer harmless.
     */
    @Override
    public Set<IErrorState> getCanWork(IBeeHousing housing) {
        IBeeModifier beeModifier = BeeManager.beeRoot.createBeeHousingModifier(housing);
        // Only rain, light and sky are checked here. Forestry's own check also stops the queen for
        // an unsuitable climate or missing flowers, among other reasons.
        Set<IErrorState> errorStates = new HashSet<>();
        if (housing.isRaining() && !canFlyInRain(beeModifier)) {
            errorStates.add(EnumErrorCode.IS_RAINING);
        }
        if (housing.getBlockLightValue() <= MIN_LIGHT && !canWorkAtNight(beeModifier)) {
            errorStates.add(EnumErrorCode.NOT_BRIGHT);
        }
        if (!housing.canBlockSeeTheSky() && !canWorkUnderground(beeModifier)) {
            errorStates.add(EnumErrorCode.NO_SKY);
        }
        return errorStates;
    }

    private boolean canFlyInRain(IBeeModifier beeModifier) {
        return genome.getToleratesRain() || beeModifier.isSealed();
    }

    private boolean canWorkAtNight(IBeeModifier beeModifier) {
        return genome.getNeverSleeps() || beeModifier.isSelfLighted();
    }

    private boolean canWorkUnderground(IBeeModifier beeModifier) {
        return genome.getCaveDwelling() || beeModifier.isSunlightSimulated();
    }

    @Override
    public boolean isAnalyzed() {
        return analyzed;
    }

    @Override
    public boolean analyze() {
        boolean changed = !analyzed;
        analyzed = true;
        return changed;
    }

    @Override
    public IBee copy() {
        return readFromNBT(writeToNBT(new NBTTagCompound()));
    }
}
