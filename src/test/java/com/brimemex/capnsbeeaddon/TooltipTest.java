package com.brimemex.capnsbeeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

/** TooltipInjector's lines on Career Bees items, through the game's tooltip event. */
class TooltipTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    private static List<String> tooltip(String item, int meta) {
        // The stack is built from the name and meta passed in. The meta selects the variant, as
        // with ingredients 13 and 12 below.
        return new ItemStack(Item.func_111206_d(item), 1, meta).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL);
    }

    @Test
    void beeGunGetsItsThreeLinesUnderTheName() {
        List<String> lines = tooltip("careerbees:beegun", 0);
        assertEquals(Arrays.asList(
                TextFormatting.RED + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.description"),
                TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.select_chamber"),
                TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.open_chambers")),
                lines.subList(1, 4));
        // Exactly four lines, the name and the three added ones, so nothing else follows them.
        assertEquals(4, lines.size());
    }

    @Test
    void poisonFrameGetsDescriptionDecayAndWarningInOrder() {
        List<String> lines = tooltip("careerbees:poison_frame", 0);
        assertEquals(Arrays.asList(
                TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.poison_frame.description"),
                TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.poison_frame.genetic_decay"),
                TextFormatting.RED + I18n.func_135052_a("tooltip.capnsbeeaddon.poison_frame.warning")),
                lines.subList(1, 4));
    }

    @Test
    void onlyTheTriquetraIngredientAndCareerBeesItemsGetLines() {
        assertEquals(TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.triquetra.description"),
                tooltip("careerbees:ingredients", 13).get(1));
        // Meta 12 of the same item keeps only its name line, size 1, and so does a vanilla item
        // from Items.
        assertEquals(1, tooltip("careerbees:ingredients", 12).size());
        assertEquals(1, new ItemStack(Items.field_151042_j).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL).size());
    }
}
