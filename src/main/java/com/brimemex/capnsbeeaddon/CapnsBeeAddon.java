package com.brimemex.capnsbeeaddon;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mod entry point. Reads the config first, then hands the optional The One Probe integration to
 * The One Probe by IMC.
 */
@Mod(modid = CapnsBeeAddon.MODID, name = "Capn's Bee Addon", version = "1.0.0",
        dependencies = "required-after:forestry;required-after:careerbees;after:jei;after:theoneprobe;after:gendustry")
public final class CapnsBeeAddon {
    public static final String MODID = "capnsbeeaddon";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Every later feature reads the config, so it is loaded before anything else.
        CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
        // The One Probe loads the named class itself, so nothing of it is touched when it is absent.
        if (config.isTopIntegrationEnabled() && Loader.isModLoaded("theoneprobe")) {
            FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe",
                    "com.brimemex.capnsbeeaddon.compat.top.TopIntegration");
        }
    }
}
