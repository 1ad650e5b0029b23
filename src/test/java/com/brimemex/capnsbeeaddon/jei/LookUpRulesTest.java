/*
 * Checks the recipe registry plugins directly. For a focus, uids asks the plugins of one class
 * which category uids they offer; a page opened with a focus shows which recipes are left. Stacks
 * taken from a page with stack() are fed back as output focuses, so a page's own results must lead
 * back to it. Most cases end with an empty stack, an unrelated stack and the FLUID focus, none of
 * which opens a page.
 */
package com.brimemex.capnsbeeaddon.jei;

import static com.brimemex.capnsbeeaddon.jei.JeiPages.bee;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.in;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.jei;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.out;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.show;
import static com.brimemex.capnsbeeaddon.jei.JeiPages.slot;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter.HoneySmelterRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.SmelterBee.SmelterBeeRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeOverviewRecipeRegistryPlugin;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.items.ItemIngredients;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.genetics.BeeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.jei.JeiRuntime;
import standin.jei.RecipePage;

/** The registry plugins' rules: which pages a stack looked up as input or output opens, and with which recipes. */
class LookUpRulesTest {
    /**
     * Its ingredient is the string "water", not an item stack; every test expects no uid for it.
     */
    private static final IFocus<String> FLUID = JeiRuntime.focus(IFocus.Mode.INPUT, "water");

    /** The category uids that the plugins of one class name for the focus (short names, in plugin order). */
    private static List<String> uids(Class<?> type, IFocus<?> focus) {
        // Goes through every registered plugin, keeps those of the given class and collects their
        // uids in plugin order, so several matching plugins would all contribute.
        List<String> uids = new ArrayList<>();
        for (IRecipeRegistryPlugin plugin : jei().registryPlugins()) {
            if (type.isInstance(plugin)) {
                for (String uid : plugin.getRecipeCategoryUids(focus)) {
                    // Every returned uid is assumed to start with capnsbeeaddon.; the prefix is
                    // cut off by length alone.
                    uids.add(uid.substring("capnsbeeaddon.".length()));
                }
            }
        }
        return uids;
    }

    /**
     * Like the unfocused helper in the equipment tests, but the page is opened with a focus, so
     * only the recipes the plugin keeps for it are joined.
     */
    private static List<String> inputs(String page, IFocus<?> focus) {
        List<String> inputs = new ArrayList<>();
        for (RecipePage recipe : show(page, focus)) {
            inputs.addAll(slot(recipe, 0));
        }
        return inputs;
    }

    private static ItemStack stack(String page, int recipe, int slot) {
        // Takes the first alternative of one slot of one recipe on the unfocused page, to be
        // looked up again below.
        return show(page).get(recipe).slots().get(slot).getAllIngredients().get(0);
    }

    @Test
    void overviewPagesOpenForTheirCatalystsAndTheStacksTheirFiltersAccept() {
        Class<?> type = BeeOverviewRecipeRegistryPlugin.class;
        // A PHD queen opens assassin_bee and retraining_bee, while a Forest queen opens only
        // assassin_bee. As outputs, a Forest princess gives both pages and a Forest queen gives
        // none.
        assertEquals(Arrays.asList("assassin_bee", "retraining_bee"), uids(type, in(bee(CareerBeeSpecies.PHD, EnumBeeType.QUEEN))));
        assertEquals(Collections.singletonList("assassin_bee"), uids(type, in(BeeDefinition.FOREST.getMemberStack(EnumBeeType.QUEEN))));
        assertEquals(Arrays.asList("assassin_bee", "retraining_bee"),
                uids(type, out(BeeDefinition.FOREST.getMemberStack(EnumBeeType.PRINCESS))));
        assertEquals(Collections.emptyList(), uids(type, out(BeeDefinition.FOREST.getMemberStack(EnumBeeType.QUEEN))));
        // A Yente princess opens retraining_bee and yente_bee as an input, but assassin_bee and
        // retraining_bee as an output.
        assertEquals(Arrays.asList("retraining_bee", "yente_bee"), uids(type, in(bee(CareerBeeSpecies.YENTE, EnumBeeType.PRINCESS))));
        assertEquals(Arrays.asList("assassin_bee", "retraining_bee"), uids(type, out(bee(CareerBeeSpecies.YENTE, EnumBeeType.PRINCESS))));
        // The field_151166_bC stack is an output of business_bee and an input of junk_seller_bee,
        // so one stack opens a different page depending on the focus mode.
        assertEquals(Collections.singletonList("business_bee"), uids(type, in(new ItemStack(Items.field_151015_O))));
        assertEquals(Collections.singletonList("business_bee"), uids(type, out(new ItemStack(Items.field_151166_bC))));
        assertEquals(Collections.singletonList("junk_seller_bee"), uids(type, in(new ItemStack(Items.field_151166_bC))));
        assertEquals(Collections.singletonList("junk_seller_bee"), uids(type, out(new ItemStack(Items.field_151025_P))));
        // An empty stack, an unlisted block and the fluid focus all open nothing.
        assertEquals(Collections.emptyList(), uids(type, in(ItemStack.field_190927_a)));
        assertEquals(Collections.emptyList(), uids(type, in(new ItemStack(Blocks.field_150357_h))));
        assertEquals(Collections.emptyList(), uids(type, FLUID));
    }

    @Test
    void effectPagesFindTheOneRecipeOfAStackOrAllForACatalyst() {
        Class<?> type = BeeEffectRecipeRegistryPlugin.class;
        ItemStack log = new ItemStack(Blocks.field_150364_r, 1, 1);
        // A log with meta 1 opens lumber_bee, and as a focus it narrows the page to the one recipe
        // with that input.
        assertEquals(Collections.singletonList("lumber_bee"), uids(type, in(log)));
        assertEquals(Collections.singletonList("minecraft:log:1 x1"), inputs("lumber_bee", in(log)));
        // The output of recipe 2 leads back to its input, log meta 2, so an output focus also
        // narrows the page to one recipe.
        assertEquals(Collections.singletonList("minecraft:log:2 x1"), inputs("lumber_bee", out(stack("lumber_bee", 2, 1))));
        // BARK looked up as an output opens no page.
        assertEquals(Collections.emptyList(), uids(type, out(ItemIngredients.IngredientType.BARK.get())));
        // A lumber drone is a catalyst: it keeps all 4 recipes instead of narrowing.
        assertEquals(4, show("lumber_bee", in(bee(CareerBeeSpecies.LUMBER, EnumBeeType.DRONE))).size());
        // chef_bee's own recipe-0 output opens it, while the field_151034_e stack opens nothing.
        assertEquals(Collections.singletonList("chef_bee"), uids(type, out(stack("chef_bee", 0, 1))));
        assertEquals(Collections.emptyList(), uids(type, out(new ItemStack(Items.field_151034_e))));
        ItemStack chestplate = new ItemStack(Items.field_151030_Z);
        assertEquals(Collections.singletonList("armorer_bee"), uids(type, in(chestplate)));
        // The plain chestplate opens armorer_bee as an input, and recipe 1's improved output
        // narrows the page back to that plain chestplate.
        assertEquals(Collections.singletonList("minecraft:iron_chestplate:0 x1"), inputs("armorer_bee", out(stack("armorer_bee", 1, 1))));
        assertEquals(Collections.singletonList("sharpening_bee"), uids(type, in(new ItemStack(Items.field_151035_b))));
        assertEquals(Collections.emptyList(), uids(type, in(ItemStack.field_190927_a)));
        assertEquals(Collections.emptyList(), uids(type, in(new ItemStack(Items.field_151045_i))));
        assertEquals(Collections.emptyList(), uids(type, FLUID));
    }

    @Test
    void honeySmelterOpensForIngotIronEntriesItsOutputAndItsCatalysts() {
        Class<?> type = HoneySmelterRecipeRegistryPlugin.class;
        List<String> page = Collections.singletonList("honey_smelter_bee");
        // The field_151042_j stack opens the page as an input, not as an output. The honey ingot
        // output and a honey smelter princess open it too, while field_151043_k and the empty
        // stack don't.
        assertEquals(page, uids(type, in(new ItemStack(Items.field_151042_j))));
        assertEquals(page, uids(type, out(ItemIngredients.IngredientType.INGOTHONEYCOLM.get())));
        assertEquals(page, uids(type, in(bee(CareerBeeSpecies.HONEY_SMELTER, EnumBeeType.PRINCESS))));
        assertEquals(Collections.emptyList(), uids(type, out(new ItemStack(Items.field_151042_j))));
        assertEquals(Collections.emptyList(), uids(type, in(new ItemStack(Items.field_151043_k))));
        assertEquals(Collections.emptyList(), uids(type, in(ItemStack.field_190927_a)));
        assertEquals(Collections.emptyList(), uids(type, FLUID));
    }

    @Test
    void smelterFindsRecipesByFurnaceInputAndOutput() {
        Class<?> type = SmelterBeeRecipeRegistryPlugin.class;
        // A block with a furnace recipe opens smelter_bee as an input; a log of meta 2 narrows the
        // page to its single recipe.
        assertEquals(Collections.singletonList("smelter_bee"), uids(type, in(new ItemStack(Blocks.field_150366_p))));
        assertEquals(Collections.singletonList("minecraft:log:2 x1"),
                inputs("smelter_bee", in(new ItemStack(Blocks.field_150364_r, 1, 2))));
        // Looked up by output, field_151043_k yields both smelting inputs in order: gold ore, then
        // the testmod gold dust from JeiPages' furnace recipe.
        assertEquals(Arrays.asList("minecraft:gold_ore:0 x1", "testmod:gold_dust:0 x1"),
                inputs("smelter_bee", out(new ItemStack(Items.field_151043_k))));
        // A smelter drone is a catalyst, so the page keeps as many recipes as when opened without
        // a focus.
        assertEquals(show("smelter_bee").size(), show("smelter_bee", in(bee(CareerBeeSpecies.SMELTER, EnumBeeType.DRONE))).size());
        // The field_151042_j stack, which opens the honey smelter page, opens nothing here.
        assertEquals(Collections.emptyList(), uids(type, in(new ItemStack(Items.field_151042_j))));
        assertEquals(Collections.emptyList(), uids(type, in(ItemStack.field_190927_a)));
        assertEquals(Collections.emptyList(), uids(type, FLUID));
    }
}
