// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderGlobal: only the members the add-on calls.
// Each box is recorded in `drawn`; when an OpenGL context is current it is also drawn as the game draws it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

import org.lwjgl.opengl.GL11;

public class RenderGlobal {
    /** The outlined boxes, in drawing order. */
    public static final List<Box> drawn = new ArrayList<Box>();

    /** Outlines the box's twelve edges as one line strip, coloured; the joining moves are drawn fully transparent. */
    public static void func_189697_a(AxisAlignedBB box, float red, float green, float blue, float alpha) {
        drawn.add(new Box(box, red, green, blue, alpha));
        if (!GlStateManager.glCurrent()) {
            return;
        }
        double x0 = box.field_72340_a, y0 = box.field_72338_b, z0 = box.field_72339_c;
        double x1 = box.field_72336_d, y1 = box.field_72337_e, z1 = box.field_72334_f;
        double[][] strip = {{x0, y0, z0, 0}, {x0, y0, z0, 1}, {x1, y0, z0, 1}, {x1, y0, z1, 1}, {x0, y0, z1, 1},
                {x0, y0, z0, 1}, {x0, y1, z0, 1}, {x1, y1, z0, 1}, {x1, y1, z1, 1}, {x0, y1, z1, 1}, {x0, y1, z0, 1},
                {x0, y1, z1, 0}, {x0, y0, z1, 1}, {x1, y1, z1, 0}, {x1, y0, z1, 1}, {x1, y1, z0, 0}, {x1, y0, z0, 1},
                {x1, y0, z0, 0}};
        // The vertices go through GL immediate mode rather than the game's Tessellator buffer; the
        // lines drawn are the same.
        GL11.glBegin(GL11.GL_LINE_STRIP);
        for (double[] vertex : strip) {
            GL11.glColor4f(red, green, blue, vertex[3] == 0 ? 0.0F : alpha);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
    }

    public static final class Box {
        public final AxisAlignedBB box;
        public final float red;
        public final float green;
        public final float blue;
        public final float alpha;

        Box(AxisAlignedBB box, float red, float green, float blue, float alpha) {
            this.box = box;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        @Override
        public String toString() {
            return box + " rgba(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
        }
    }
}
