// Stand-in for JEI 4's mezz.jei.api.ingredients.IIngredientRegistry: only the members the add-on calls.
package mezz.jei.api.ingredients;

import java.util.Collection;

import mezz.jei.api.recipe.IIngredientType;

public interface IIngredientRegistry {
    <V> Collection<V> getAllIngredients(IIngredientType<V> ingredientType);

    <V> IIngredientHelper<V> getIngredientHelper(IIngredientType<V> ingredientType);

    <V> IIngredientRenderer<V> getIngredientRenderer(IIngredientType<V> ingredientType);
}
