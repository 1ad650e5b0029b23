/*
 * Presents the Assassin Bee acting on a mated queen as a JEI recipe whose outputs are a princess
 * and a drone stack of one to four. read builds every example stack from a Forest bee mated with a
 * copy of itself, and looks up the Assassin species and a slot drawable. acceptsInput decides
 * which queens the effect applies to. getIngredients lays out the input and two output lists,
 * which setRecipe maps onto slots 0, 1 and 3 with tooltips. drawInfo frames slot 1 and draws a
 * wrapped, centred scope text beneath it.
 */
package com.brimemex.capnsbeeaddon.compat.jei.AssassinBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.rwtema.careerbees.bees.CareerBeeSpecies;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBee;
import forestry.apiculture.genetics.BeeDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

/**
 * Displays the Assassin Bee's effect on a queen: a princess plus up to four drones.
 */
public final class AssassinBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.assassin_bee";
    public static final int BASE_TICKS = 10;

    private final ItemStack input;
    private final ItemStack princess;
    private final ItemStack drone;
    private final IAlleleBeeSpecies assassinSpecies;
    private final IDrawable slot;

    private AssassinBeeRecipe(ItemStack input, ItemStack princess, ItemStack drone,
            IAlleleBeeSpecies assassinSpecies, IDrawable slot) {
        // All three example stacks must give false from func_190926_b, so read fails with an
        // exception instead of returning a recipe with a missing example.
        if (input.func_190926_b() || princess.func_190926_b() || drone.func_190926_b()) {
            throw new IllegalArgumentException("Missing Forest bee examples");
        }
        // The fields hold func_77946_l results of the arguments, and the methods below pass on
        // further func_77946_l results rather than the fields themselves.
        this.input = input.func_77946_l();
        this.princess = princess.func_77946_l();
        this.drone = drone.func_77946_l();
        this.assassinSpecies = Objects.requireNonNull(assassinSpecies, "Assassin species");
        this.slot = slot;
    }

    public static AssassinBeeRecipe read(IGuiHelper helper) {
        IBee forestBee = BeeDefinition.FOREST.getIndividual();
        // The queen is a copy of the Forest bee mated with the original, so her stack carries a
        // mate as well as a genome.
        IBee matedQueen = forestBee.copy();
        matedQueen.mate(forestBee);
        return new AssassinBeeRecipe(
                BeeManager.beeRoot.getMemberStack(matedQueen, EnumBeeType.QUEEN),
                BeeManager.beeRoot.getMemberStack(forestBee, EnumBeeType.PRINCESS),
                BeeManager.beeRoot.getMemberStack(forestBee, EnumBeeType.DRONE),
                CareerBeeSpecies.ASSASSIN.get(),
                helper.getSlotDrawable());
    }

    @Override
    public ItemStack getInput() {
        return input.func_77946_l();
    }

    @Override
    public boolean acceptsInput(ItemStack stack) {
        // Stacks that give false from func_77942_o are turned away before any bee-root lookup.
        if (stack.func_190926_b() || !stack.func_77942_o()) {
            return false;
        }
        try {
            if (BeeManager.beeRoot.getType(stack) != EnumBeeType.QUEEN) {
                return false;
            }
            IBee queen = BeeManager.beeRoot.getMember(stack);
            // Any queen matches unless its primary species is the Assassin allele itself, compared
            // by identity; a null member also gives false.
            return queen != null && queen.getGenome().getPrimary() != assassinSpecies;
        } catch (RuntimeException | LinkageError unusableNbt) {
            return false;
        }
    }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
        // Four drone alternatives with counts 1, 2, 3 and 4, each a fresh func_77946_l result with
        // func_190920_e applied.
        List<ItemStack> drones = new ArrayList<>(4);
        for (int count = 1; count <= 4; count++) {
            ItemStack exampleDrone = drone.func_77946_l();
            exampleDrone.func_190920_e(count);
            drones.add(exampleDrone);
        }
        // Output list 0 holds only the princess and output list 1 holds the four drone variants;
        // setRecipe reads them back by these indices.
        ingredients.setOutputLists(VanillaTypes.ITEM, Arrays.asList(
                Collections.singletonList(princess.func_77946_l()),
                drones));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        // Output slots 1 and 3 sit side by side at x 104 and 124, both at y 8.
        stacks.init(1, false, 104, 8);
        stacks.init(3, false, 124, 8);
        stacks.setOverrideDisplayFocus(null);
        stacks.set(0, ingredients.getInputs(VanillaTypes.ITEM).get(0));
        stacks.set(1, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
        stacks.set(3, ingredients.getOutputs(VanillaTypes.ITEM).get(1));
        stacks.addTooltipCallback((slotIndex, inputSlot, ingredient, tooltip) -> {
            // Slot 1 gets the princess note and slot 3 the drones note. Slots 0, 1 and 3 all get
            // the red any-species line, so the input's tooltip has only that line added.
            if (slotIndex == 1 || slotIndex == 3) {
                tooltip.add(I18n.func_135052_a(slotIndex == 1
                        ? "jei.capnsbeeaddon.assassin.princess"
                        : "jei.capnsbeeaddon.assassin.drones"));
            }
            if (slotIndex == 0 || slotIndex == 1 || slotIndex == 3) {
                tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.any_species"));
            }
        });
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
        // Draws the slot frame at slot 1's position, (104, 8).
        slot.draw(minecraft, 104, 8);

        String text = I18n.func_135052_a("jei.capnsbeeaddon.assassin.scope");
        int y = 30;
        // Wraps the scope text to the full width, then centres each line, starting at y 30 and
        // moving down one font line height per line.
        for (String line : minecraft.field_71466_p.func_78271_c(text, width)) {
            minecraft.field_71466_p.func_78276_b(
                    line,
                    (width - minecraft.field_71466_p.func_78256_a(line)) / 2,
                    y,
                    0x808080
            );
            y += minecraft.field_71466_p.field_78288_b;
        }
    }
}
