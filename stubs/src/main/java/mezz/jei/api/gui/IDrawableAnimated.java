// Stand-in for JEI 4's mezz.jei.api.gui.IDrawableAnimated: only the members the add-on calls.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
