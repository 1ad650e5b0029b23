// Stand-in for JEI 4's mezz.jei.api.gui.IDrawableStatic: only the members the add-on calls.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawableStatic extends IDrawable {
    void draw(Minecraft minecraft, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight);
}
