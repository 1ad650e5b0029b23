/*
 * Checks the JEI pages of the effects that turn one stack into another (crusher, honey smelter,
 * chef, lumber, mason, smelter) and the miner page. Each test fetches a category's pages through
 * show, optionally narrowed to one ingredient. It then compares slot contents as "registry:meta
 * xcount" strings, reads captions, display names and tooltips at fixed coordinates, and checks the
 * catalysts. lookUp is used to prove that an unrelated stack does not open a category.
 */
package com.brimemex.capnsbeeaddon.jei;

import static com.brimemex.capnsbeeaddon.jei.JeiPages.assertCatalysts;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.in;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.jei;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.lookUp;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.names;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.show;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.slot;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.Test;

import standin.jei.JeiHelpers;
import standin.jei.RecipePage;

/** The pages that turn one item into another, and the miners. */
class ProcessingPagesTest {
    @Test
    void crusherPairsEachOreWithItsDustAndShowsTheConfiguredRange() {
        // The ore slot holds one stack, while the dust slot holds one stack per count in the
        // configured range, so a range of 2 to 4 gives x2, x3 and x4.
        RecipePage gold = show("crusher_bee", in(new ItemStack(Blocks.field_150352_o))).get(0);
        assertEquals(Collections.singletonList("minecraft:gold_ore:0 x1"), slot(gold, 0));
        assertEquals(Arrays.asList("testmod:gold_dust:0 x2", "testmod:gold_dust:0 x3", "testmod:gold_dust:0 x4"),
                slot(gold, 1));
        // Hovering (125,9), over the output, gives a tooltip whose second line states that range.
        assertEquals("Amount: 2 to 4", gold.tooltip(125, 9).get(1));
        // The other block must not lead to the crusher page at all.
        assertFalse(lookUp(in(new ItemStack(Blocks.field_150365_q))).contains("capnsbeeaddon.crusher_bee"));
        assertCatalysts("crusher_bee", "Ore Crusher", true);
    }

    @Test
    void honeySmelterTurnsEveryIngotIronEntryIntoTheHoneyCombIngot() {
        List<RecipePage> pages = show("honey_smelter_bee");
        // All iron ingot entries share a single page: its input slot cycles through the vanilla
        // and the testmod ingot.
        assertEquals(1, pages.size());
        assertEquals(Arrays.asList("minecraft:iron_ingot:0 x1", "testmod:iron_ingot:0 x1"), slot(pages.get(0), 0));
        assertEquals(Collections.singletonList("Honey-Comb Ingot"), names(pages.get(0).slots().get(1).getAllIngredients()));
        assertCatalysts("honey_smelter_bee", "Honey-Smelter", true);
    }

    @Test
    void chefGlazesEachFoodUntilItIsDone() {
        RecipePage apple = show("chef_bee", in(new ItemStack(Items.field_151034_e))).get(0);
        // The output is the same item, and it must carry a BEE_FOOD_EFFECTS tag holding a glazing
        // entry.
        ItemStack glazed = apple.slots().get(1).getAllIngredients().get(0);
        assertEquals(Items.field_151034_e, glazed.func_77973_b());
        assertTrue(glazed.func_77978_p().func_74775_l("BEE_FOOD_EFFECTS").func_74764_b("glazing"));
        assertEquals(Collections.singletonList("4x"), texts(apple));
        // This item must not be offered to the chef.
        assertFalse(lookUp(in(new ItemStack(Items.field_151042_j))).contains("capnsbeeaddon.chef_bee"));
        assertCatalysts("chef_bee", "Chef", true);
    }

    @Test
    void lumberPeelsEachLogWoodVariantIntoBarkThatNamesTheLog() {
        List<String> logs = new ArrayList<>();
        // Each log variant gets its own page; the input stacks are collected across pages for the
        // order check below.
        for (RecipePage page : show("lumber_bee")) {
            logs.addAll(slot(page, 0));
            // Index 7 is the eighth output stack, the x8 end of the 1 to 8 range in the tooltip.
            // Its bark tag must equal the serialised input log, which ties each bark to its log.
            ItemStack bark = page.slots().get(1).getAllIngredients().get(7);
            assertEquals("careerbees:ingredients:0 x8", JeiHelpers.describe(bark));
            assertEquals(page.slots().get(0).getAllIngredients().get(0).serializeNBT(),
                    bark.func_77978_p().func_74775_l("bark"));
        }
        // Four log metas, one per page, in this order.
        assertEquals(Arrays.asList("minecraft:log:0 x1", "minecraft:log:1 x1", "minecraft:log:2 x1", "minecraft:log:3 x1"),
                logs);
        // The name line ends with a formatting reset code, and the second line shows the range.
        assertEquals(Arrays.asList("Bark" + TextFormatting.RESET, "Amount: 1 to 8"), show("lumber_bee").get(0).tooltip(125, 9));
        assertCatalysts("lumber_bee", "Lumber", false);
    }

    @Test
    void masonListsItsFiveConversions() {
        List<String> conversions = new ArrayList<>();
        for (RecipePage page : show("mason_bee")) {
            // Each page becomes one "input -> output" line, and the lines are compared in page
            // order.
            conversions.add(slot(page, 0) + " -> " + slot(page, 1));
        }
        assertEquals(Arrays.asList("[minecraft:cobblestone:0 x1] -> [minecraft:stone:0 x1]",
                "[minecraft:stone:0 x1] -> [minecraft:stonebrick:0 x1]", "[minecraft:stone:5 x1] -> [minecraft:stone:6 x1]",
                "[minecraft:stone:1 x1] -> [minecraft:stone:2 x1]", "[minecraft:stone:3 x1] -> [minecraft:stone:4 x1]"),
                conversions);
        assertEquals("Converts blocks in place", texts(show("mason_bee").get(0)).get(0));
        assertCatalysts("mason_bee", "Mason", false);
    }

    @Test
    void smelterFollowsTheFurnaceRecipes() {
        List<RecipePage> pages = show("smelter_bee");
        for (RecipePage page : pages) {
            for (ItemStack input : page.slots().get(0).getAllIngredients()) {
                // Every input on a smelter page must smelt to exactly the shown output per
                // FurnaceRecipes; the input's description labels any failure.
                assertTrue(ItemStack.func_77989_b(FurnaceRecipes.func_77602_a().func_151395_a(input),
                        page.slots().get(1).getAllIngredients().get(0)), JeiHelpers.describe(input));
            }
        }
        // Gold dust has its own page and must smelt to a single gold ingot.
        RecipePage dust = show("smelter_bee", in(JeiPages.goldDust())).get(0);
        assertEquals(Collections.singletonList("minecraft:gold_ingot:0 x1"), slot(dust, 1));
        assertCatalysts("smelter_bee", "Smelter", true);
    }

    @Test
    void minersShowTheirThreeKindsWithTheConfiguredFortune() {
        List<String> captions = new ArrayList<>();
        for (RecipePage page : show("miner_bees")) {
            // One caption per miner page; the three pages come in this order, and the Fortune
            // level shown follows the configuration.
            captions.addAll(texts(page));
        }
        assertEquals(Arrays.asList("Mines nearby blocks", "Mines with Fortune II", "Mines with Silk Touch"), captions);
        // The catalysts list queen, princess and drone for each of the three miner kinds, in this
        // order.
        assertEquals(Arrays.asList("Miner Queen", "Miner Princess", "Miner Drone", "Fortunate Miner Queen",
                "Fortunate Miner Princess", "Fortunate Miner Drone", "Silky Miner Queen", "Silky Miner Princess",
                "Silky Miner Drone"), names(jei().catalysts("capnsbeeaddon.miner_bees")));
    }
}
