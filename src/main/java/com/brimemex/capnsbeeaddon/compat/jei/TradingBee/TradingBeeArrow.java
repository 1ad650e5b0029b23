/*
 * Paints a right-pointing arrow in one colour inside a 24×17 box, one row at a time. Rows 7 to 9
 * start at x 1 and the others at x 15, and row y ends at 23 − |y − 8|, so the tip is row 8 at x 23
 * and rows 1 and 15 end at 16.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TradingBee;

import mezz.jei.api.gui.IDrawableStatic;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * A right-pointing arrow filled in a single colour.
 */
final class TradingBeeArrow implements IDrawableStatic {

    private final int color;

    TradingBeeArrow(int color)
    {
        this.color = color;
    }

    public int getWidth()
    {
        return 24;
    }

    public int getHeight()
    {
        return 17;
    }

    @Override
    public void draw(Minecraft minecraft, int xOffset, int yOffset)
    {
        draw(minecraft, xOffset, yOffset, 0, 0, 0, 0);
    }

    public void draw(Minecraft minecraft, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight)
    {
        // Only rows 1 to 15 are painted. The masks clip rows and columns, and a row clipped to
        // nothing fails left < right; maskRight 10, for instance, leaves only the shaft.
        for (int y = Math.max(1, maskTop); y < Math.min(16, this.getHeight() - maskBottom); ++y)
        {
            // Rows 7 to 9 carry the shaft; the other rows only the head.
            int left = Math.max(y >= 7 && y <= 9 ? 1 : 15, maskLeft);
            int right = Math.min(23 - Math.abs(y - 8), this.getWidth() - maskRight);

            if (left < right)
            {
                Gui.func_73734_a(xOffset + left, yOffset + y, xOffset + right, yOffset + y + 1, this.color);
            }
        }
    }
}
