/*
 * Checks that the add-on loads, writes and reads back its settings, and registers its probe
 * provider. The first test runs in this JVM. The others use ForkedGame and PrintSettings, because
 * the config is read once per JVM. Each of those runs gets its own process and config folder, then
 * searches the printed name=value lines or the written file.
 */
package com.brimemex.capnsbeeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.top.ProbeRuntime;

class StartAndSettingsTest {
    /**
     * Passed as the mod list so that The One Probe is absent while the other mods are present.
     */
    private static final String MODS_WITHOUT_TOP = "forestry@5.8.2.422,careerbees@1.2.5,jei@4.16.1.302";

    /** The game loads the add-on, which writes its settings and hands its provider to The One Probe. */
    @Test
    void startWritesSettingsAndRegistersTheProbeProvider() throws Exception {
        Game.start();
        assertTrue(Loader.isModLoaded("capnsbeeaddon"));
        assertTrue(Files.exists(Loader.instance().getConfigDir().toPath().resolve("capnsbeeaddon.cfg")));
        assertEquals("capnsbeeaddon:helper_bees", ProbeRuntime.providers().get(0).getID());
    }

    @Test
    void theProbeProviderNeedsTheOneProbeAndTheSetting() throws Exception {
        // A null line list gives an empty folder, so the defaults apply and only the missing mod
        // can keep the provider away.
        assertTrue(ForkedGame.run(ForkedGame.configFolder((String[]) null), MODS_WITHOUT_TOP, PrintSettings.class)
                .contains("providers=0"));
        // Both helper lines off count as integration off.
        assertTrue(ForkedGame.run(ForkedGame.configFolder("TOP {", "    B:YenteBee=false", "    B:StudentBee=false", "}"),
                null, PrintSettings.class).contains("providers=0"));
    }

    /** The first start writes every category, key, default and comment in the set order. */
    @Test
    void firstStartWritesDefaultsWithComments() throws Exception {
        Path folder = ForkedGame.configFolder((String[]) null);
        ForkedGame.run(folder, null, PrintSettings.class);
        String cfg = new String(Files.readAllBytes(folder.resolve("capnsbeeaddon.cfg")), StandardCharsets.UTF_8);
        assertTrue(cfg.contains("\"Career Bees Tweaks\" {"), cfg);
        assertTrue(cfg.contains("# Draw the local player's actual hitbox as a red wireframe. Default: false."), cfg);
        assertTrue(cfg.contains("B:PlayerHitboxDebugWireframe=false"), cfg);
        assertTrue(cfg.contains("S:CrusherOutputRange=2-4"), cfg);
        // Comparing indexOf positions checks the order in which keys are written, not just that
        // they appear.
        assertTrue(cfg.indexOf("B:CollectingBee=") < cfg.indexOf("B:QuantumBees="), cfg);
        assertTrue(cfg.indexOf("I:FortunateMinerFortuneLevel") < cfg.indexOf("S:CrusherOutputRange"), cfg);
    }

    @Test
    void editedValuesAreReadBackAndBadOnesFallBackOrAreClamped() throws Exception {
        String settings = ForkedGame.run(ForkedGame.configFolder(
                "\"Career Bees Tweaks\" {", "    S:CrusherOutputRange=5-3", "    I:FortunateMinerFortuneLevel=500",
                "    I:TemporalBeeExtraTicks=-3", "    I:SharpeningMaxDamageBonus=9", "}",
                "Debug {", "    B:PlayerHitboxDebugWireframe=true", "}"), null, PrintSettings.class);
        // Each expected value ends in a newline, so a longer number with the same start, such as
        // 1000 for 100, cannot match. A range whose minimum 5 exceeds its maximum 3 falls back to
        // the defaults 2 and 4. The fortune level 500 is clamped down to 100, the extra ticks -3
        // are raised to 0, and 9 stays as written.
        assertTrue(settings.contains("crusherMinOutput=2\n") && settings.contains("crusherMaxOutput=4\n"), settings);
        assertTrue(settings.contains("fortunateMinerFortuneLevel=100\n"), settings);
        assertTrue(settings.contains("temporalBeeExtraTicks=0\n"), settings);
        assertTrue(settings.contains("sharpeningMaxDamageBonus=9\n"), settings);
        assertTrue(settings.contains("playerHitboxDebugWireframe=true\n"), settings);
        // Spaces around the numbers and the dash are ignored, so " 3 - 7 " reads as 3 and 7.
        String range = ForkedGame.run(ForkedGame.configFolder(
                "\"Career Bees Tweaks\" {", "    S:CrusherOutputRange= 3 - 7 ", "}"), null, PrintSettings.class);
        assertTrue(range.contains("crusherMinOutput=3\n") && range.contains("crusherMaxOutput=7\n"), range);
    }

    @Test
    void anUnchangedFileIsNotRewritten() throws Exception {
        Path folder = ForkedGame.configFolder((String[]) null);
        ForkedGame.run(folder, null, PrintSettings.class);
        Path cfg = folder.resolve("capnsbeeaddon.cfg");
        // A fixed old modification time is set after the first run. Finding it unchanged after the
        // second run shows the file was not written again, and the content check shows nothing
        // else changed.
        FileTime old = FileTime.fromMillis(1000000000000L);
        Files.setLastModifiedTime(cfg, old);
        byte[] before = Files.readAllBytes(cfg);
        ForkedGame.run(folder, null, PrintSettings.class);
        assertEquals(old, Files.getLastModifiedTime(cfg));
        assertEquals(new String(before, StandardCharsets.UTF_8), new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8));
    }
}
