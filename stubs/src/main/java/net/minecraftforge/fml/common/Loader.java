// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.Loader: only the members the add-on calls.
// Settings (system properties): fml.configDir (config folder, default ./config) and fml.mods (comma
// list of modid@version of the loaded host mods). The mods found on the class path (standin.Game's
// scan for @Mod classes) are listed too.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.versioning.ArtifactVersion;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

import standin.Game;

public class Loader {
    /**
     * Used only when fml.mods is unset, and these ids then count as loaded; Forge instead lists
     * only the mods it actually found and loaded.
     */
    private static final String DEFAULT_MODS =
            "forestry@5.8.2.422,careerbees@1.2.5,jei@4.16.1.302,theoneprobe@1.4.28,gendustry@1.6.5.8,mixinbooter@9.1";

    private static final Loader INSTANCE = new Loader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private Loader() {
        for (String entry : System.getProperty("fml.mods", DEFAULT_MODS).split(",")) {
            entry = entry.trim();
            if (!entry.isEmpty()) {
                int at = entry.indexOf('@');
                add(at < 0 ? entry : entry.substring(0, at), at < 0 ? "" : entry.substring(at + 1));
            }
        }
        for (Map.Entry<String, String> mod : Game.scannedMods().entrySet()) {
            add(mod.getKey(), mod.getValue());
        }
    }

    private void add(final String modId, final String version) {
        final ArtifactVersion processed = new DefaultArtifactVersion(modId, version);
        mods.put(modId, new ModContainer() {
            public String getModId() {
                return modId;
            }

            public String getVersion() {
                return version;
            }

            public ArtifactVersion getProcessedVersion() {
                return processed;
            }
        });
    }

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        return INSTANCE.mods.containsKey(modname);
    }

    public File getConfigDir() {
        return new File(System.getProperty("fml.configDir", "config"));
    }

    public Map<String, ModContainer> getIndexedModList() {
        return Collections.unmodifiableMap(mods);
    }
}
