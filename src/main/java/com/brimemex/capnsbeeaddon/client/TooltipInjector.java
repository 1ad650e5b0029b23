/*
 * Client-side Forge tooltip handler that inserts translated lines for CareerBees items just below
 * the tooltip's first line. onTooltip keeps only stacks whose registry id belongs to careerbees
 * and gives the bee gun three fixed lines. Other items get the one description key that
 * getDescriptionKey picks from the id path, and some frames get extra decay or warning lines after
 * it. Items with no key get nothing added.
 */
package com.brimemex.capnsbeeaddon.client;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Adds tooltip descriptions to CareerBees items.
 */
@Mod.EventBusSubscriber(modid = "capnsbeeaddon", value = Side.CLIENT)
public final class TooltipInjector {

    /**
     * Compared against the whole registry id, so only careerbees:beegun takes the three-line
     * branch.
     */
    private static final ResourceLocation BEE_GUN = new ResourceLocation("careerbees", "beegun");

    private TooltipInjector() {
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Stacks for which func_190926_b holds get no lines.
        if (stack.func_190926_b()) {
            return;
        }

        ResourceLocation itemId = stack.func_77973_b().getRegistryName();
        // A null id stops here before it is used, and ids whose func_110624_b is not careerbees
        // are left untouched.
        if (itemId == null || !"careerbees".equals(itemId.func_110624_b())) {
            return;
        }

        List<String> tooltip = event.getToolTip();
        // Lines go in at index 1 so they sit below the first line, but an empty tooltip gives 0 so
        // add never gets an index past the list size: size 4 gives 1, size 0 gives 0.
        int index = Math.min(1, tooltip.size());

        if (BEE_GUN.equals(itemId)) {
            // Each index++ moves the slot down, so the lines keep their order: the description at
            // 1, the chamber-select hint at 2 and the open-chambers hint at 3.
            tooltip.add(index++, TextFormatting.RED + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.description"));
            tooltip.add(index++, TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.select_chamber"));
            tooltip.add(index, TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.bee_gun.open_chambers"));
            return;
        }

        String path = itemId.func_110623_a();
        // A null key means there is no addon text, which also skips the frame extras below.
        String descriptionKey = getDescriptionKey(stack, path);
        if (descriptionKey == null) {
            return;
        }

        tooltip.add(index++, TextFormatting.GRAY + I18n.func_135052_a(descriptionKey));
        // The extras go at the next index, directly after the description line.
        if ("mutation_frame".equals(path)) {
            tooltip.add(index, TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.mutation_frame.genetic_decay"));
        } else if ("poison_frame".equals(path)) {
            tooltip.add(index++, TextFormatting.GRAY + I18n.func_135052_a("tooltip.capnsbeeaddon.poison_frame.genetic_decay"));
            tooltip.add(index, TextFormatting.RED + I18n.func_135052_a("tooltip.capnsbeeaddon.poison_frame.warning"));
        } else if ("settings_frame".equals(path)) {
            tooltip.add(index, TextFormatting.RED + I18n.func_135052_a("tooltip.capnsbeeaddon.settings_frame.apiary_only"));
        }
    }

    /**
     * Matches the path exactly as spelled, pheremone and pedastal included; the flower pedestal
     * path maps to a key spelled pedestal. All four bee armor pieces share one key.
     */
    private static String getDescriptionKey(ItemStack stack, String path) {
        switch (path) {
            case "alveary_frame":
                return "tooltip.capnsbeeaddon.alveary_frame.description";
            case "mutation_frame":
                return "tooltip.capnsbeeaddon.mutation_frame.description";
            case "poison_frame":
                return "tooltip.capnsbeeaddon.poison_frame.description";
            case "pheremone_frame":
                return "tooltip.capnsbeeaddon.pheremone_frame.description";
            case "settings_frame":
                return "tooltip.capnsbeeaddon.settings_frame.description";
            case "flower_pedastal":
                return "tooltip.capnsbeeaddon.flower_pedestal.description";
            case "bee.armor.head":
            case "bee.armor.chest":
            case "bee.armor.legs":
            case "bee.armor.feet":
                return "tooltip.capnsbeeaddon.bee_armor.description";
            case "ingredients":
                // Only the ingredients stack whose func_77960_j is 13 gets the triquetra text;
                // every other value gives null.
                return stack.func_77960_j() == 13 ? "tooltip.capnsbeeaddon.triquetra.description" : null;
            default:
                return null;
        }
    }
}
