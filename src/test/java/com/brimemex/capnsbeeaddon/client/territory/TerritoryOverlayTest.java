/*
 * Runs a server world and a client world side by side, with a server player registered on
 * SimpleNetworkWrapper. The tests open housing screens, press the territory button through the
 * event bus, and check what the render event draws and what the overlay text shows. The class
 * registers itself on the bus so that onGuiInit can capture the button list of each opened screen
 * for open. Client views refresh every 20 client ticks, which the tests drive through ticks. Every
 * test starts from fresh worlds made in connect.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.network.TerritoryReplyMessage;
import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.apiculture.gui.GuiBeeHousing;
import forestry.apiculture.tiles.TileApiary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.bdew.gendustry.machines.apiary.GuiApiary;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The territory button, the boxes it shows and the Temporal targets view, client and server in one JVM. */
public class TerritoryOverlayTest {
    private static final BlockPos POS = new BlockPos(8, 64, 8);
    private static final Minecraft MC = Minecraft.func_71410_x();
    private WorldServer server;
    private WorldClient client;

    /** A ticking tile, which a Temporal queen may pick and speed up. */
    public static final class Ticker extends TileEntity implements ITickable {
        /**
         * Counts calls to its tick method, so a nonzero value shows it has been ticked.
         */
        public int ticks;

        @Override
        public void func_73660_a() {
            ticks++;
        }
    }

    @BeforeAll
    static void start() {
        Game.start();
        MinecraftForge.EVENT_BUS.register(TerritoryOverlayTest.class);
    }

    @BeforeEach
    void connect() {
        server = new WorldServer();
        client = new WorldClient();
        client.func_72863_F().func_73158_c(0, 0);
        MC.func_71403_a(client);
        // Every test starts with this flag false. The Temporal tests set it true before the press
        // that should open the Temporal view.
        MC.field_71439_g.func_70095_a(false);
        // With this player set, requests reach the server world in this same JVM. The Gendustry
        // test sets it to null to cut the server off.
        SimpleNetworkWrapper.connectedPlayer = new EntityPlayerMP(server);
        RenderGlobal.drawn.clear();
    }

    private static <T extends TileEntity & IBeeHousing> T withQueen(World world, T housing) {
        return withQueen(world, housing, CareerBeeSpecies.ACCELERATION);
    }

    /**
     * Places the housing at POS in the given world and gives it a queen of the species.
     * ACCELERATION is the default, and the Temporal test relies on it.
     */
    private static <T extends TileEntity & IBeeHousing> T withQueen(World world, T housing, CareerBeeEntry species) {
        world.func_175690_a(POS, housing);
        housing.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(species.get(), EnumBeeType.QUEEN));
        return housing;
    }

    private static List<GuiButton> buttons;

    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        buttons = event.getButtonList();
    }

    private static GuiButton open(GuiScreen gui) {
        MC.func_147108_a(gui);
        GuiButton button = null;
        // The last button with BUTTON_ID wins, and null comes back when the screen added none.
        // open relies on MC.func_147108_a having filled buttons through onGuiInit.
        for (GuiButton candidate : buttons) {
            button = candidate.field_146127_k == CareerTerritoryClientEvents.BUTTON_ID ? candidate : button;
        }
        return button;
    }

    private static void press(GuiScreen gui, GuiButton button) {
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(gui, button, Collections.singletonList(button)));
    }

    private static List<AxisAlignedBB> drawnBoxes() {
        RenderGlobal.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
        List<AxisAlignedBB> boxes = new ArrayList<>();
        // Each drawn box is shifted by the player's three position fields, so it can be compared
        // with boxes built in world coordinates around POS.
        RenderGlobal.drawn.forEach(box -> boxes.add(box.box.func_72317_d(MC.field_71439_g.field_70165_t,
                MC.field_71439_g.field_70163_u, MC.field_71439_g.field_70161_v)));
        return boxes;
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * The expected box for a plain apiary queen. The doubling modifier makes the tests expect 18,
     * 12 and 18 in place of 9, 6 and 9.
     */
    private static final AxisAlignedBB TERRITORY = new AxisAlignedBB(POS).func_72314_b(9, 6, 9);

    @Test
    void forestryButtonShowsTheBoxTheServerSendsAndHidesIt() {
        TileApiary serverApiary = withQueen(server, new TileApiary());
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        GuiButton button = open(gui);
        // The client apiary is twice as big as the server's: the box must come from the server.
        serverApiary.getBeeModifiers().add(doubling());
        press(gui, button);
        assertEquals(Collections.singletonList(new AxisAlignedBB(POS).func_72314_b(18, 12, 18)).toString(), drawnBoxes().toString());
        // A second press toggles the view off, leaving nothing drawn.
        press(gui, button);
        assertEquals(0, drawnBoxes().size());
    }

    @Test
    void theBoxFollowsTheServerDropsStaleRepliesAndGoesWithoutAnswer() {
        TileApiary serverApiary = withQueen(server, new TileApiary());
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        press(gui, open(gui));
        TerritoryReplyMessage stale = new TerritoryReplyMessage();
        stale.pos = POS;
        stale.generation = 0;
        stale.boxes = Collections.singletonList(new AxisAlignedBB(0, 0, 0, 1, 1, 1));
        // This hand-made reply carries generation 0 and a one-block box at the origin. The drawn
        // box stays TERRITORY, so a reply that does not carry the current generation is dropped.
        CareerTerritoryClientEvents.onReply(stale);
        assertEquals(TERRITORY.toString(), drawnBoxes().get(0).toString());
        serverApiary.getBeeModifiers().add(doubling());
        // Nineteen ticks leave the old box and the twentieth brings the doubled one, so the view
        // asks the server again every 20 client ticks.
        ticks(19);
        assertEquals(TERRITORY.toString(), drawnBoxes().get(0).toString());
        ticks(1);
        String doubled = Collections.singletonList(new AxisAlignedBB(POS).func_72314_b(18, 12, 18)).toString();
        assertEquals(doubled, drawnBoxes().toString());
        ticks(200);
        assertEquals(doubled, drawnBoxes().toString());
        ItemStack queen = serverApiary.getBeeInventory().getQueen();
        // With no queen, the server replies with no box, and the view is empty after the next
        // refresh. Putting the queen back restores the box.
        serverApiary.getBeeInventory().setQueen(ItemStack.field_190927_a);
        ticks(20);
        assertEquals(0, drawnBoxes().size());
        serverApiary.getBeeInventory().setQueen(queen);
        ticks(20);
        assertEquals(doubled, drawnBoxes().toString());
        // Once the tile is gone, the server sends no reply at all. The box still disappears within
        // 100 ticks, so the client drops it when answers stop.
        server.func_175713_t(POS);
        ticks(100);
        assertEquals(0, drawnBoxes().size());
    }

    @Test
    void leavingTheWorldClearsBothViews() {
        withQueen(server, new TileApiary());
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        press(gui, open(gui));
        // The first press opened the box view, and this sneaking press opens the Temporal view.
        // Switching to a new client world must clear both.
        MC.field_71439_g.func_70095_a(true);
        press(gui, open(gui));
        MC.func_71403_a(new WorldClient());
        ticks(100);
        assertEquals(0, drawnBoxes().size());
        assertTrue(hud().isEmpty());
    }

    @Test
    void gendustryButtonComputesTheBoxOnTheClient() {
        net.bdew.gendustry.machines.apiary.TileApiary apiary = withQueen(client, new net.bdew.gendustry.machines.apiary.TileApiary());
        GuiApiary gui = new GuiApiary(apiary);
        // With no connected player, no request reaches a server, so the box drawn here is computed
        // by the client from the Gendustry apiary.
        SimpleNetworkWrapper.connectedPlayer = null;
        press(gui, open(gui));
        assertEquals(Collections.singletonList(TERRITORY).toString(), drawnBoxes().toString());
        // Turns the view off again, as the second press does in the first test.
        press(gui, open(gui));
    }

    @Test
    void sneakClickShowsTheTilesTheTemporalQueenSpeedsUpInLoadedChunksEvery20Ticks() {
        TileApiary serverApiary = withQueen(server, new TileApiary());
        Ticker[] tickers = {new Ticker(), new Ticker()};
        // Both tickers sit 9 blocks from POS along x, at 17 and -1 against 8, within the 9-block
        // reach of the default territory.
        server.func_175690_a(new BlockPos(17, 64, 8), tickers[0]);
        server.func_175690_a(new BlockPos(-1, 64, 8), tickers[1]);
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        MC.field_71439_g.func_70095_a(true);
        press(gui, open(gui));
        // The Temporal view shows its count at once, 0 before the queen has picked any target.
        assertEquals("[Temporal targets: 0]", hud().toString());
        // Ticks the housing until its queen has picked one of the two, which the world tick then speeds up.
        while (tickers[0].ticks + tickers[1].ticks == 0) {
            serverApiary.func_73660_a();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, server));
        }
        Ticker target = tickers[0].ticks > 0 ? tickers[0] : tickers[1];
        ticks(19);
        assertEquals("[Temporal targets: 0]", hud().toString());
        ticks(1);
        assertEquals(Collections.singletonList(new AxisAlignedBB(target.func_174877_v())).toString(), drawnBoxes().toString());
        assertEquals("[Temporal targets: 1]", hud().toString());
        // After these two calls on the target's chunk, the next refresh counts 0, because the
        // server keeps only targets in loaded chunks.
        server.func_72863_F().func_189549_a(server.func_175726_f(target.func_174877_v()));
        server.func_72863_F().func_73156_b();
        ticks(20);
        assertEquals("[Temporal targets: 0]", hud().toString());
        // Pressing again closes the Temporal view, leaving no overlay text.
        press(gui, open(gui));
        assertTrue(hud().isEmpty());
    }

    @Test
    void aMasonQueenSpeedsUpNothing() {
        // A Mason queen, ticked 100 times with a ticking tile nearby, still leaves the Temporal
        // count at 0.
        TileApiary serverApiary = withQueen(server, new TileApiary(), CareerBeeSpecies.MASON);
        server.func_175690_a(new BlockPos(11, 64, 11), new Ticker());
        for (int i = 0; i < 100; i++) {
            serverApiary.func_73660_a();
        }
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        MC.field_71439_g.func_70095_a(true);
        press(gui, open(gui));
        assertEquals("[Temporal targets: 0]", hud().toString());
        press(gui, open(gui));
    }

    private static List<String> hud() {
        RenderGameOverlayEvent.Text text = new RenderGameOverlayEvent.Text();
        MinecraftForge.EVENT_BUS.post(text);
        return text.getLeft();
    }

    private static IBeeModifier doubling() {
        return new IBeeModifier() {
            @Override
            public float getTerritoryModifier(IBeeGenome genome, float currentModifier) {
                // Always 2 whatever the current modifier, so the territory doubles, while
                // production stays at 1.
                return 2f;
            }

            @Override
            public float getProductionModifier(IBeeGenome genome, float currentModifier) {
                return 1f;
            }
        };
    }
}
