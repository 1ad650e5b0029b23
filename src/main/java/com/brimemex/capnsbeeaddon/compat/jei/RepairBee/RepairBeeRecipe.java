/*
 * Builds a JEI recipe that shows example stacks before and after the EffectRepair bee effect. The
 * constructor tests EffectRepair on five fixed items. It keeps a damaged/repaired pair only when
 * one modifyStack call lowers both func_77960_j and func_77952_i by exactly one, and a stack set
 * to 1 comes back at 0. Items that fail these checks or throw are skipped. The kept pairs fill one
 * input slot and one output slot in getIngredients. acceptsInput matches stacks of those same
 * items.
 */
package com.brimemex.capnsbeeaddon.compat.jei.RepairBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.rwtema.careerbees.effects.EffectRepair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class RepairBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.repair_bee";
    public static final int BASE_TICKS = 20;

    private final List<ItemStack> inputs;
    private final List<ItemStack> outputs;

    public RepairBeeRecipe() {
        List<ItemStack> damagedExamples = new ArrayList<>(5);
        List<ItemStack> repairedExamples = new ArrayList<>(5);
        for (Item item : new Item[]{Items.field_151035_b, Items.field_151048_u,
                Items.field_151030_Z, Items.field_151031_f, Items.field_185159_cQ}) {
            try {
                ItemStack damaged = new ItemStack(item);
                // The value passed is three quarters of func_77958_k, but at least 1, so the
                // one-step check below has something to lower; for example, 250 gives 250 * 3 / 4
                // = 187.
                damaged.func_77964_b(Math.max(1, damaged.func_77958_k() * 3 / 4));
                if (EffectRepair.INSTANCE.acceptItemStack(damaged)) {
                    ItemStack step = EffectRepair.INSTANCE.modifyStack(null, damaged, null);
                    // A single application must lower both values by exactly one, so 187 must
                    // become 186, and the item must be unchanged; otherwise this item gives no
                    // example.
                    if (step != null && !step.func_190926_b() && step.func_77973_b() == item
                            && step.func_77960_j() == damaged.func_77960_j() - 1
                            && step.func_77952_i() == damaged.func_77952_i() - 1) {
                        ItemStack lastStep = new ItemStack(item);
                        lastStep.func_77964_b(1);
                        // A second test starts from 1 and requires the result to reach 0 for both
                        // values; that finished stack becomes the displayed output.
                        ItemStack repaired = EffectRepair.INSTANCE.modifyStack(null, lastStep, null);
                        if (repaired != null && !repaired.func_190926_b() && repaired.func_77973_b() == item
                                && repaired.func_77960_j() == 0 && repaired.func_77952_i() == 0) {
                            damagedExamples.add(damaged);
                            repairedExamples.add(repaired);
                        }
                    }
                }
            } catch (RuntimeException | LinkageError e) {
                CapnsBeeAddon.LOGGER
                        .warn("Cannot display Repair Bee example for {}", item.getRegistryName(), e);
            }
        }
        // Both lists may be empty if every test fails; getInput then returns field_190927_a and
        // acceptsInput returns false.
        this.inputs = Collections.unmodifiableList(damagedExamples);
        this.outputs = Collections.unmodifiableList(repairedExamples);
    }

    @Override
    public ItemStack getInput() {
        return inputs.isEmpty() ? ItemStack.field_190927_a : inputs.get(0).func_77946_l();
    }

    @Override
    public boolean acceptsInput(ItemStack input) {
        if (input.func_190926_b())
            return false;
        for (ItemStack example : inputs) {
            // Only the item is compared, not damage, so any stack of a kept item qualifies once
            // EffectRepair accepts it.
            if (input.func_77973_b() == example.func_77973_b())
                return EffectRepair.INSTANCE.acceptItemStack(input);
        }
        return false;
    }

    public void getIngredients(IIngredients ingredients) {
        // Copies are handed to JEI, so the stored examples are never the objects placed in the
        // layout.
        ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(copies(inputs)));
        ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(copies(outputs)));
    }

    private static List<ItemStack> copies(List<ItemStack> stacks) {
        List<ItemStack> copies = new ArrayList<>(stacks.size());
        for (ItemStack stack : stacks)
            copies.add(stack.func_77946_l());
        return copies;
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.setOverrideDisplayFocus(null);
        stacks.set(ingredients);
    }

    /**
     * The localized text is wrapped at width 80 and each line is centred horizontally, starting at
     * y 30 and moving down one font line height per line.
     */
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        int y = 30;
        for (String line : minecraft.field_71466_p.func_78271_c(
                I18n.func_135052_a("jei.capnsbeeaddon.repair.per_operation"), 80)) {
            minecraft.field_71466_p.func_78276_b(line, (recipeWidth - minecraft.field_71466_p.func_78256_a(line)) / 2, y, 0x808080);
            y += minecraft.field_71466_p.field_78288_b;
        }
    }
}
