// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer: only the members the add-on calls. It
// measures with the default font's character widths and records each drawn string in `drawn`.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontRenderer {
    /** The drawn strings, in order. */
    public static final List<Drawn> drawn = new ArrayList<Drawn>();
    private static final String[] WIDTHS = {"", "", "!,.:;i|", "'l`", " It[]", "\"()*<>fk{}", "", "@~"};
    public int field_78288_b = 9;

    /** The texts of `drawn`, in order. */
    public List<String> drawnStrings() {
        List<String> texts = new ArrayList<String>();
        for (Drawn entry : drawn) {
            texts.add(entry.text);
        }
        return texts;
    }

    /** Records the string; returns the x just after it. */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(new Drawn(text, x, y, color));
        return x + func_78256_a(text);
    }

    /** Width in pixels, formatting codes (section sign and the next character) excluded. */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; text != null && i < text.length(); i++) {
            // The game adds a pixel per character after a bold code; here codes add no width, so
            // bold text measures narrower.
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                width += func_78263_a(text.charAt(i));
            }
        }
        return width;
    }

    public int func_78263_a(char character) {
        if (character == '\u00a7') {
            return -1;
        }
        for (int width = 0; width < WIDTHS.length; width++) {
            if (WIDTHS[width].indexOf(character) >= 0) {
                return width;
            }
        }
        return 6;
    }

    /** Breaks the text into lines no wider than width, at spaces where it can and at each newline. */
    public List<String> func_78271_c(String text, int width) {
        return Arrays.asList(wrap(text, width).split("\n"));
    }

    private String wrap(String text, int width) {
        int end = sizeStringToWidth(text, width);
        if (text.length() <= end) {
            return text;
        }
        char next = text.charAt(end);
        boolean skip = next == ' ' || next == '\n';
        // The game starts each continued line with the colour and style codes still in effect;
        // this stub does not.
        return text.substring(0, end) + "\n" + wrap(text.substring(end + (skip ? 1 : 0)), width);
    }

    private int sizeStringToWidth(String text, int width) {
        int used = 0;
        int lastSpace = -1;
        int i = 0;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                return i;
            }
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            if (c == ' ') {
                lastSpace = i;
            }
            used += func_78263_a(c);
            if (used > width) {
                break;
            }
        }
        int end = i != text.length() && lastSpace != -1 && lastSpace < i ? lastSpace : i;
        return Math.max(end, 1);
    }

    public static final class Drawn {
        public final String text;
        public final int x;
        public final int y;
        public final int color;

        Drawn(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return "\"" + text + "\" at " + x + "," + y + " colour " + Integer.toHexString(color);
        }
    }
}
