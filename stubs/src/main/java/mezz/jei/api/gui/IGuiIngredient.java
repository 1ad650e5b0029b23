// Stand-in for JEI 4's mezz.jei.api.gui.IGuiIngredient: only the members the add-on calls.
package mezz.jei.api.gui;

import java.util.List;

import javax.annotation.Nullable;

public interface IGuiIngredient<T> {
    @Nullable
    T getDisplayedIngredient();

    List<T> getAllIngredients();

    boolean isInput();
}
