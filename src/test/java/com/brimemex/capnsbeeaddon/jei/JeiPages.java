/*
 * Sets up the game state the JEI tests share and wraps the JEI runtime in short helpers. jei()
 * starts the game once, registers the test items, a villager trade and a furnace recipe, then
 * loads the runtime. Every other helper goes through jei(), so the first caller pays for the setup
 * and later callers get the same runtime. The remaining methods turn page contents into strings
 * (stack descriptions, drawn texts, display names) that the tests compare with literal lists.
 */
package com.brimemex.capnsbeeaddon.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.effects.EffectBuisness;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.core.utils.VillagerTradeLists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import standin.Game;
import standin.jei.JeiHelpers;
import standin.jei.JeiRuntime;
import standin.jei.RecipePage;

/**
 * The started game with the tests' input (another mod's gold dust, which smelts into gold ingots,
 * its own ingotIron entry, and its tiles, which a villager sells 4 at a time for an emerald) and JEI
 * loaded once over it.
 */
final class JeiPages {
    /**
     * Assigned only inside jei(); goldDust() calls jei() first, so the field is never read before
     * it is set.
     */
    private static Item goldDust;
    /**
     * Null until the first jei() call; that null check is the only guard against running the setup
     * twice.
     */
    private static JeiRuntime jei;

    private JeiPages() {
    }

    /**
     * synchronized, so two first calls at the same time can't both see null and register the items
     * twice.
     */
    static synchronized JeiRuntime jei() {
        if (jei == null) {
            Game.start();
            // Registered after Game.start and before JeiRuntime.load, so the pages built at load
            // already see them; the smelter lookup expects testmod:gold_dust among the furnace
            // inputs.
            goldDust = item("gold_dust", "dustGold");
            item("iron_ingot", "ingotIron");
            // Both price ranges are fixed, as 1 to 1 and 4 to 4, so the trade the class comment
            // describes never varies between runs.
            EffectBuisness.INSTANCE.getTrades().add(new VillagerTradeLists.GiveItemForEmeralds(new PriceInfo(1, 1),
                    new ItemStack(item("tile", "tile")), new PriceInfo(4, 4)));
            FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(goldDust), new ItemStack(Items.field_151043_k), 0.5F);
            jei = JeiRuntime.load();
        }
        return jei;
    }

    static ItemStack goldDust() {
        jei();
        return new ItemStack(goldDust);
    }

    private static Item item(String name, String ore) {
        // The item's name gets the testmod. prefix and its registry name the testmod domain, so
        // stack descriptions read testmod:<name>.
        Item item = new Item().func_77655_b("testmod." + name).setRegistryName("testmod", name);
        ForgeRegistries.ITEMS.register(item);
        // Each test item goes under exactly one ore name.
        OreDictionary.registerOre(ore, new ItemStack(item));
        return item;
    }

    static List<RecipePage> show(String page) {
        // Callers give page names without the capnsbeeaddon. prefix, which is added here to form
        // the category uid.
        return jei().show("capnsbeeaddon." + page);
    }

    static List<RecipePage> show(String page, IFocus<?> focus) {
        return jei().show("capnsbeeaddon." + page, focus);
    }

    static List<String> lookUp(IFocus<?> focus) {
        return jei().lookUp(focus);
    }

    static IFocus<ItemStack> in(ItemStack stack) {
        // An INPUT focus looks the stack up as an ingredient; out() builds the OUTPUT focus for
        // the same kind of lookup.
        return JeiRuntime.focus(IFocus.Mode.INPUT, stack);
    }

    static IFocus<ItemStack> out(ItemStack stack) {
        return JeiRuntime.focus(IFocus.Mode.OUTPUT, stack);
    }

    static ItemStack bee(CareerBeeEntry species, EnumBeeType type) {
        return BeeManager.beeRoot.getMemberStack(species.get(), type);
    }

    /** The stacks of a slot, as "registry name:meta xcount". */
    static List<String> slot(RecipePage page, int index) {
        List<String> stacks = new ArrayList<>();
        // One entry per alternative the slot cycles through, in the slot's own order.
        for (ItemStack stack : page.slots().get(index).getAllIngredients()) {
            stacks.add(JeiHelpers.describe(stack));
        }
        return stacks;
    }

    /** The stacks of every output list that getIngredients gave. */
    static List<String> outputs(RecipePage page) {
        List<String> stacks = new ArrayList<>();
        // Flattens every output list in order; slot instead reads one displayed slot.
        for (List<ItemStack> list : page.ingredients.getOutputs(VanillaTypes.ITEM)) {
            for (ItemStack stack : list) {
                stacks.add(JeiHelpers.describe(stack));
            }
        }
        return stacks;
    }

    static List<String> texts(RecipePage page) {
        List<String> texts = new ArrayList<>();
        for (FontRenderer.Drawn drawn : page.texts) {
            texts.add(drawn.text);
        }
        return texts;
    }

    /** The tooltip over the rate arrow of the common layout. */
    static List<String> rate(RecipePage page) {
        // 70,10 is where the common layout puts the rate arrow; on a page with another layout,
        // this returns whatever tooltip is at that point.
        return page.tooltip(70, 10);
    }

    /** The page lists the queen, princess and drone of that bee, then the pedestal where asked. */
    static void assertCatalysts(String page, String bee, boolean pedestal) {
        List<String> expected = new ArrayList<>(Arrays.asList(bee + " Queen", bee + " Princess", bee + " Drone"));
        if (pedestal) {
            expected.add("Flower Pedestal");
        }
        // Compared by display name and in order, so queen, princess, drone, then pedestal is part
        // of the check.
        assertEquals(expected, names(jei().catalysts("capnsbeeaddon." + page)));
    }

    static List<String> names(List<ItemStack> stacks) {
        List<String> names = new ArrayList<>();
        for (ItemStack stack : stacks) {
            names.add(stack.func_82833_r());
        }
        return names;
    }
}
