/*
 * Checks the Business and Junk Seller trading pages, their paging, and the Yente and Student pages
 * that show a bee attached to an apiary. Trading pages are read through their input and output
 * lists, tooltips at fixed coordinates, and the recorded draw calls. The paging test runs PrintJei
 * in a separate game through ForkedGame and searches its output for an exact run of printed lines.
 * The attached-bee tests also check that only the right species and bee type opens each page.
 */
package com.brimemex.capnsbeeaddon.jei;

import static com.brimemex.capnsbeeaddon.jei.JeiPages.assertCatalysts;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.bee;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.in;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.jei;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.lookUp;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.names;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.show;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;
import com.rwtema.careerbees.bees.CareerBeeSpecies;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.jei.RecipePage;

/** The trading grids and the helper bees attached to an apiary. */
class TradingAndAttachedPagesTest {
    /**
     * Flattens the per-slot stack lists into one list of display names, keeping slot order.
     */
    private static List<String> goods(List<List<ItemStack>> lists) {
        List<String> goods = new ArrayList<>();
        for (List<ItemStack> list : lists) {
            goods.addAll(names(list));
        }
        return goods;
    }

    @Test
    void businessSellsTheVillagersWantedGoodsForAnEmerald() {
        RecipePage page = show("business_bee").get(0);
        // Compared as an ordered list, so any change to the order of the inputs fails this check.
        assertEquals(Arrays.asList("Beeswax", "Honey Drop", "Book", "Carrot", "Raw Chicken", "Coal", "Diamond",
                "Gold Ingot", "Iron Ingot", "Paper", "Raw Porkchop", "Potato", "Pumpkin", "Rotten Flesh", "String",
                "Wheat"), goods(page.ingredients.getInputs(VanillaTypes.ITEM)));
        assertEquals(Collections.singletonList("Emerald"), goods(page.ingredients.getOutputs(VanillaTypes.ITEM)));
        assertEquals(Collections.singletonList("Goods sold for emeralds"), texts(page));
        // (109,87) hovers the last input cell, Wheat; the name ends with a reset code and is
        // followed by the note that amounts vary.
        assertEquals(Arrays.asList("Wheat§r", "Amounts may vary"), page.tooltip(109, 87));
        assertCatalysts("business_bee", "Business", false);
    }

    @Test
    void junkSellerBuysTheVillagersGoodsWornForEmeralds() {
        RecipePage page = show("junk_seller_bee").get(0);
        assertEquals(Arrays.asList("Honey Drop", "Apple", "Bow", "Bread", "Cooked Chicken", "Cooked Porkchop",
                "Diamond Sword", "Fishing Rod", "Glass", "Iron Chestplate", "Iron Pickaxe", "item.testmod.tile.name"),
                goods(page.ingredients.getOutputs(VanillaTypes.ITEM)));
        // Index 6 is the Diamond Sword entry; it must be shown damaged and without enchantments,
        // and its tooltip warns of random enchantments instead.
        ItemStack sword = page.ingredients.getOutputs(VanillaTypes.ITEM).get(6).get(0);
        assertTrue(sword.func_77952_i() > 0 && !sword.func_77948_v());
        assertEquals(Arrays.asList("Diamond Sword§r", "§cMay come with random enchantments"), page.tooltip(109, 69));
        // The villager's fixed 4 tiles pay out 2 to 3, as the effect hands them out.
        assertTrue(page.draws.contains("item testmod:tile:0 x3 at 37,87"), page.draws.toString());
        // (38,88) hovers the tile drawn at 37,87.
        assertEquals(Arrays.asList("item.testmod.tile.name§r", "Amounts may vary"), page.tooltip(38, 88));
        assertEquals(Collections.singletonList("Goods bought with emeralds"), texts(page));
        assertCatalysts("junk_seller_bee", "Junk Seller", false);
    }

    @Test
    void gridsLongerThanAPagePageWithTheirButtons() throws Exception {
        // The forked run uses the "trades" argument, so both grids gain 40 token metas with two
        // trades each and spill onto a second page.
        String printed = ForkedGame.run(ForkedGame.configFolder((String[]) null), null, PrintJei.class, "trades");
        // The two buttons swap colours between page 1 and page 2, while the page label keeps its
        // colour.
        String first = "[\"Page 1 of 2\" at 51,162 colour 606060, \"<\" at 6,162 colour a0a0a0, \">\" at 151,162 colour 404040]";
        String second = "[\"Page 2 of 2\" at 51,162 colour 606060, \"<\" at 6,162 colour 404040, \">\" at 151,162 colour a0a0a0]";
        for (String uid : new String[] {"capnsbeeaddon.business_bee", "capnsbeeaddon.junk_seller_bee"}) {
            String token = uid + " " + second + " first=item.testmod.token.name\n";
            String start = uid + " " + first + " first=" + (uid.contains("business") ? "Beeswax" : "Honey Drop") + "\n";
            // Expected sequence: page 1 opening on the grid's usual first good, two clicks that
            // both return true and both show page 2 starting with the token, then the back click
            // restoring page 1.
            assertTrue(printed.contains(start + "click > true\n" + token + "click > true\n" + token + start), printed);
        }
    }

    @Test
    void yenteShowsItsPrincessOnAnApiaryAndAcceptsOnlyThatBee() {
        RecipePage page = show("yente_bee").get(0);
        assertEquals(Arrays.asList("+", "A Yente princess attached to", "an apiary manages its matings"), texts(page));
        // The princess is drawn at 48,8 and the apiary at 96,8; either Forestry's apiary or
        // Gendustry's industrial apiary is accepted there.
        assertTrue(page.draws.contains("item forestry:bee_princess_ge:0 x1 at 48,8"), page.draws.toString());
        assertTrue(page.draws.contains("item forestry:apiary:0 x1 at 96,8")
                || page.draws.contains("item gendustry:industrial_apiary:0 x1 at 96,8"), page.draws.toString());
        // (50,10) hovers the princess.
        assertEquals(Arrays.asList("Attaches to the apiary", "§7Must be a princess"), page.tooltip(50, 10));
        // Only a Yente princess opens the page; a Student drone and a Forest princess must not.
        assertTrue(lookUp(in(bee(CareerBeeSpecies.YENTE, EnumBeeType.PRINCESS))).contains("capnsbeeaddon.yente_bee"));
        assertFalse(lookUp(in(bee(CareerBeeSpecies.STUDENT, EnumBeeType.DRONE))).contains("capnsbeeaddon.yente_bee"));
        assertFalse(lookUp(in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.PRINCESS))).contains("capnsbeeaddon.yente_bee"));
        assertEquals(Arrays.asList("Yente Princess", "Yente Queen", "Yente Drone"),
                names(jei().catalysts("capnsbeeaddon.yente_bee")));
    }

    @Test
    void studentShowsItsDroneOnAnApiaryAndAcceptsOnlyThatBee() {
        RecipePage page = show("student_bee").get(0);
        assertEquals(Arrays.asList("+", "A Student drone attached to an", "apiary learns from its queen"), texts(page));
        assertTrue(page.draws.contains("item forestry:bee_drone_ge:0 x1 at 48,8"), page.draws.toString());
        assertEquals("§7Must be a drone", page.tooltip(50, 10).get(1));
        // Hovering (80,35) must give a four-line tooltip.
        assertEquals(4, page.tooltip(80, 35).size());
        // Only a Student drone opens this page; a Yente princess and a Forest drone must not.
        assertTrue(lookUp(in(bee(CareerBeeSpecies.STUDENT, EnumBeeType.DRONE))).contains("capnsbeeaddon.student_bee"));
        assertFalse(lookUp(in(bee(CareerBeeSpecies.YENTE, EnumBeeType.PRINCESS))).contains("capnsbeeaddon.student_bee"));
        assertFalse(lookUp(in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.DRONE))).contains("capnsbeeaddon.student_bee"));
        // The catalyst order here starts with the drone, unlike the Yente page.
        assertEquals(Arrays.asList("Student Drone", "Student Queen", "Student Princess"),
                names(jei().catalysts("capnsbeeaddon.student_bee")));
    }
}
