/*
 * Sets up the add-on at pre-init: loads its config, offers The One Probe integration when both the
 * config and a loaded The One Probe allow it, and registers the two territory packets on one
 * channel. Requests use discriminator 0 and are handled on the server; replies use 1 and are
 * handled on the client.
 */
package com.brimemex.capnsbeeaddon;

import com.brimemex.capnsbeeaddon.client.territory.CareerTerritoryClientEvents;
import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.brimemex.capnsbeeaddon.network.TerritoryReplyMessage;
import com.brimemex.capnsbeeaddon.network.TerritoryRequestMessage;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mod entry point. Reads the config first, hands the optional The One Probe integration to The One
 * Probe by IMC, and registers the territory messages.
 */
@Mod(modid = CapnsBeeAddon.MODID, name = CapnsBeeAddon.MODID, version = "1.0.0",
        dependencies = "required-after:forestry;required-after:careerbees;after:jei;after:theoneprobe;after:gendustry")
public final class CapnsBeeAddon {
    /**
     * MODID serves as the mod id, the display name, the logger name and the network channel name.
     */
    public static final String MODID = "capnsbeeaddon";
    public static final Logger LOGGER = LogManager.getLogger(MODID);
    /** Carries the territory requests and replies between client and server. */
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Every later feature reads the config, so it is loaded before anything else.
        CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
        // The One Probe loads the named class itself, so nothing of it is touched when it is absent.
        if (config.isTopIntegrationEnabled() && Loader.isModLoaded("theoneprobe")) {
            // Only the class name goes over, as a string, so the integration class is not loaded
            // by this code.
            FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe",
                    "com.brimemex.capnsbeeaddon.compat.top.TopIntegration");
        }
        // Discriminators must match on both ends, so the request stays 0 and the reply 1 on client
        // and server alike.
        NETWORK.registerMessage(TerritoryRequestMessage.Handler.class, TerritoryRequestMessage.class, 0, Side.SERVER);
        // Both sides give the reply its discriminator, which the server needs to send it. The reply
        // handler touches client classes, so a dedicated server registers one that does nothing.
        if (event.getSide().isClient()) {
            NETWORK.registerMessage(CareerTerritoryClientEvents.ReplyHandler.class, TerritoryReplyMessage.class, 1, Side.CLIENT);
        } else {
            // The no-op handler returns null, so no answer message is sent.
            NETWORK.registerMessage((TerritoryReplyMessage message, MessageContext ctx) -> null, TerritoryReplyMessage.class, 1, Side.CLIENT);
        }
    }
}
