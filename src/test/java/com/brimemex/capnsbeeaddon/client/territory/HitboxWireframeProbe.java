/*
 * Run in its own JVM by HitboxWireframeTest. It opens a 128 by 128 LWJGL display, sets a known GL
 * state and fires the world render event once. It prints the GL state before and after, then reads
 * back the frame and reports two things: whether red pixels appear, and whether they stay under a
 * quarter of the frame.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import standin.Game;

/** Child-JVM entry: draws a frame in a real GL context and prints the red pixels and the GL state around it. */
public final class HitboxWireframeProbe {
    public static void main(String[] args) throws Exception {
        Game.start();
        WorldClient world = new WorldClient();
        world.func_72863_F().func_73158_c(0, 0);
        Minecraft.func_71410_x().func_71403_a(world);
        Display.setDisplayMode(new DisplayMode(128, 128));
        Display.create();
        try {
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glOrtho(-2, 2, -1, 3, -10, 10);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            // Texturing on and a non-white colour are set before the event, so the printed state
            // shows whether the drawing left them as it found them.
            GL11.glColor4f(0.2F, 0.4F, 0.6F, 1F);
            System.out.println("before " + state());
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
            System.out.println("after " + state());
            ByteBuffer pixels = BufferUtils.createByteBuffer(128 * 128 * 4);
            GL11.glReadPixels(0, 0, 128, 128, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            int red = 0;
            for (int i = 0; i < 128 * 128; i++) {
                // A pixel counts as red when its red byte is above 200 and its green byte below
                // 80. Masking with 0xFF turns the signed byte into 0 to 255.
                red += (pixels.get(i * 4) & 0xFF) > 200 && (pixels.get(i * 4 + 1) & 0xFF) < 80 ? 1 : 0;
            }
            // "other" is true when fewer than 4096 of the 16384 pixels are red, so a frame filled
            // with red fails.
            System.out.println("red " + (red > 0) + " other " + (red < 128 * 128 / 4));
        } finally {
            Display.destroy();
        }
    }

    private static String state() {
        java.nio.FloatBuffer colour = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
        // Prints blend, texturing, depth test and depth write as booleans, then the line width and
        // the first three components of the current colour, all on one line for the test to
        // compare.
        return GL11.glIsEnabled(GL11.GL_BLEND) + " " + GL11.glIsEnabled(GL11.GL_TEXTURE_2D) + " "
                + GL11.glIsEnabled(GL11.GL_DEPTH_TEST) + " " + GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK) + " "
                + GL11.glGetFloat(GL11.GL_LINE_WIDTH) + " " + colour.get(0) + "," + colour.get(1) + "," + colour.get(2);
    }
}
