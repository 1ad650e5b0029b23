// Stand-in for Forestry's forestry.apiculture.BeekeepingLogic: a housing's queen at work. The housing asks whether
// she can work, then has her work; both ask her work check.
package forestry.apiculture;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.genetics.IEffectData;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class BeekeepingLogic {
    private final IBeeHousing housing;
    private IEffectData effectData;

    public BeekeepingLogic(IBeeHousing housing) {
        this.housing = housing;
    }

    /** A living queen whose work check finds nothing in her way. */
    public boolean canWork() {
        IBee queen = queen();
        return queen != null && queen.getCanWork(housing).isEmpty();
    }

    /** The queen runs her effect, if she still can. */
    public void doWork() {
        IBee queen = queen();
        if (queen != null && queen.getCanWork(housing).isEmpty()) {
            // Only the effect runs here. Forestry's logic also has the queen make products, grow
            // older and leave offspring when she dies.
            effectData = queen.getGenome().getEffect().doEffect(queen.getGenome(), effectData, housing);
        }
    }

    @Nullable
    private IBee queen() {
        ItemStack stack = housing.getBeeInventory().getQueen();
        IBee queen = BeeManager.beeRoot.isMember(stack, EnumBeeType.QUEEN) ? BeeManager.beeRoot.getMember(stack) : null;
        return queen != null && queen.isAlive() ? queen : null;
    }
}
