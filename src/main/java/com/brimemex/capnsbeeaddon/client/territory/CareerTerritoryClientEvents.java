/*
 * Keeps the client's two territory views as static state: one territory box tied to territoryPos
 * and a list of Temporal target boxes tied to temporalPos. The button handler sets a view and
 * sends a TerritoryRequestMessage, and the client tick repeats those requests every
 * REQUEST_INTERVAL ticks. Replies reach onReply on the main thread through ReplyHandler and are
 * taken only for the position still shown, and box replies only under BOUNDARY's current
 * generation. onRenderWorldLast draws whatever the views hold, and an unload of the client world
 * clears both.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.careerbees.CareerTerritorySupport;
import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.brimemex.capnsbeeaddon.network.TerritoryReplyMessage;
import com.brimemex.capnsbeeaddon.network.TerritoryRequestMessage;

import forestry.api.apiculture.IBeeHousing;
import forestry.apiculture.gui.GuiBeeHousing;

import java.util.Collections;
import java.util.List;

import net.bdew.gendustry.machines.apiary.GuiApiary;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client side of the Career Bee territory feature: the territory button on apiary screens, the
 * territory box it toggles, the sneak-click Temporal targets view, and the hitbox debug wireframe.
 * One territory box and one Temporal view are shown at a time.
 */
@Mod.EventBusSubscriber(modid = CapnsBeeAddon.MODID, value = Side.CLIENT)
public final class CareerTerritoryClientEvents {
    /**
     * onButton matches the button by this id alone, so any other button with the same id on these
     * screens would also toggle the views.
     */
    static final int BUTTON_ID = 0x7E44;
    /** Client ticks between two repeated requests to the server: territory boxes and Temporal snapshots. */
    private static final int REQUEST_INTERVAL = 20;

    /** Generations of the boundary requests for the shown Forestry apiary. */
    private static final BasicBoundaryRefresh BOUNDARY = new BasicBoundaryRefresh();
    /**
     * Housing whose box is shown, null when the box view is off; territory stays null while a
     * Forestry apiary's box is still awaited from the server.
     */
    private static BlockPos territoryPos;
    private static AxisAlignedBB territory;
    /**
     * temporalPos null means the Temporal view is off; temporalTargets holds the last snapshot and
     * is kept as a list, never null, so render and HUD can iterate it.
     */
    private static BlockPos temporalPos;
    private static List<AxisAlignedBB> temporalTargets = Collections.emptyList();
    /**
     * Client ticks counted since the last click on each view, used to time the repeated requests.
     */
    private static int temporalTicks;
    private static int boundaryTicks;

    private CareerTerritoryClientEvents() {
    }

    /**
     * Called by ForestryApiaryTerritoryMixin after a Forestry bee housing screen has built its own
     * buttons.
     */
    public static void onForestryGuiInit(GuiBeeHousing gui, List<GuiButton> buttons) {
        addButton(gui.getHousing(), gui, buttons);
    }

    /**
     * No mixin targets Gendustry's screen, so its button comes through Forge's event. Gendustry is
     * optional: its screen class is only touched when it is loaded.
     */
    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (Loader.isModLoaded("gendustry") && event.getGui() instanceof GuiApiary) {
            addButton(((GuiApiary) event.getGui()).te, (GuiContainer) event.getGui(), event.getButtonList());
        }
    }

    private static void addButton(IBeeHousing housing, GuiContainer gui, List<GuiButton> buttons) {
        if (CareerTerritorySupport.isEnabled(housing)) {
            // The 20 by 20 button sits two pixels to the right of the screen's panel, level with
            // its top.
            buttons.add(new GuiButton(BUTTON_ID, gui.getGuiLeft() + gui.getXSize() + 2, gui.getGuiTop(), 20, 20,
                    I18n.func_135052_a("gui.capnsbeeaddon.territory.button")));
        }
    }

    /**
     * A click toggles the housing's territory box; a sneak-click toggles its Temporal targets view
     * where the advanced overlay is enabled for it.
     */
    @SubscribeEvent
    public static void onButton(GuiScreenEvent.ActionPerformedEvent.Pre event) {
        // The housing comes from a Forestry screen or, when Gendustry is loaded, from its apiary
        // screen; any other screen gives null and the click is ignored.
        final IBeeHousing housing = event.getGui() instanceof GuiBeeHousing ? ((GuiBeeHousing) event.getGui()).getHousing()
                : Loader.isModLoaded("gendustry") && event.getGui() instanceof GuiApiary ? ((GuiApiary) event.getGui()).te : null;
        if (event.getButton().field_146127_k != BUTTON_ID || housing == null) {
            return;
        }
        final BlockPos pos = housing.getCoordinates();
        final EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // A sneak-click takes the Temporal path only where the advanced overlay is enabled;
        // elsewhere it falls through to the plain box toggle.
        if (player != null && player.func_70093_af() && CareerTerritorySupport.isAdvancedEnabled(housing)) {
            // Clicking the same housing again turns the view off, while another housing moves it
            // there. Old targets are dropped either way and the counter restarts, so the next
            // repeat comes 20 ticks later.
            temporalPos = pos.equals(temporalPos) ? null : pos;
            temporalTargets = Collections.emptyList();
            temporalTicks = 0;
            if (temporalPos != null) {
                // Advanced requests carry generation 0; onReply checks only their position, not
                // their generation.
                CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(pos, 0, true));
            }
            return;
        }
        // Same housing again: the box view turns off and BOUNDARY is cleared, so the tick stops
        // asking for it.
        if (pos.equals(territoryPos)) {
            territoryPos = null;
            territory = null;
            BOUNDARY.clear();
            return;
        }
        territoryPos = pos;
        if (CareerTerritorySupport.needsServerBoundary(housing)) {
            // Forestry apiaries take the box from the server, which holds the queen's real modifiers.
            territory = null;
            BOUNDARY.begin();
            boundaryTicks = 0;
            CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(pos, BOUNDARY.getGeneration(), false));
        } else {
            BOUNDARY.clear();
            // Other housings have their box worked out here on the client; clearing BOUNDARY keeps
            // the tick from asking the server for it.
            territory = CareerTerritorySupport.getTerritory(housing);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so each client tick advances the counters once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // The box is asked for again every interval, so it follows the server. Once no reply has been
        // accepted for the timeout, the box is gone and is asked for under a new generation, so a late
        // reply to the old request is dropped.
        if (BOUNDARY.tick()) {
            territory = null;
            BOUNDARY.begin();
            CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(territoryPos, BOUNDARY.getGeneration(), false));
        } else if (BOUNDARY.isActive() && ++boundaryTicks % REQUEST_INTERVAL == 0) {
            CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(territoryPos, BOUNDARY.getGeneration(), false));
        }
        // Snapshots are asked for at ticks 20, 40, 60 and so on after the click, whether or not a
        // reply came in between.
        if (temporalPos != null && ++temporalTicks % REQUEST_INTERVAL == 0) {
            CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(temporalPos, 0, true));
        }
    }

    /**
     * A reply for a position that is no longer shown is dropped, so a late answer cannot bring
     * back a view that was turned off or moved to another housing.
     */
    static void onReply(TerritoryReplyMessage reply) {
        if (reply.advanced) {
            if (reply.pos.equals(temporalPos)) {
                temporalTargets = reply.boxes;
            }
        } else if (reply.pos.equals(territoryPos) && BOUNDARY.accept(reply.generation)) {
            // No box: the housing has no territory now (no queen).
            territory = reply.boxes.isEmpty() ? null : reply.boxes.get(0);
        }
    }

    /** Both views belong to the client's world and go with it. */
    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld().field_72995_K) {
            territoryPos = null;
            territory = null;
            BOUNDARY.clear();
            temporalPos = null;
            temporalTargets = Collections.emptyList();
        }
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        // The hitbox wireframe is drawn before the camera check, whatever the territory views
        // hold.
        if (CapnsBeeAddonConfig.get().playerHitboxDebugWireframe) {
            PlayerHitboxDebugOverlay.render(event.getPartialTicks());
        }
        final Entity camera = Minecraft.func_71410_x().func_175606_aa();
        if (camera == null || territory == null && temporalTargets.isEmpty()) {
            return;
        }
        final float partialTicks = event.getPartialTicks();
        // The camera point is interpolated between its two positions by partialTicks, for example
        // x from 10 to 11 at 0.25 gives 10.25; every box is shifted by minus that point so it is
        // drawn relative to the camera.
        final double x = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
        final double y = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
        final double z = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * partialTicks;
        // The two GlStateManager calls bracket the line drawing; the second one restores the state
        // the first one changed.
        GlStateManager.func_179090_x();
        if (territory != null) {
            // The territory box is drawn orange (1, 0.8, 0.2) and the Temporal targets light blue
            // (0.3, 0.8, 1), so the two views can be told apart.
            RenderGlobal.func_189697_a(territory.func_72317_d(-x, -y, -z), 1.0F, 0.8F, 0.2F, 1.0F);
        }
        for (AxisAlignedBB target : temporalTargets) {
            RenderGlobal.func_189697_a(target.func_72317_d(-x, -y, -z), 0.3F, 0.8F, 1.0F, 1.0F);
        }
        GlStateManager.func_179098_w();
    }

    /** While the Temporal view is on, the HUD tells how many targets the last snapshot held. */
    @SubscribeEvent
    public static void onHudText(RenderGameOverlayEvent.Text event) {
        if (temporalPos != null) {
            event.getLeft().add(I18n.func_135052_a("gui.capnsbeeaddon.territory.temporal_targets", temporalTargets.size()));
        }
    }

    public static final class ReplyHandler implements IMessageHandler<TerritoryReplyMessage, IMessage> {
        @Override
        public IMessage onMessage(TerritoryReplyMessage message, MessageContext ctx) {
            // onReply is handed to func_152344_a rather than run here, because Forge calls message
            // handlers on its network thread and the static views are read by tick and render
            // code. Returning null sends no answer.
            Minecraft.func_71410_x().func_152344_a(() -> onReply(message));
            return null;
        }
    }
}
