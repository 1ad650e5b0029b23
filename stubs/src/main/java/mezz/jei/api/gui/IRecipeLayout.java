// Stand-in for JEI 4's mezz.jei.api.gui.IRecipeLayout: only the members the add-on calls.
package mezz.jei.api.gui;

import javax.annotation.Nullable;

import mezz.jei.api.recipe.IFocus;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();

    @Nullable
    IFocus<?> getFocus();
}
