/*
 * Checks the player hitbox wireframe setting both ways. With it on, a forked JVM with a real
 * display reads back the drawn pixels and the GL state. With it off, in this JVM, the render event
 * must leave RenderGlobal.drawn empty.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The player hitbox wireframe, drawn each frame only when its setting is on. */
class HitboxWireframeTest {
    @BeforeEach
    void needsADisplayAndX86() {
        // LWJGL 2's natives are x86 only, and its Display needs an X server.
        assumeTrue(Arrays.asList("amd64", "x86_64", "x86", "i386").contains(System.getProperty("os.arch")));
        // Unmet assumptions skip these tests rather than fail them.
        assumeTrue(System.getenv("DISPLAY") != null && !System.getenv("DISPLAY").isEmpty());
    }

    @Test
    void wireframeIsDrawnRedAroundThePlayerAndTheGlStateIsRestored() throws Exception {
        String printed = ForkedGame.run(ForkedGame.configFolder("Debug {", "    B:PlayerHitboxDebugWireframe=true", "}"),
                null, HitboxWireframeProbe.class);
        // Each pattern keeps only the text after "before " or "after " up to the end of that line,
        // so the two state lines are compared whole.
        String before = printed.replaceAll("(?s).*before ([^\\n]*)\\n.*", "$1");
        assertEquals(before, printed.replaceAll("(?s).*after ([^\\n]*)\\n.*", "$1"), printed);
        assertTrue(printed.contains("red true other true"), printed);
    }

    @Test
    void nothingIsDrawnWithTheSettingOff() {
        // No config here turns the setting on, and drawn is cleared just before the event, so any
        // entry would come from this one frame.
        Game.start();
        WorldClient world = new WorldClient();
        world.func_72863_F().func_73158_c(0, 0);
        Minecraft.func_71410_x().func_71403_a(world);
        RenderGlobal.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
        assertTrue(RenderGlobal.drawn.isEmpty());
    }
}
