/*
 * Draws the local player's collision box where it appears this frame, using the frame's partial
 * tick. It blends each entity's previous and current tick positions, moves the box to the player's
 * blended position, then shifts it so the camera is the origin. It records every GL value it
 * changes and draws two passes. A finally block then puts those values back, even if drawing
 * throws. The static colour buffer is reused by every call.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Draws the local player's bounding box as a red debug outline, restoring the GL state it touches
 * afterwards.
 */
public final class PlayerHitboxDebugOverlay {
    /**
     * Holds 16 floats, more than the four colour components read from it.
     */
    private static final FloatBuffer PREVIOUS_COLOUR = BufferUtils.createFloatBuffer(16);

    private PlayerHitboxDebugOverlay() {
    }

    public static void render(float partialTicks) {
        final Minecraft minecraft = Minecraft.func_71410_x();
        final EntityPlayerSP player = minecraft.field_71439_g;
        final Entity camera = minecraft.func_175606_aa();
        // Draws nothing without a client world, player or camera entity, or when either entity
        // belongs to a world other than the client's current one.
        if (minecraft.field_71441_e == null || player == null || camera == null
                || player.field_70170_p != minecraft.field_71441_e
                || camera.field_70170_p != minecraft.field_71441_e) {
            return;
        }

        // Blends from the previous tick's position toward the current one, e.g. previous X 10,
        // current X 12, partialTicks 0.25 gives 10.5.
        final double cameraX = camera.field_70142_S
                + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
        final double cameraY = camera.field_70137_T
                + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
        final double cameraZ = camera.field_70136_U
                + (camera.field_70161_v - camera.field_70136_U) * partialTicks;
        final double playerX = player.field_70142_S
                + (player.field_70165_t - player.field_70142_S) * partialTicks;
        final double playerY = player.field_70137_T
                + (player.field_70163_u - player.field_70137_T) * partialTicks;
        final double playerZ = player.field_70136_U
                + (player.field_70161_v - player.field_70136_U) * partialTicks;
        // The box sits at the current tick position, so it moves by the interpolated minus the
        // current position, e.g. 10.5 - 12 = -1.5. It then moves by the negated camera position so
        // it is drawn relative to the camera.
        final AxisAlignedBB renderedBounds = player.func_174813_aQ()
                .func_72317_d(
                        playerX - player.field_70165_t,
                        playerY - player.field_70163_u,
                        playerZ - player.field_70161_v
                )
                .func_72317_d(-cameraX, -cameraY, -cameraZ);

        // Read before anything is changed, so the finally block can restore exactly these values.
        final boolean blendWasEnabled = GL11.glIsEnabled(GL11.GL_BLEND);
        final boolean textureWasEnabled = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        final boolean depthWasEnabled = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);
        final boolean depthMaskWasEnabled = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
        final int sourceRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        final int destinationRgb = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        final int sourceAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        final int destinationAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        final float previousLineWidth = GL11.glGetFloat(GL11.GL_LINE_WIDTH);

        // Resets the position so the reads at indices 0 to 3 see the colour just written.
        PREVIOUS_COLOUR.clear();
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, PREVIOUS_COLOUR);
        final float previousRed = PREVIOUS_COLOUR.get(0);
        final float previousGreen = PREVIOUS_COLOUR.get(1);
        final float previousBlue = PREVIOUS_COLOUR.get(2);
        final float previousAlpha = PREVIOUS_COLOUR.get(3);

        // Paired with the first call in the finally block, so the pair stays balanced when drawing
        // fails.
        GlStateManager.func_179094_E();
        try {
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(
                    GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE,
                    GlStateManager.DestFactor.ZERO
            );
            GlStateManager.func_179090_x();
            // Depth writes stay off for both passes and are restored from depthMaskWasEnabled
            // afterwards.
            GlStateManager.func_179132_a(false);
            GlStateManager.func_179097_i();

            // Faint pass visible through walls, then a solid depth-tested pass on top.
            GL11.glLineWidth(1.0F);
            // Red at alpha 0.28 with depth testing off shows the box faintly through blocks.
            RenderGlobal.func_189697_a(renderedBounds, 1.0F, 0.15F, 0.15F, 0.28F);

            // With depth testing back on, this 2-pixel pass at alpha 0.95 only covers the parts
            // not hidden by geometry.
            GlStateManager.func_179126_j();
            GL11.glLineWidth(2.0F);
            RenderGlobal.func_189697_a(renderedBounds, 1.0F, 0.15F, 0.15F, 0.95F);
        } finally {
            GlStateManager.func_179121_F();
            // Blend factors come back as the four separate values read before drawing.
            GlStateManager.func_179120_a(sourceRgb, destinationRgb, sourceAlpha, destinationAlpha);
            GlStateManager.func_179132_a(depthMaskWasEnabled);
            if (blendWasEnabled) {
                GlStateManager.func_179147_l();
            } else {
                GlStateManager.func_179084_k();
            }
            if (textureWasEnabled) {
                GlStateManager.func_179098_w();
            } else {
                GlStateManager.func_179090_x();
            }
            if (depthWasEnabled) {
                GlStateManager.func_179126_j();
            } else {
                GlStateManager.func_179097_i();
            }
            GL11.glLineWidth(previousLineWidth);
            // The colour is restored last, from the four components saved before drawing.
            GlStateManager.func_179131_c(previousRed, previousGreen, previousBlue, previousAlpha);
        }
    }
}
