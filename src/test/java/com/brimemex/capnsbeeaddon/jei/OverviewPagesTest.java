/*
 * Checks the overview pages of the career bees whose effects act on mobs, players, animals and
 * blocks around the housing. Most tests go through page(), which opens the first recipe and
 * asserts the category title, the caption lines and the queen, princess and drone catalysts with
 * no pedestal. The tests then look at outputs, single slots, tooltips at fixed coordinates and the
 * entries of the rate tooltip. The electrician and quantum pages are checked by hand, because they
 * span several recipes or list two species as catalysts.
 */
package com.brimemex.capnsbeeaddon.jei;

import static com.brimemex.capnsbeeaddon.jei.JeiPages.assertCatalysts;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.in;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.jei;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.lookUp;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.names;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.out;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.outputs;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.rate;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.show;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.slot;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.jei.RecipePage;

/** The overview pages of the effects that act on the world around the housing. */
class OverviewPagesTest {
    /** The first recipe of a page, after checking its title, caption and bee catalysts (no pedestal). */
    private static RecipePage page(String page, String bee, String title, String... caption) {
        // Only the first recipe is returned and checked; each caption argument is one drawn text
        // line, in order.
        RecipePage first = show(page).get(0);
        // The title comes from the category registered under the full uid, not from the recipe.
        assertEquals(title, jei().category("capnsbeeaddon." + page).getTitle());
        assertEquals(Arrays.asList(caption), texts(first));
        assertCatalysts(page, bee, false);
        return first;
    }

    @Test
    void policeArrestsHostileMobsForTheirLootAndAReport() {
        RecipePage page = page("police_bee", "Police", "Police Bee", "Arrests hostile mobs");
        // outputs flattens every output list, so all four drops and the report come out together,
        // while slot 2 on its own holds only the report stack.
        assertEquals(Arrays.asList("minecraft:rotten_flesh:0 x1", "minecraft:bone:0 x1", "minecraft:string:0 x1",
                "minecraft:gunpowder:0 x1", "careerbees:ingredients:1 x1"), outputs(page));
        assertEquals(Collections.singletonList("careerbees:ingredients:1 x1"), slot(page, 2));
        // Tooltip strings keep their formatting codes: §7 is gray and §c red.
        assertEquals(Arrays.asList("Target:", "§7Neutral mobs are left alone", "§cAny hostile mob"), page.tooltip(20, 8));
    }

    @Test
    void taxcollectorCollectsMobDropsEveryHundredTicks() {
        RecipePage page = page("taxcollector_bee", "Taxcollector", "Taxcollector Bee", "Taxes nearby hostile mobs");
        // The taxcollector lists its drops in slot 1 in its own order and adds a skull with meta
        // 1.
        assertEquals(Arrays.asList("minecraft:rotten_flesh:0 x1", "minecraft:string:0 x1", "minecraft:bone:0 x1",
                "minecraft:gunpowder:0 x1", "minecraft:skull:1 x1"), slot(page, 1));
        // The first rate entry is the base rate, here one attempt every 100 ticks.
        assertEquals("Base rate: once every 100 ticks", rate(page).get(0));
    }

    @Test
    void thiefStealsAnyItemFromUnprotectedPlayers() {
        RecipePage page = page("thief_bee", "Thief", "Thief Bee", "Steals items from players");
        assertEquals(Arrays.asList("Targets nearby players", "§7Protected players are spared"), page.tooltip(20, 8));
        // The tooltip at 124,8 describes the stolen item in words, not as a stack.
        assertEquals(Collections.singletonList("Any item in the inventory"), page.tooltip(124, 8));
    }

    @Test
    void assassinKillsAQueenForHerPrincessAndDrones() {
        RecipePage page = page("assassin_bee", "Assassin", "Assassin Bee", "Kills a queen of another",
                "species in its territory");
        // By display name, slot 0 holds only the Forest queen, and slot 3 cycles through drone
        // counts 1 to 4.
        assertEquals(Collections.singletonList("Forest Queen"), names(page.slots().get(0).getAllIngredients()));
        assertEquals(Arrays.asList("forestry:bee_drone_ge:0 x1", "forestry:bee_drone_ge:0 x2",
                "forestry:bee_drone_ge:0 x3", "forestry:bee_drone_ge:0 x4"), slot(page, 3));
        // Meadows stacks, which the page doesn't show, still open it: a queen as an input and a
        // drone as an output. The lookup isn't limited to the Forest stacks listed on the page.
        assertTrue(lookUp(in(BeeDefinition.MEADOWS.getMemberStack(EnumBeeType.QUEEN))).contains("capnsbeeaddon.assassin_bee"));
        assertTrue(lookUp(out(BeeDefinition.MEADOWS.getMemberStack(EnumBeeType.DRONE))).contains("capnsbeeaddon.assassin_bee"));
    }

    @Test
    void husbandryBreedsAnimalsUntilThereAreTooMany() {
        RecipePage page = page("husbandry_bee", "Husbandry", "Husbandry Bee", "Baby");
        // The parent tooltip is at 12,8; the second rate entry states the crowding limit.
        assertEquals(Arrays.asList("Two adult animals", "§cAny animal that can breed"), page.tooltip(12, 8));
        assertEquals("Stops when too many animals are nearby", rate(page).get(1));
    }

    @Test
    void butcherTakesTheAnimalsDrops() {
        RecipePage page = page("butcher_bee", "Butcher", "Butcher Bee", "Butchers nearby animals");
        assertEquals(Arrays.asList("minecraft:beef:0 x1", "minecraft:porkchop:0 x1", "minecraft:chicken:0 x1",
                "minecraft:mutton:0 x1"), outputs(page));
        // subList(1, 3) skips the first tooltip entry and checks the next two.
        assertEquals(Arrays.asList("The animal's drops", "§cAny animal"), page.tooltip(124, 8).subList(1, 3));
    }

    @Test
    void clockworkWindsForestrysClockworkEngineWithTheSpeedGeneOnly() {
        RecipePage page = page("clockwork_bee", "Clockwork", "Clockwork Bee", "Winds Clockwork Engines next", "to the housing");
        // Slot 0 shows engine counts 1 and 2; the name entry ends with the §r reset code.
        assertEquals(Arrays.asList("forestry:engine_clockwork:0 x1", "forestry:engine_clockwork:0 x2"), slot(page, 0));
        assertEquals(Arrays.asList("Clockwork Engine§r", "Forestry Clockwork Engine"), page.tooltip(20, 8));
        // The fifth rate entry says production modifiers don't apply.
        assertEquals("§7Production modifiers: §cNo§7", rate(page).get(4));
    }

    @Test
    void electricianShowsItsFourStrikes() {
        List<List<String>> captions = new ArrayList<>();
        // Collects the caption of every recipe in page order; the first caption wraps onto two
        // lines.
        for (RecipePage page : show("electrician_bee")) {
            captions.add(texts(page));
        }
        assertEquals(Arrays.asList(Arrays.asList("Shocks nearby players and", "mobs"),
                Collections.singletonList("Turns pigs into zombie pigmen"),
                Collections.singletonList("Turns villagers into witches"), Collections.singletonList("Charges creepers")),
                captions);
        RecipePage creeper = show("electrician_bee").get(3);
        // Recipe 3's result carries EntityTag.powered as the byte 1.
        assertEquals(1, creeper.slots().get(1).getAllIngredients().get(0).func_77978_p().func_74775_l("EntityTag")
                .func_74771_c("powered"));
        assertCatalysts("electrician_bee", "Electrician", false);
    }

    @Test
    void devilLightsFiresOnSomeAttempts() {
        RecipePage page = page("devil_bee", "Devil", "Devil Bee", "Sets fires nearby");
        // The first two rate entries are the base rate of every 4 ticks and the note on chance.
        assertEquals(Arrays.asList("Base rate: once every 4 ticks", "Each attempt only has a chance to light a fire"),
                rate(page).subList(0, 2));
    }

    @Test
    void madScientistCausesExplosionsOnSomeAttempts() {
        RecipePage page = page("mad_scientist_bee", "Mad Scientist", "Mad Scientist Bee", "Causes explosions nearby");
        assertEquals("Each attempt only has a chance to explode", rate(page).get(1));
    }

    @Test
    void collectingGathersDroppedItems() {
        RecipePage page = page("collecting_bee", "Collecting", "Collecting Bee", "Collects dropped items");
        assertEquals("Base rate: once every 20 ticks", rate(page).get(0));
    }

    @Test
    void energyShowsItsBaseOutput() {
        RecipePage page = page("energy_bee", "Energy", "Energy Bee", "Generates power");
        assertEquals("Base output: 256 RF per tick", page.tooltip(124, 8).get(0));
        // The energy icon is the whole 16x16 texture drawn at 125,9, one pixel off from the
        // tooltip point 124,8.
        assertTrue(page.draws.contains("texture forestry:textures/gui/misc/energy.png 0,0 16x16 of 16x16 at 125,9"));
        // The sixth rate entry says both factors raise the output.
        assertEquals("§7Both raise the energy produced", rate(page).get(5));
    }

    @Test
    void bensenPlaysJazz() {
        RecipePage page = page("bensen_bee", "Bensen", "Bensen Bee", "Plays jazz");
        // This page's tooltip sits at 52,20, unlike the 20,8 and 124,8 used elsewhere.
        assertEquals(Collections.singletonList("A one-bee jazz band"), page.tooltip(52, 20));
    }

    @Test
    void temporalIsNotSpedUpByGenesOrModifiers() {
        RecipePage page = page("temporal_bee", "Temporal", "Temporal Bee", "Speeds up nearby machines");
        // The fourth and fifth rate entries both report No.
        assertEquals(Arrays.asList("§7Speed gene: §cNo§7", "§7Production modifiers: §cNo§7"), rate(page).subList(3, 5));
    }

    @Test
    void direBuildsAHouseOfCobblestoneGlassAndTorches() {
        RecipePage page = page("dire_bee", "Dire", "Dire Bee", "Builds a house nearby");
        List<String> blocks = new ArrayList<>();
        // Slots 1 to 3 each hold one block of the house, joined in slot order.
        for (int slot = 1; slot <= 3; slot++) {
            blocks.addAll(slot(page, slot));
        }
        assertEquals(Arrays.asList("minecraft:cobblestone:0 x1", "minecraft:glass:0 x1", "minecraft:torch:0 x1"), blocks);
        // The torch tooltip at 140,8 ends its name with §r.
        assertEquals(Arrays.asList("Torch§r", "Placed in the world"), page.tooltip(140, 8));
    }

    @Test
    void artisticHangsPaintingsEverySixHundredTicks() {
        RecipePage page = page("artistic_bee", "Artistic", "Artistic Bee", "Decorates walls");
        assertEquals(Collections.singletonList("minecraft:painting:0 x1"), slot(page, 1));
        assertEquals("Base rate: once every 600 ticks", rate(page).get(0));
    }

    @Test
    void ncaSpawnsCreepers() {
        RecipePage page = page("nca_bee", "N.C.A.", "N.C.A. Bee", "Spawns creepers");
        // The EntityTag.id of slot 1's stack names the creeper entity.
        assertEquals("minecraft:creeper", page.slots().get(1).getAllIngredients().get(0).func_77978_p()
                .func_74775_l("EntityTag").func_74779_i("id"));
        assertEquals(Arrays.asList("Spawned with Wither", "Can explode", "Drops creeper loot"), page.tooltip(124, 8));
    }

    @Test
    void quantumSwapsBlocksWithAMatchingQuantumBee() {
        // Uses show directly, because the uid is quantum_bees and the catalysts span two species,
        // which page() and assertCatalysts can't express.
        RecipePage page = show("quantum_bees").get(0);
        assertEquals(Collections.singletonList("Swaps blocks between places"), texts(page));
        // Draw entries 1 and 2 hold stone with meta 0 at 18,8 and with meta 1 at 124,8; entry 0
        // isn't checked.
        assertEquals(Arrays.asList("item minecraft:stone:0 x1 at 18,8", "item minecraft:stone:1 x1 at 124,8"),
                page.draws.subList(1, 3));
        assertEquals("Swaps with a matching Quantum Bee", rate(page).get(0));
        assertEquals(Arrays.asList("Quantum Charming Queen", "Quantum Charming Princess", "Quantum Charming Drone",
                "Quantum Strange Queen", "Quantum Strange Princess", "Quantum Strange Drone"),
                names(jei().catalysts("capnsbeeaddon.quantum_bees")));
    }
}
