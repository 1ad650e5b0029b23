/*
 * Runs in a forked JVM and reports on standard output what the settings test compares. main starts
 * the game and builds a server world holding an apiary at 8, 64, 8 with an ACCELERATION career-bee
 * queen, and it attaches a player to that world. On a client it then hooks onGuiInit, opens the
 * bee housing screen for that apiary and registers Recorder for replies. In both modes it then
 * sends two territory requests, one with false and one with true as the last argument. In server
 * mode it skips the screen and the handler, and the only line it prints itself is "answered".
 */
package com.brimemex.capnsbeeaddon.client.territory;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.network.TerritoryReplyMessage;
import com.brimemex.capnsbeeaddon.network.TerritoryRequestMessage;
import com.rwtema.careerbees.bees.CareerBeeSpecies;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.gui.GuiBeeHousing;
import forestry.apiculture.tiles.TileApiary;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import standin.Game;

/**
 * Child-JVM entry: prints whether an apiary screen gets the button and which requests the server answers;
 * with the argument "server", started as a dedicated server, it prints "answered" once its replies went out.
 */
public final class TerritorySettingsProbe {
    /**
     * Prints one line for each reply that reaches the client: "advanced reply" when the message's
     * advanced flag is set, otherwise "boundary reply". Returning null means no answer is sent
     * back.
     */
    public static final class Recorder implements IMessageHandler<TerritoryReplyMessage, IMessage> {
        @Override
        public IMessage onMessage(TerritoryReplyMessage message, MessageContext ctx) {
            System.out.println((message.advanced ? "advanced" : "boundary") + " reply");
            return null;
        }
    }

    /**
     * Prints one line for every button of each screen that opens: "button true" when
     * field_146127_k equals CareerTerritoryClientEvents.BUTTON_ID, "button false" otherwise, so
     * the test sees both whether the button exists and how many buttons there are.
     */
    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        for (GuiButton button : event.getButtonList()) {
            System.out.println("button " + (button.field_146127_k == CareerTerritoryClientEvents.BUTTON_ID));
        }
    }

    public static void main(String[] args) {
        // Only a first argument equal to "server" selects server mode; no argument or any other
        // word runs the client path.
        boolean dedicated = args.length > 0 && args[0].equals("server");
        if (dedicated) {
            // The side property is set before Game.start is called, so it is already in place when
            // the game starts.
            System.setProperty("fml.side", "SERVER");
        }
        Game.start();
        // The world, the apiary and its queen are set up before anything is sent, so both requests
        // name a position that already holds a housing with a queen.
        BlockPos pos = new BlockPos(8, 64, 8);
        WorldServer server = new WorldServer();
        TileApiary apiary = new TileApiary();
        server.func_175690_a(pos, apiary);
        apiary.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.ACCELERATION.get(), EnumBeeType.QUEEN));
        SimpleNetworkWrapper.connectedPlayer = new EntityPlayerMP(server);
        if (!dedicated) {
            MinecraftForge.EVENT_BUS.register(TerritorySettingsProbe.class);
            Minecraft.func_71410_x().func_147108_a(new GuiBeeHousing(apiary));
            // The handler uses discriminator 1 on the client side, so replies to the two requests
            // below are printed by Recorder; without it, no reply line would appear.
            CapnsBeeAddon.NETWORK.registerMessage(Recorder.class, TerritoryReplyMessage.class, 1, Side.CLIENT);
        }
        // Both requests name the same position and 1, differing only in the last flag; the test
        // expects a boundary reply for false and an advanced one for true.
        CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(pos, 1, false));
        CapnsBeeAddon.NETWORK.sendToServer(new TerritoryRequestMessage(pos, 1, true));
        // Printed once both sends have returned; the dedicated-server test looks only for this
        // line.
        if (dedicated) {
            System.out.println("answered");
        }
    }
}
