// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: only the members the add-on calls. The client
// exists once per JVM, made on first use, with a 854x480 display (GUI scale 2).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class Minecraft {
    private static Minecraft field_71432_P;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public final FontRenderer field_71466_p = new FontRenderer();
    @Nullable
    public GuiScreen field_71462_r;
    private Entity field_175622_Z;
    private final TextureManager field_71446_o = new TextureManager();
    private final TextureMap field_147128_au = new TextureMap();

    private Minecraft() {
    }

    public static synchronized Minecraft func_71410_x() {
        if (field_71432_P == null) {
            field_71432_P = new Minecraft();
        }
        return field_71432_P;
    }

    /**
     * Leaves the current world (Forge posts its unload event) and enters this one with the player (made on
     * first use) as the view entity; null only leaves.
     */
    public void func_71403_a(@Nullable WorldClient world) {
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(field_71441_e));
        }
        this.field_71441_e = world;
        if (world == null) {
            this.field_71439_g = null;
            this.field_175622_Z = null;
            return;
        }
        if (field_71439_g == null) {
            field_71439_g = new EntityPlayerSP(this, world);
        }
        field_71439_g.field_70170_p = world;
        world.func_72838_d(field_71439_g);
        this.field_175622_Z = field_71439_g;
    }

    /** Closes the open screen and opens this one (null for none) at the scaled display size. */
    public void func_147108_a(@Nullable GuiScreen screen) {
        // The game also posts Forge's GuiOpenEvent, and for null with no world it opens the main
        // menu; this stub does neither.
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        this.field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
        }
    }

    /** Runs the task on the main thread: here, the calling thread, at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }

    public Entity func_175606_aa() {
        return field_175622_Z;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public TextureMap func_147117_R() {
        return field_147128_au;
    }
}
