/*
 * Runs PrintJei in a forked game for each test, with a config folder built from the given lines
 * and an optional mod list. Each test then checks the page uids that PrintJei printed and the log
 * lines around them. Because every case gets a fresh game, switching pages off never touches the
 * shared runtime in JeiPages.
 */
package com.brimemex.capnsbeeaddon.jei;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;

import org.junit.jupiter.api.Test;

/** The JEI switches and the host items the pages need, each in a game of its own. */
class JeiSettingsTest {
    private static String pages(String mods, String... cfgLines) throws Exception {
        // The mod list is passed through unchanged; the first two tests give null.
        return ForkedGame.run(ForkedGame.configFolder(cfgLines), mods, PrintJei.class);
    }

    @Test
    void registerJeiPagesOffLeavesNoPage() throws Exception {
        String printed = pages(null, "JEI {", "    B:RegisterJeiPages=false", "}");
        // The master switch leaves an empty list, printed as "pages=[]".
        assertTrue(printed.contains("pages=[]\n"), printed);
    }

    @Test
    void aPageWhoseKeyIsOffIsAbsent() throws Exception {
        String printed = pages(null, "JEI {", "    B:CrusherBee=false", "    B:BusinessBee=false", "}");
        // Both switched-off pages are gone, while the first and last uids still sit at the ends of
        // the printed list.
        assertFalse(printed.contains("crusher_bee") || printed.contains("business_bee"), printed);
        assertTrue(printed.contains("pages=[capnsbeeaddon.honey_smelter_bee, "), printed);
        assertTrue(printed.contains(", capnsbeeaddon.junk_seller_bee]\n"), printed);
    }

    @Test
    void pagesWhoseHostItemIsMissingAreSkippedWithTheirLogLine() throws Exception {
        // Only careerbees and jei are listed, so pages whose host item comes from another mod are
        // dropped with one log line each, while smelter_bee, which needs none, stays.
        String printed = pages("careerbees@1.2.5,jei@4.16.1.302");
        assertTrue(printed.contains("Cannot display Clockwork Bee JEI page: Clockwork Engine is unavailable"), printed);
        assertTrue(printed.contains("Cannot display YENTE attachment JEI page")
                && printed.contains("Cannot display STUDENT attachment JEI page")
                && printed.contains("Forestry Apiary is unavailable"), printed);
        assertFalse(printed.contains("clockwork_bee") || printed.contains("yente_bee") || printed.contains("student_bee"),
                printed);
        assertTrue(printed.contains("capnsbeeaddon.smelter_bee"), printed);
    }
}
