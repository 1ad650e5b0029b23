// Stand-in for JEI 4's mezz.jei.api.recipe.IRecipeRegistryPlugin: only the members the add-on calls.
package mezz.jei.api.recipe;

import java.util.List;

public interface IRecipeRegistryPlugin {
    <V> List<String> getRecipeCategoryUids(IFocus<V> focus);

    <T extends IRecipeWrapper, V> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory, IFocus<V> focus);

    <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory);
}
