// Stand-in for Forestry's forestry.apiculture.items.ItemBeeGE: only the members the add-on calls.
package forestry.apiculture.items;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The bee items (forestry:bee_drone_ge, bee_princess_ge, bee_queen_ge, bee_larvae_ge); the item gives the type. */
public class ItemBeeGE extends Item {
    private final EnumBeeType type;

    public ItemBeeGE(EnumBeeType type) {
        this.type = type;
    }

    public EnumBeeType getType() {
        return type;
    }

    /** The species and the type, e.g. "Forest Queen". */
    @Override
    public String func_77653_i(ItemStack stack) {
        IBee bee = BeeManager.beeRoot == null ? null : BeeManager.beeRoot.getMember(stack);
        String typeName = type.name().charAt(0) + type.getName().substring(1);
        // The name is built from the allele name with no translation here, unlike Forestry, which
        // localizes it.
        return bee == null ? typeName : bee.getGenome().getPrimary().getAlleleName() + " " + typeName;
    }
}
