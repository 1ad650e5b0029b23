// Stand-in for JEI 4's mezz.jei.api.recipe.IRecipeCategoryRegistration: only the members the add-on calls.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
