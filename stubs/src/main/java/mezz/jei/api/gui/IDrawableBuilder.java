// Stand-in for JEI 4's mezz.jei.api.gui.IDrawableBuilder: only the members the add-on calls.
package mezz.jei.api.gui;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableStatic build();

    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}
