package com.brimemex.capnsbeeaddon.client.territory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.network.TerritoryReplyMessage;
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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/** J55-J57: the territory button, the boxes it shows and the Temporal targets view, client and server in one JVM. */
class TerritoryOverlayTest {
    private static final BlockPos POS = new BlockPos(8, 64, 8);
    private static final Minecraft MC = Minecraft.func_71410_x();
    private WorldServer server;
    private WorldClient client;

    /** A ticking tile, which a Temporal queen would speed up. */
    public static final class Ticker extends TileEntity implements ITickable {
        @Override
        public void func_73660_a() {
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
        MC.field_71439_g.func_70095_a(false);
        SimpleNetworkWrapper.connectedPlayer = new EntityPlayerMP(server);
        RenderGlobal.drawn.clear();
    }

    private static <T extends TileEntity & IBeeHousing> T withQueen(World world, T housing) {
        world.func_175690_a(POS, housing);
        housing.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.ACCELERATION.get(), EnumBeeType.QUEEN));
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
        RenderGlobal.drawn.forEach(box -> boxes.add(box.box.func_72317_d(MC.field_71439_g.field_70165_t,
                MC.field_71439_g.field_70163_u, MC.field_71439_g.field_70161_v)));
        return boxes;
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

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
        press(gui, button);
        assertEquals(0, drawnBoxes().size());
    }

    @Test
    void staleRepliesAreDroppedAndTheBoxIsAskedForAgainAfterTheTimeout() {
        TileApiary serverApiary = withQueen(server, new TileApiary());
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        press(gui, open(gui));
        TerritoryReplyMessage stale = new TerritoryReplyMessage();
        stale.pos = POS;
        stale.generation = 0;
        stale.boxes = Collections.singletonList(new AxisAlignedBB(0, 0, 0, 1, 1, 1));
        CareerTerritoryClientEvents.onReply(stale);
        assertEquals(TERRITORY.toString(), drawnBoxes().get(0).toString());
        serverApiary.getBeeModifiers().add(doubling());
        ticks(99);
        assertEquals(TERRITORY.toString(), drawnBoxes().get(0).toString());
        ticks(1);
        assertEquals(new AxisAlignedBB(POS).func_72314_b(18, 12, 18).toString(), drawnBoxes().get(0).toString());
        press(gui, open(gui));
    }

    @Test
    void gendustryButtonComputesTheBoxOnTheClient() {
        net.bdew.gendustry.machines.apiary.TileApiary apiary = withQueen(client, new net.bdew.gendustry.machines.apiary.TileApiary());
        GuiApiary gui = new GuiApiary(apiary);
        SimpleNetworkWrapper.connectedPlayer = null;
        press(gui, open(gui));
        assertEquals(Collections.singletonList(TERRITORY).toString(), drawnBoxes().toString());
        press(gui, open(gui));
    }

    @Test
    void sneakClickShowsTemporalTargetsOfLoadedChunksAndRefreshesEvery20Ticks() {
        withQueen(server, new TileApiary());
        server.func_175690_a(new BlockPos(11, 64, 11), new Ticker());
        server.func_175690_a(new BlockPos(-1, 64, 8), new Ticker());
        server.func_72863_F().func_189549_a(server.func_175726_f(new BlockPos(-1, 64, 8)));
        server.func_72863_F().func_73156_b();
        GuiBeeHousing gui = new GuiBeeHousing(withQueen(client, new TileApiary()));
        MC.field_71439_g.func_70095_a(true);
        press(gui, open(gui));
        assertEquals(Collections.singletonList(new AxisAlignedBB(new BlockPos(11, 64, 11))).toString(), drawnBoxes().toString());
        assertEquals("[Temporal targets: 1]", hud().toString());
        server.func_175690_a(new BlockPos(5, 65, 8), new Ticker());
        ticks(19);
        assertEquals("[Temporal targets: 1]", hud().toString());
        ticks(1);
        assertEquals("[Temporal targets: 2]", hud().toString());
        press(gui, open(gui));
        assertTrue(hud().isEmpty());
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
                return 2f;
            }

            @Override
            public float getProductionModifier(IBeeGenome genome, float currentModifier) {
                return 1f;
            }
        };
    }
}
