/*
 * Builds an effect tooltip: the caller's detail lines, a blank separator line, and a white
 * heading. Two gray lines follow, saying with green yes or red no whether the speed gene and
 * production modifiers apply. When the scaling value carries an explanation key, one more gray
 * explanation line ends the tooltip.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;

/** Appends the list of modifiers affecting an effect below its detail lines. */
public final class BeeEffectTooltips {
    private BeeEffectTooltips() {}

    public static List<String> withModifiers(BeeEffectScaling scaling, String... details) {
        // Capacity is the detail count plus the 4 fixed lines, plus 1 for an explanation. For
        // example, two details with ATTEMPT_RATE give 7.
        final List<String> tooltip = new ArrayList<>(
                details.length + (scaling.explanationKey == null ? 4 : 5));
        Collections.addAll(tooltip, details);
        tooltip.add("");
        tooltip.add(TextFormatting.WHITE
                + I18n.func_135052_a("jei.capnsbeeaddon.effect_modifiers"));
        tooltip.add(TextFormatting.GRAY + I18n.func_135052_a(
                "jei.capnsbeeaddon.effect_modifiers.speed_gene",
                answer(scaling.speedAffected)));
        tooltip.add(TextFormatting.GRAY + I18n.func_135052_a(
                "jei.capnsbeeaddon.effect_modifiers.production",
                answer(scaling.productionAffected)));
        if (scaling.explanationKey != null) {
            tooltip.add(TextFormatting.GRAY
                    + I18n.func_135052_a(scaling.explanationKey));
        }
        return tooltip;
    }

    private static String answer(boolean yes) {
        // The colored answer is followed by GRAY so that any text after the argument in the
        // translated line returns to the gray of its line.
        return (yes ? TextFormatting.GREEN : TextFormatting.RED)
                + I18n.func_135052_a(yes
                        ? "jei.capnsbeeaddon.effect_modifiers.yes"
                        : "jei.capnsbeeaddon.effect_modifiers.no")
                + TextFormatting.GRAY;
    }
}
