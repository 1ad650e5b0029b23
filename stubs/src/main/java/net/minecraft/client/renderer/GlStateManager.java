// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager: only the members the add-on calls.
// Each call is recorded in `calls`; when an OpenGL context is current on this thread it is also issued to GL.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GLContext;

public class GlStateManager {
    /** What was called, in order, e.g. "enableBlend" or "color(1.0, 0.15, 0.15, 0.95)". */
    public static final List<String> calls = new ArrayList<String>();
    private static boolean lwjglMissing;

    /** True when LWJGL is usable and a GL context is current on this thread. */
    static boolean glCurrent() {
        if (lwjglMissing) {
            return false;
        }
        try {
            return GLContext.getCapabilities() != null;
        } catch (LinkageError e) {
            lwjglMissing = true;
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean record(String call) {
        calls.add(call);
        return glCurrent();
    }

    /**
     * Each call reaches GL every time here; the game keeps each capability's state and skips a
     * call that changes nothing.
     */
    private static void capability(String call, int capability, boolean enable) {
        if (record(call)) {
            if (enable) {
                GL11.glEnable(capability);
            } else {
                GL11.glDisable(capability);
            }
        }
    }

    public static void func_179094_E() {
        if (record("pushMatrix")) {
            GL11.glPushMatrix();
        }
    }

    public static void func_179121_F() {
        if (record("popMatrix")) {
            GL11.glPopMatrix();
        }
    }

    public static void func_179109_b(float x, float y, float z) {
        if (record("translate(" + x + ", " + y + ", " + z + ")")) {
            GL11.glTranslatef(x, y, z);
        }
    }

    public static void func_179152_a(float x, float y, float z) {
        if (record("scale(" + x + ", " + y + ", " + z + ")")) {
            GL11.glScalef(x, y, z);
        }
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
        if (record("rotate(" + angle + ", " + x + ", " + y + ", " + z + ")")) {
            GL11.glRotatef(angle, x, y, z);
        }
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        if (record("color(" + red + ", " + green + ", " + blue + ", " + alpha + ")")) {
            GL11.glColor4f(red, green, blue, alpha);
        }
    }

    public static void func_179140_f() {
        capability("disableLighting", GL11.GL_LIGHTING, false);
    }

    public static void func_179141_d() {
        capability("enableAlpha", GL11.GL_ALPHA_TEST, true);
    }

    public static void func_179147_l() {
        capability("enableBlend", GL11.GL_BLEND, true);
    }

    public static void func_179084_k() {
        capability("disableBlend", GL11.GL_BLEND, false);
    }

    public static void func_179098_w() {
        capability("enableTexture2D", GL11.GL_TEXTURE_2D, true);
    }

    public static void func_179090_x() {
        capability("disableTexture2D", GL11.GL_TEXTURE_2D, false);
    }

    public static void func_179126_j() {
        capability("enableDepth", GL11.GL_DEPTH_TEST, true);
    }

    public static void func_179097_i() {
        capability("disableDepth", GL11.GL_DEPTH_TEST, false);
    }

    public static void func_179132_a(boolean flag) {
        if (record("depthMask(" + flag + ")")) {
            GL11.glDepthMask(flag);
        }
    }

    public static void func_187428_a(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha) {
        func_179120_a(srcRgb.field_187395_p, dstRgb.field_187345_o, srcAlpha.field_187395_p, dstAlpha.field_187345_o);
    }

    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        if (record("blendFuncSeparate(" + srcRgb + ", " + dstRgb + ", " + srcAlpha + ", " + dstAlpha + ")")) {
            GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
        }
    }

    /**
     * There are only four factors here; the game's enums list every OpenGL blend factor.
     */
    public enum SourceFactor {
        ONE(1), ONE_MINUS_SRC_ALPHA(771), SRC_ALPHA(770), ZERO(0);

        public final int field_187395_p;

        SourceFactor(int factor) {
            this.field_187395_p = factor;
        }
    }

    public enum DestFactor {
        ONE(1), ONE_MINUS_SRC_ALPHA(771), SRC_ALPHA(770), ZERO(0);

        public final int field_187345_o;

        DestFactor(int factor) {
            this.field_187345_o = factor;
        }
    }
}
