// Stand-in for JEI 4's mezz.jei.api.IJeiHelpers: only the members the add-on calls.
package mezz.jei.api;

import mezz.jei.api.recipe.IStackHelper;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IStackHelper getStackHelper();
}
