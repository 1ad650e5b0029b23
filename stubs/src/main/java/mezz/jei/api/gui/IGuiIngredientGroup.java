// Stand-in for JEI 4's mezz.jei.api.gui.IGuiIngredientGroup: only the members the add-on calls.
package mezz.jei.api.gui;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IFocus;

public interface IGuiIngredientGroup<T> {
    void set(IIngredients ingredients);

    void set(int slotIndex, @Nullable List<T> ingredients);

    void set(int slotIndex, @Nullable T ingredient);

    void setBackground(int slotIndex, IDrawable background);

    void addTooltipCallback(ITooltipCallback<T> tooltipCallback);

    Map<Integer, ? extends IGuiIngredient<T>> getGuiIngredients();

    void init(int slotIndex, boolean input, IIngredientRenderer<T> ingredientRenderer, int xPosition, int yPosition,
            int width, int height, int xPadding, int yPadding);

    void setOverrideDisplayFocus(@Nullable IFocus<T> focus);
}
