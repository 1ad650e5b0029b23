// Stand-in for JEI 4's mezz.jei.api.recipe.IIngredientType: only the members the add-on calls.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
