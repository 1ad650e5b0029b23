/*
 * Launches a class's main in a fresh java process on the current classpath and returns everything
 * it printed. The config folder and an optional mod list are passed to the child as system
 * properties. configFolder prepares the folder that run hands over, and run fails the calling test
 * when the child exits with anything but 0.
 */
package com.brimemex.capnsbeeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the stand-in game in a JVM of its own, with its own config folder and mod list, for settings
 * that are read once per JVM (the config and the choice of mixins).
 */
public final class ForkedGame {
    private ForkedGame() {
    }

    /** A config folder holding capnsbeeaddon.cfg with these lines, or an empty one for null. */
    public static Path configFolder(String... cfgLines) throws Exception {
        Path folder = Files.createTempDirectory("capnsbeeaddon");
        if (cfgLines != null) {
            // Each line is written in UTF-8 followed by a line separator, so callers pass lines
            // without their own newlines.
            Files.write(folder.resolve("capnsbeeaddon.cfg"), Arrays.asList(cfgLines), StandardCharsets.UTF_8);
        }
        return folder;
    }

    /** Runs main in a new JVM with the MixinBooter agent and returns what it printed. */
    public static String run(Path configFolder, String mods, Class<?> main, String... args) throws Exception {
        // The test runner's classpath property is preferred, and the plain JVM one is used when it
        // is absent.
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("stubs.jar"),
                "-Dfml.configDir=" + configFolder,
                "-Dorg.lwjgl.librarypath=" + System.getProperty("org.lwjgl.librarypath"),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
        if (mods != null) {
            command.add("-Dfml.mods=" + mods);
        }
        command.add(main.getName());
        command.addAll(Arrays.asList(args));
        // Error output is merged into the one stream, so the returned text holds both. The stream
        // is read to its end before waitFor, so the child cannot stall on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                output.write(buffer, 0, read);
            }
        }
        String printed = new String(output.toByteArray(), StandardCharsets.UTF_8);
        // The printed text becomes the failure message, so a crashing child shows its own output.
        assertEquals(0, process.waitFor(), printed);
        return printed;
    }
}
