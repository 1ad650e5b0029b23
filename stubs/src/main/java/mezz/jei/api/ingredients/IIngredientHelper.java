// Stand-in for JEI 4's mezz.jei.api.ingredients.IIngredientHelper: only the members the add-on calls.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredientHelper<V> {
    default List<V> expandSubtypes(List<V> ingredients) {
        return ingredients;
    }
}
