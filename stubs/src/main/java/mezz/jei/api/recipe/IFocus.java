// Stand-in for JEI 4's mezz.jei.api.recipe.IFocus: only the members the add-on calls.
package mezz.jei.api.recipe;

public interface IFocus<V> {
    enum Mode {
        INPUT, OUTPUT, NONE
    }

    V getValue();

    Mode getMode();
}
