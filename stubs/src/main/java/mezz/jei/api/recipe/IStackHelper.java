// Stand-in for JEI 4's mezz.jei.api.recipe.IStackHelper: only the members the add-on calls.
package mezz.jei.api.recipe;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public interface IStackHelper {
    List<ItemStack> getSubtypes(@Nullable ItemStack stack);

    boolean isEquivalent(@Nullable ItemStack lhs, @Nullable ItemStack rhs);
}
