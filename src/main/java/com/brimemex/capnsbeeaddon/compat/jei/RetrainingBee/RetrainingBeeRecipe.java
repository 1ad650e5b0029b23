/*
 * Shows the EffectEffection bee effect as an animated example that alternates between a princess
 * and a drone. read takes the ACCELERATION species template and replaces its effect allele with
 * effectNone. It then analyzes the bee and runs each member stack through modifyStack. The
 * constructor rejects the result unless both pairs are valid. setRecipe gives its two slots custom
 * renderers that call PairDisplay.update before every draw. drawInfo calls advanceCycle to move
 * pairIndex, so the contents of the slots follow elapsed time through fields shared by the recipe
 * and its inner class.
 */
package com.brimemex.capnsbeeaddon.compat.jei.RetrainingBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeOverviewRecipeRegistryPlugin;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectEffection;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.genetics.IAllele;
import forestry.apiculture.genetics.alleles.AlleleEffects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

public final class RetrainingBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.retraining_bee";
    public static final int BASE_TICKS = 16;
    /**
     * Each pair is shown for one cycle; the phase wraps at twice this value, so pairIndex
     * alternates between 0 and 1 every second.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;

    private final List<ItemStack> inputs;
    private final List<ItemStack> outputs;
    private final IIngredientRenderer<ItemStack> itemRenderer;
    /**
     * This starts at construction time, so the first advanceCycle measures elapsed time from when
     * the recipe was built.
     */
    private long lastDrawNanos = System.nanoTime();
    private long phaseNanos;
    private int pairIndex;

    private RetrainingBeeRecipe(List<ItemStack> inputs, List<ItemStack> outputs,
            IIngredientRenderer<ItemStack> itemRenderer) {
        // Exactly two pairs are required, princess first and drone second, with inputs and outputs
        // aligned by index.
        if (inputs.size() != 2 || outputs.size() != 2)
            throw new IllegalArgumentException("Missing Temporal princess/drone examples");
        for (int i = 0; i < inputs.size(); i++) {
            ItemStack input = inputs.get(i);
            ItemStack output = outputs.get(i);
            // modifyStack may have returned null, so that case is rejected here. Each output must
            // also keep its input's item, func_77960_j and func_190916_E. Any violation throws
            // IllegalArgumentException, which propagates out of read.
            if (input.func_190926_b() || output == null || output.func_190926_b()
                    || input.func_77973_b() != output.func_77973_b()
                    || input.func_77960_j() != output.func_77960_j()
                    || input.func_190916_E() != output.func_190916_E()) {
                throw new IllegalArgumentException("Invalid Temporal retraining example");
            }
        }
        this.inputs = Collections.unmodifiableList(copies(inputs));
        this.outputs = Collections.unmodifiableList(copies(outputs));
        this.itemRenderer = Objects.requireNonNull(itemRenderer, "Item renderer");
    }

    public static RetrainingBeeRecipe read(IIngredientRenderer<ItemStack> itemRenderer) {
        return create(BeeManager.beeRoot.getTemplate(CareerBeeSpecies.ACCELERATION.get()), itemRenderer);
    }

    private static RetrainingBeeRecipe create(IAllele[] speciesTemplate, IIngredientRenderer<ItemStack> itemRenderer) {
        // The work is done on a clone, so the array returned by getTemplate is not changed when
        // the next line writes the effect slot.
        IAllele[] template = speciesTemplate.clone();
        template[EnumBeeChromosome.EFFECT.ordinal()] = AlleleEffects.effectNone;
        IBee example = BeeManager.beeRoot.templateAsIndividual(template);
        // The bee is analyzed before any member stacks are made, so both the princess and drone
        // stacks come from the analyzed individual.
        example.analyze();
        List<ItemStack> inputs = new ArrayList<>(2);
        List<ItemStack> outputs = new ArrayList<>(2);
        for (EnumBeeType type : new EnumBeeType[] {EnumBeeType.PRINCESS, EnumBeeType.DRONE}) {
            ItemStack input = BeeManager.beeRoot.getMemberStack(example, type);
            // The effect receives a copy, so the stored input keeps its state from before the
            // effect.
            ItemStack output = EffectEffection.INSTANCE.modifyStack(null, input.func_77946_l(), null);
            inputs.add(input);
            outputs.add(output);
        }
        return new RetrainingBeeRecipe(inputs, outputs, itemRenderer);
    }

    @Override
    public ItemStack getInput() { return inputs.get(0).func_77946_l(); }

    @Override
    public boolean acceptsInput(ItemStack stack) { return BeeOverviewRecipeRegistryPlugin.isDroneOrPrincess(stack); }

    public void getIngredients(IIngredients ingredients) {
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
        PairDisplay display = new PairDisplay(stacks,
                ingredients.getInputs(VanillaTypes.ITEM).get(0),
                ingredients.getOutputs(VanillaTypes.ITEM).get(0));
        // Slot 0 is the input at x 18 and slot 1 is the output at x 124; both get their renderers
        // from the same PairDisplay.
        stacks.init(0, true, display.renderer(0), 18, 8, 18, 18, 1, 1);
        stacks.init(1, false, display.renderer(1), 124, 8, 18, 18, 1, 1);
        // Fills both slots once now; after this, each render call refreshes them when pairIndex
        // changes.
        display.update();
        stacks.addTooltipCallback((slotIndex, isInput, ingredient, tooltip) -> {
            if (slotIndex == 0 || slotIndex == 1)
                tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.any_species"));
        });
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // The cycle moves forward once per drawInfo call by real elapsed nanoseconds, so the
        // switching speed does not depend on the frame rate.
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());
        int y = 30;
        for (String line : minecraft.field_71466_p
                .func_78271_c(I18n.func_135052_a("jei.capnsbeeaddon.retraining.description"), 80)) {
            minecraft.field_71466_p.func_78276_b(line,
                    (recipeWidth - minecraft.field_71466_p.func_78256_a(line)) / 2, y, 0x808080);
            y += minecraft.field_71466_p.field_78288_b;
        }
    }

    // Alternates the shown pair every cycle; holding shift freezes the animation.
    private void advanceCycle(long now, boolean paused) {
        // For example, a phase of 1.7e9 plus 0.5e9 elapsed gives 2.2e9 mod 2e9 = 0.2e9, which sets
        // pairIndex to 0. While paused, lastDrawNanos still updates, so resuming does not jump
        // ahead.
        if (!paused)
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (CYCLE_NANOS * 2);
        lastDrawNanos = now;
        pairIndex = (int) (phaseNanos / CYCLE_NANOS);
    }


    /**
     * Holds the full input and output lists from the ingredients and writes one pair at a time
     * into slots 0 and 1. displayedPair starts at -1, so the first update always fills the slots;
     * after that, a write happens only when pairIndex changes.
     */
    private final class PairDisplay {
        private final IGuiItemStackGroup stacks;
        private final List<ItemStack> displayedInputs;
        private final List<ItemStack> displayedOutputs;
        private int displayedPair = -1;

        private PairDisplay(IGuiItemStackGroup stacks, List<ItemStack> inputs, List<ItemStack> outputs) {
            this.stacks = stacks;
            this.displayedInputs = inputs;
            this.displayedOutputs = outputs;
        }

        private void update() {
            if (displayedPair == pairIndex)
                return;
            stacks.set(0, displayedInputs.get(pairIndex).func_77946_l());
            stacks.set(1, displayedOutputs.get(pairIndex).func_77946_l());
            displayedPair = pairIndex;
        }

        /**
         * Wraps the renderer passed to the recipe, so the slots draw and describe stacks as JEI
         * normally would, while the slot contents follow pairIndex.
         */
        private IIngredientRenderer<ItemStack> renderer(int slot) {
            return new IIngredientRenderer<ItemStack>() {
                @Override
                public void render(Minecraft minecraft, int xPosition, int yPosition,
                        @Nullable ItemStack ingredient) {
                    update();
                    // Draws the ingredient the slot now displays, not the ingredient argument, so
                    // the pair that update just set is the one drawn.
                    ItemStack displayed = stacks.getGuiIngredients().get(slot).getDisplayedIngredient();
                    itemRenderer.render(minecraft, xPosition, yPosition, displayed);
                }

                @Override
                public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient,
                        ITooltipFlag tooltipFlag) {
                    return itemRenderer.getTooltip(minecraft, ingredient, tooltipFlag);
                }

                @Override
                public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient) {
                    return itemRenderer.getFontRenderer(minecraft, ingredient);
                }
            };
        }
    }
}
