// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.Gui: only the members the add-on calls. Filled
// rectangles and sprites are recorded in `drawn`.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class Gui {
    /** The drawn rectangles and sprites, in order. */
    public static final List<Rect> drawn = new ArrayList<Rect>();

    /**
     * Nothing reaches OpenGL here, even with a context current, while the game draws the quad.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        drawn.add(new Rect(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom),
                color, null));
    }

    public void func_175175_a(int x, int y, TextureAtlasSprite sprite, int width, int height) {
        drawn.add(new Rect(x, y, x + width, y + height, -1, sprite.func_94215_i()));
    }

    public static final class Rect {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        /** ARGB fill colour; -1 for a sprite. */
        public final int color;
        /** The sprite's name, or null for a filled rectangle. */
        public final String sprite;

        Rect(int left, int top, int right, int bottom, int color, String sprite) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.color = color;
            this.sprite = sprite;
        }

        @Override
        public String toString() {
            return (sprite != null ? sprite : "rect " + Integer.toHexString(color)) + " [" + left + "," + top + " - " + right + "," + bottom + "]";
        }
    }
}
