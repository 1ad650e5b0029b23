/*
 * Checks the JEI pages of the equipment, retraining and medical bees against the one runtime that
 * JeiPages loads once and every test here reuses. Each test opens a page with show and reads its
 * slots, drawn captions, tooltips at fixed coordinates or recorded draw calls. It compares these
 * with literal lists, and most tests end by checking the page's catalyst list. The helpers turn
 * stacks into strings or a modifier amount so the comparisons stay plain lists and numbers.
 */
package com.brimemex.capnsbeeaddon.jei;

import static com.brimemex.capnsbeeaddon.jei.JeiPages.assertCatalysts;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.in;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.lookUp;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.names;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.show;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.slot;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forestry.api.apiculture.BeeManager;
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

/** The equipment, retraining and medical pages. */
class EquipmentAndMedicalPagesTest {
    /**
     * Reads the Amount of the first compound in the stack's AttributeModifiersCustom list; 10 is
     * the NBT compound tag type. The stack must carry a tag with that list.
     */
    private static double bonus(ItemStack stack) {
        return stack.func_77978_p().func_150295_c("AttributeModifiersCustom", 10).func_150305_b(0).func_74769_h("Amount");
    }

    /**
     * Joins slot 0 of every recipe of the page in recipe order, so the result shows one input per
     * recipe.
     */
    private static List<String> inputs(String page) {
        List<String> inputs = new ArrayList<>();
        for (RecipePage recipe : show(page)) {
            inputs.addAll(slot(recipe, 0));
        }
        return inputs;
    }

    @Test
    void armorerBringsEachArmourPieceToTheConfiguredMaximum() {
        // There are eight recipes, one per piece or skull variant, in page order; get(1) below
        // relies on that order to reach the chestplate recipe.
        assertEquals(Arrays.asList("minecraft:pumpkin:0 x1", "minecraft:iron_chestplate:0 x1", "minecraft:skull:0 x1",
                "minecraft:skull:1 x1", "minecraft:skull:2 x1", "minecraft:skull:3 x1", "minecraft:skull:4 x1",
                "minecraft:skull:5 x1"), inputs("armorer_bee"));
        RecipePage chestplate = show("armorer_bee").get(1);
        // The improved chestplate in slot 1 carries a bonus of 1.0, and the caption, drawn as
        // "21x", is the only text on that page.
        assertEquals(1.0, bonus(chestplate.slots().get(1).getAllIngredients().get(0)));
        assertEquals(Collections.singletonList("21x"), texts(chestplate));
        assertCatalysts("armorer_bee", "Armorer", true);
    }

    @Test
    void sharpeningBringsEachWeaponToTheConfiguredMaximum() {
        assertEquals(Arrays.asList("minecraft:iron_pickaxe:0 x1", "minecraft:diamond_sword:0 x1"), inputs("sharpening_bee"));
        // Every sharpening recipe's result carries 5.0, against the armorer's 1.0.
        for (RecipePage page : show("sharpening_bee")) {
            assertEquals(5.0, bonus(page.slots().get(1).getAllIngredients().get(0)));
        }
        assertCatalysts("sharpening_bee", "Sharpening", true);
    }

    @Test
    void repairMendsDamagedEquipmentFully() {
        RecipePage page = show("repair_bee").get(0);
        // Slot 0 holds the damaged stacks, with the damage showing as the meta, and slot 1 the
        // same items at meta 0. Position by position, each pair is one full repair.
        assertEquals(Arrays.asList("minecraft:iron_pickaxe:187 x1", "minecraft:diamond_sword:1170 x1",
                "minecraft:iron_chestplate:180 x1", "minecraft:bow:288 x1", "minecraft:shield:252 x1"), slot(page, 0));
        assertEquals(Arrays.asList("minecraft:iron_pickaxe:0 x1", "minecraft:diamond_sword:0 x1",
                "minecraft:iron_chestplate:0 x1", "minecraft:bow:0 x1", "minecraft:shield:0 x1"), slot(page, 1));
        assertEquals(Arrays.asList("1 durability per", "attempt"), texts(page));
        assertCatalysts("repair_bee", "Repair", true);
    }

    @Test
    void priestEnchantsEquipmentAsLevelThirty() {
        RecipePage page = show("priest_bee").get(0);
        // Inputs are compared by display name. Each output must be enchanted, and its display name
        // serves as the failure message.
        assertEquals(Arrays.asList("Iron Pickaxe", "Diamond Sword", "Iron Chestplate", "Bow", "Fishing Rod"),
                names(page.ingredients.getInputs(VanillaTypes.ITEM).get(0)));
        for (ItemStack enchanted : page.ingredients.getOutputs(VanillaTypes.ITEM).get(0)) {
            assertTrue(enchanted.func_77948_v(), enchanted.func_82833_r());
        }
        // The tooltip at 125,9 is checked only on its second entry.
        assertEquals("Random enchantments", page.tooltip(125, 9).get(1));
        assertEquals(Arrays.asList("Level 30, as", "with 15", "bookshelves"), texts(page));
        assertCatalysts("priest_bee", "Priest", true);
    }

    @Test
    void retrainingGivesAnEffectAndAcceptsOnlyDronesAndPrincesses() {
        RecipePage page = show("retraining_bee").get(0);
        ItemStack before = page.slots().get(0).getAllIngredients().get(0);
        ItemStack after = page.slots().get(1).getAllIngredients().get(0);
        // The before stack has the effectNone allele and the after stack has some other effect;
        // which one it is isn't checked.
        assertEquals("forestry.effectNone", BeeManager.beeRoot.getMember(before).getGenome().getEffect().getUID());
        assertNotEquals("forestry.effectNone", BeeManager.beeRoot.getMember(after).getGenome().getEffect().getUID());
        // Drones and princesses open the retraining page when looked up as inputs; a queen of the
        // same species doesn't.
        assertTrue(lookUp(in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.DRONE))).contains("capnsbeeaddon.retraining_bee"));
        assertTrue(lookUp(in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.PRINCESS))).contains("capnsbeeaddon.retraining_bee"));
        assertFalse(lookUp(in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.QUEEN))).contains("capnsbeeaddon.retraining_bee"));
        // The catalysts are the Graduate and PHD bees followed by the pedestal, two species where
        // assertCatalysts takes only one, so the list is written out.
        assertEquals(Arrays.asList("Graduate Queen", "Graduate Princess", "Graduate Drone", "PHD Queen", "PHD Princess",
                "PHD Drone", "Flower Pedestal"), names(JeiPages.jei().catalysts("capnsbeeaddon.retraining_bee")));
    }

    @Test
    void doctorHealsPlayers() {
        RecipePage page = show("doctor_bee").get(0);
        assertEquals(Collections.singletonList("Heals nearby creatures"), texts(page));
        assertEquals(Arrays.asList("Healing effect", "Restores health"), page.tooltip(125, 9));
        // draws holds entries of the form "item <stack> at x,y". Passing the whole list as the
        // message prints it all on failure.
        assertTrue(page.draws.contains("item minecraft:potion:0 x1 at 125,9"), page.draws.toString());
        // false: unlike the equipment pages, the doctor page has no Flower Pedestal catalyst.
        assertCatalysts("doctor_bee", "Doctor", false);
    }

    @Test
    void plagueCleansesAndCuresOnTwoPages() {
        // Cleansing is on page 0 and curing on page 1; each is checked by its caption and by what
        // is shown at 125,9.
        List<RecipePage> pages = show("plague_bee");
        assertEquals(Collections.singletonList("Cleanses potion effects"), texts(pages.get(0)));
        assertTrue(pages.get(0).draws.contains("item minecraft:milk_bucket:0 x1 at 125,9"));
        assertEquals(Collections.singletonList("Cures zombie villagers"), texts(pages.get(1)));
        assertEquals(Arrays.asList("Villager", "After the usual curing time"), pages.get(1).tooltip(125, 9));
        assertCatalysts("plague_bee", "Plague", false);
    }
}
