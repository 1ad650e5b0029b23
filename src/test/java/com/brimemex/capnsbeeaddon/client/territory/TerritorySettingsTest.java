/*
 * Forks TerritorySettingsProbe with a config built from the given lines, then compares what the
 * probe printed: whether the territory button appeared and which replies came back. One further
 * case runs the probe as a dedicated server.
 */
package com.brimemex.capnsbeeaddon.client.territory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;

import org.junit.jupiter.api.Test;

/** The settings decide the button and the server's answers; a dedicated server answers too. */
class TerritorySettingsTest {
    private static String run(String... lines) throws Exception {
        // Removes every line that doesn't start with button, boundary or advanced, together with
        // its line break. When nothing qualifies, the result is an empty string.
        return ForkedGame.run(ForkedGame.configFolder(lines), null, TerritorySettingsProbe.class)
                .replaceAll("(?m)^(?!button|boundary|advanced).*\\R", "");
    }

    @Test
    void aDedicatedServerSendsItsReplies() throws Exception {
        assertTrue(ForkedGame.run(ForkedGame.configFolder((String[]) null), null, TerritorySettingsProbe.class, "server")
                .contains("answered"));
    }

    @Test
    void advancedOffStillAnswersTheBoundaryButNoSnapshot() throws Exception {
        assertEquals("button true\nboundary reply\n",
                run("\"Career Bee Territory\" {", "    B:AdvancedTemporalOverlay=false", "}"));
    }

    @Test
    void forestryApiaryOffHidesTheButtonAndTheServerAnswersNothing() throws Exception {
        assertEquals("", run("\"Career Bee Territory\" {", "    B:ForestryApiary=false", "}"));
    }
}
