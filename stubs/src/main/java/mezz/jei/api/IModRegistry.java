// Stand-in for JEI 4's mezz.jei.api.IModRegistry: only the members the add-on calls.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    IIngredientRegistry getIngredientRegistry();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

    void addRecipeRegistryPlugin(IRecipeRegistryPlugin recipeRegistryPlugin);
}
