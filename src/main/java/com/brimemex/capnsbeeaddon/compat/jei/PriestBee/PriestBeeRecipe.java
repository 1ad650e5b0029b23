/*
 * Builds the JEI example for the Priest bee effect. The constructor tries five fixed items and
 * keeps each one that EffectPriest accepts and that an enchant call turns into a valid result,
 * storing them as parallel input and output lists. getIngredients hands both lists to JEI, and
 * setRecipe lays them out in two slots through a PairDisplay. drawInfo advances a timer that picks
 * which pair is shown. The slot renderers pull that pair into the slots when they draw, so both
 * slots always change together.
 */
package com.brimemex.capnsbeeaddon.compat.jei.PriestBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.rwtema.careerbees.effects.EffectPriest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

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
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

public final class PriestBeeRecipe implements BeeEffectRecipe {

    public static final String UID = "capnsbeeaddon.priest_bee";
    public static final int BASE_TICKS = 100;

    /**
     * One second per example pair; multiplied by the example count, it gives the length of the
     * whole rotation.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;

    private final List<ItemStack> inputs;
    private final List<ItemStack> outputs;
    private final IIngredientRenderer<ItemStack> itemRenderer;
    /**
     * Starts at construction time, so the first advanceCycle counts the time since the recipe was
     * built.
     */
    private long lastDrawNanos = System.nanoTime();
    /**
     * Position within the full rotation, kept from 0 up to, but not including, the example count
     * times CYCLE_NANOS.
     */
    private long phaseNanos;
    /**
     * Index into both example lists, read by PairDisplay.update.
     */
    private int pairIndex;

    public PriestBeeRecipe(final IIngredientRenderer<ItemStack> itemRenderer) {
        this.itemRenderer = Objects.requireNonNull(itemRenderer, "Item renderer");

        final List<ItemStack> cleanExamples = new ArrayList<>(5);
        final List<ItemStack> enchantedExamples = new ArrayList<>(5);
        // Each candidate is judged on its own: a pair is kept only if EffectPriest accepts the
        // stack, the item has positive enchantability and the result passes every check below.
        for (final Item item : new Item[]{
                Items.field_151035_b,
                Items.field_151048_u,
                Items.field_151030_Z,
                Items.field_151031_f,
                Items.field_151112_aM
        }) {
            try {
                final ItemStack input = new ItemStack(item);
                if (EffectPriest.INSTANCE.acceptItemStack(input) && item.getItemEnchantability(input) > 0) {
                    // A Random seeded with 0 yields the same sequence on every construction, so
                    // the example outputs stay stable between builds.
                    final ItemStack output = EnchantmentHelper.func_77504_a(
                            new Random(0L), input.func_77946_l(), 30, true);
                    // Besides being non-null, the result must pass all five checks, including
                    // having the same item and the same func_77960_j value as the input and a
                    // func_190916_E of 1.
                    if (output != null
                            && !output.func_190926_b()
                            && output.func_77973_b() == item
                            && output.func_77960_j() == input.func_77960_j()
                            && output.func_190916_E() == 1
                            && output.func_77948_v()) {
                        // Both adds happen together, so index i of outputs is always the result
                        // made from index i of inputs.
                        cleanExamples.add(input);
                        enchantedExamples.add(output);
                    }
                }
            } catch (RuntimeException | LinkageError failure) {
                // A failure for one item is logged with its registry name and skipped, and the
                // loop goes on with the remaining items.
                CapnsBeeAddon.LOGGER.warn("Cannot display Priest Bee example for {}", item.getRegistryName(), failure);
            }
        }
        // Unmodifiable views stop later code from changing the example lists, whose shared length
        // sets the rotation period.
        inputs = Collections.unmodifiableList(cleanExamples);
        outputs = Collections.unmodifiableList(enchantedExamples);
    }

    @Override
    public ItemStack getInput() {
        // With no examples, the ItemStack.field_190927_a constant is returned; otherwise the first
        // example is returned.
        return inputs.isEmpty() ? ItemStack.field_190927_a : inputs.get(0).func_77946_l();
    }

    @Override
    public boolean acceptsInput(final ItemStack stack) {
        if (stack.func_190926_b()) return false;

        // A stack qualifies only if its item matches one of the examples and EffectPriest still
        // accepts that particular stack; an item not among the examples is refused even if
        // EffectPriest would take it.
        for (final ItemStack example : inputs) {
            if (stack.func_77973_b() == example.func_77973_b()) {
                return EffectPriest.INSTANCE.acceptItemStack(stack);
            }
        }
        return false;
    }

    @Override
    public void getIngredients(final IIngredients ingredients) {
        // JEI gets one input slot listing all inputs and one output slot listing all outputs, with
        // new lists built on every call.
        ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(copies(inputs)));
        ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(copies(outputs)));
    }

    private static List<ItemStack> copies(final List<ItemStack> stacks) {
        final List<ItemStack> copies = new ArrayList<>(stacks.size());
        for (final ItemStack stack : stacks) {
            copies.add(stack.func_77946_l());
        }
        return copies;
    }

    @Override
    public void setRecipe(final IRecipeLayout layout, final IIngredients ingredients) {
        final IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.setOverrideDisplayFocus(null);

        // PairDisplay takes the single input list and the single output list that getIngredients
        // registered.
        final PairDisplay display = new PairDisplay(
                stacks,
                ingredients.getInputs(VanillaTypes.ITEM).get(0),
                ingredients.getOutputs(VanillaTypes.ITEM).get(0));
        // Slot 0 is the input at x 18 and slot 1 is the output at x 124. Both use PairDisplay
        // renderers, and update fills them with the current pair at once.
        stacks.init(0, true, display.renderer(0), 18, 8, 18, 18, 1, 1);
        stacks.init(1, false, display.renderer(1), 124, 8, 18, 18, 1, 1);
        display.update();

        // Slot 1 first gets the random-enchantments note; then both slots get the red
        // any-equipment line, so that line ends the output tooltip.
        stacks.addTooltipCallback((slotIndex, isInput, ingredient, tooltip) -> {
            if (slotIndex == 1) {
                tooltip.add(I18n.func_135052_a(
                        "jei.capnsbeeaddon.priest.random_enchantments"));
            }
            if (slotIndex == 0 || slotIndex == 1) {
                tooltip.add(TextFormatting.RED
                        + I18n.func_135052_a("jei.capnsbeeaddon.priest.any_equipment"));
            }
        });
    }

    public void drawInfo(final Minecraft minecraft, final int recipeWidth, final int recipeHeight,
                         final int mouseX, final int mouseY) {
        // Advances the shared pairIndex; the slots pick up the new pair the next time their
        // renderers call update.
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());

        // The text is wrapped at width 80, and each line is centred across recipeWidth, starting
        // at y 30 and moving down by field_78288_b per line.
        int y = 30;
        for (final String line : minecraft.field_71466_p.func_78271_c(
                I18n.func_135052_a("jei.capnsbeeaddon.priest.bookshelves"), 80)) {
            minecraft.field_71466_p.func_78276_b(line,
                    (recipeWidth - minecraft.field_71466_p.func_78256_a(line)) / 2, y, 0x808080);
            y += minecraft.field_71466_p.field_78288_b;
        }
    }

    // Shows each example pair for one second; the cycle is frozen while shift is held.
    private void advanceCycle(final long now, final boolean paused) {
        if (!paused) {
            // With five pairs the period is 5,000,000,000 ns: a phase of 4,600,000,000 plus
            // 500,000,000 elapsed wraps to 100,000,000, giving pairIndex 0.
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (inputs.size() * CYCLE_NANOS);
        }
        // Updated even while paused, so the time spent paused is not added once the pause ends.
        lastDrawNanos = now;
        pairIndex = (int) (phaseNanos / CYCLE_NANOS);
    }

    /**
     * Keeps the two slots on the same pair. displayedPair records what was last written, so update
     * writes to the slots only when pairIndex has changed.
     */
    private final class PairDisplay {

        private final IGuiItemStackGroup stacks;
        private final List<ItemStack> displayedInputs, displayedOutputs;
        /**
         * -1 matches no index, so the first update always fills the slots.
         */
        private int displayedPair = -1;

        private PairDisplay(final IGuiItemStackGroup stacks, final List<ItemStack> inputs,
                            final List<ItemStack> outputs) {
            this.stacks = stacks;
            displayedInputs = inputs;
            displayedOutputs = outputs;
        }

        private void update() {
            if (displayedPair == pairIndex) return;
            stacks.set(0, displayedInputs.get(pairIndex).func_77946_l());
            stacks.set(1, displayedOutputs.get(pairIndex).func_77946_l());
            displayedPair = pairIndex;
        }

        /**
         * The ingredient JEI passes to render is ignored. The renderer draws whatever the slot
         * displays after update, so both slots follow pairIndex.
         */
        private IIngredientRenderer<ItemStack> renderer(final int slot) {
            return new IIngredientRenderer<ItemStack>() {
                @Override
                public void render(final Minecraft minecraft, final int xPosition,
                                   final int yPosition, @Nullable final ItemStack ingredient) {
                    update();
                    final ItemStack displayed = stacks.getGuiIngredients().get(slot)
                            .getDisplayedIngredient();
                    itemRenderer.render(minecraft, xPosition, yPosition, displayed);
                }

                @Override
                public List<String> getTooltip(final Minecraft minecraft, final ItemStack stack,
                                               final ITooltipFlag tooltipFlag) {
                    // The output slot shows the tooltip of the unenchanted input.
                    final ItemStack tooltipStack = slot == 1
                            ? displayedInputs.get(displayedPair).func_77946_l()
                            : stack;
                    return itemRenderer.getTooltip(minecraft, tooltipStack, tooltipFlag);
                }

                @Override
                public FontRenderer getFontRenderer(final Minecraft minecraft,
                                                    final ItemStack stack) {
                    // Font choice is left to the wrapped item renderer.
                    return itemRenderer.getFontRenderer(minecraft, stack);
                }
            };
        }
    }
}
