// Stand-in for JEI 4's recipe layout (host program part): one recipe of a category as JEI shows
// it: its ingredients, the slots that setRecipe lays out, what a frame draws, tooltips and clicks.
package standin.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

public final class RecipePage implements IRecipeLayout {
    public final IRecipeCategory<?> category;
    public final IRecipeWrapper recipe;
    /** What getIngredients gave. */
    public final Ingredients ingredients = new Ingredients();
    /** Strings the recording font drew in the last frame (drawExtras, drawInfo, slot backgrounds). */
    public final List<FontRenderer.Drawn> texts = new ArrayList<>();
    /** Drawable and item draw calls of the last frame, in order. */
    public final List<String> draws = new ArrayList<>();
    @Nullable
    private final IFocus<?> focus;
    private final Stacks stacks;
    private final JeiHelpers helpers;

    @SuppressWarnings({"unchecked", "rawtypes"})
    RecipePage(IRecipeCategory<?> category, IRecipeWrapper recipe, @Nullable IFocus<?> focus, JeiHelpers helpers) {
        this.category = category;
        this.recipe = recipe;
        this.focus = focus;
        this.helpers = helpers;
        this.stacks = new Stacks(focus);
        recipe.getIngredients(ingredients);
        ((IRecipeCategory) category).setRecipe(this, recipe, ingredients);
        // JEI draws a recipe layout only when its screen renders; here the constructor already
        // records a first frame, with the mouse at -1,-1 so that no point of the recipe is
        // hovered.
        draw(-1, -1);
    }

    @Override
    public IGuiItemStackGroup getItemStacks() {
        return stacks;
    }

    @Nullable
    @Override
    public IFocus<?> getFocus() {
        return focus;
    }

    /** The slots by index, in index order. */
    public Map<Integer, Slot> slots() {
        return Collections.unmodifiableMap(new TreeMap<>(stacks.slots));
    }

    /**
     * Draws one frame as JEI does (background, category extras, recipe info, then each slot's
     * background and ingredient) and records it in texts and draws. Mouse positions are relative
     * to the recipe.
     */
    public void draw(int mouseX, int mouseY) {
        Minecraft minecraft = Minecraft.func_71410_x();
        JeiHelpers.DRAWN.clear();
        int fontStart = FontRenderer.drawn.size();
        IDrawable background = category.getBackground();
        background.draw(minecraft);
        category.drawExtras(minecraft);
        recipe.drawInfo(minecraft, background.getWidth(), background.getHeight(), mouseX, mouseY);
        for (Slot slot : new ArrayList<>(slots().values())) {
            if (slot.background != null) {
                slot.background.draw(minecraft, slot.x, slot.y);
            }
            ItemStack shown = slot.getDisplayedIngredient();
            if (shown != null) {
                slot.renderer.render(minecraft, slot.x + slot.xPadding, slot.y + slot.yPadding, shown);
            }
        }
        List<FontRenderer.Drawn> font = FontRenderer.drawn;
        texts.clear();
        texts.addAll(font.subList(Math.min(fontStart, font.size()), font.size()));
        draws.clear();
        draws.addAll(JeiHelpers.DRAWN);
    }

    /**
     * The tooltip at a point: over a slot with an ingredient, the renderer's tooltip followed by
     * the slot tooltip callbacks; elsewhere the category's then the recipe's tooltip strings.
     */
    public List<String> tooltip(int mouseX, int mouseY) {
        Minecraft minecraft = Minecraft.func_71410_x();
        for (Slot slot : slots().values()) {
            ItemStack shown = slot.getDisplayedIngredient();
            if (shown != null && mouseX >= slot.x && mouseX < slot.x + slot.width
                    && mouseY >= slot.y && mouseY < slot.y + slot.height) {
                List<String> tooltip = new ArrayList<>(
                        slot.renderer.getTooltip(minecraft, shown, ITooltipFlag.TooltipFlags.NORMAL));
                for (ITooltipCallback<ItemStack> callback : stacks.callbacks) {
                    callback.onTooltip(slot.index, slot.input, shown, tooltip);
                }
                return tooltip;
            }
        }
        List<String> tooltip = new ArrayList<>(category.getTooltipStrings(mouseX, mouseY));
        tooltip.addAll(recipe.getTooltipStrings(mouseX, mouseY));
        return tooltip;
    }

    /** Passes a click to the recipe's handleClick, then draws a new frame; returns handleClick's answer. */
    public boolean click(int mouseX, int mouseY, int mouseButton) {
        boolean handled = recipe.handleClick(Minecraft.func_71410_x(), mouseX, mouseY, mouseButton);
        draw(mouseX, mouseY);
        return handled;
    }

    /** The recording IIngredients handed to getIngredients: lists per ingredient type. */
    public static final class Ingredients implements IIngredients {
        private final Map<IIngredientType<?>, List<? extends List<?>>> inputs = new LinkedHashMap<>();
        private final Map<IIngredientType<?>, List<? extends List<?>>> outputs = new LinkedHashMap<>();

        @Override
        public <T> void setInput(IIngredientType<T> type, T input) {
            setInputLists(type, Collections.singletonList(Collections.singletonList(input)));
        }

        @Override
        public <T> void setInputs(IIngredientType<T> type, List<T> input) {
            setInputLists(type, singles(input));
        }

        @Override
        public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) {
            inputs.put(type, copy(lists));
        }

        @Override
        public <T> void setOutput(IIngredientType<T> type, T output) {
            setOutputLists(type, Collections.singletonList(Collections.singletonList(output)));
        }

        @Override
        public <T> void setOutputs(IIngredientType<T> type, List<T> output) {
            setOutputLists(type, singles(output));
        }

        @Override
        public <T> void setOutputLists(IIngredientType<T> type, List<List<T>> lists) {
            outputs.put(type, copy(lists));
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> List<List<T>> getInputs(IIngredientType<T> type) {
            return (List<List<T>>) (List<?>) inputs.getOrDefault(type, Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> List<List<T>> getOutputs(IIngredientType<T> type) {
            return (List<List<T>>) (List<?>) outputs.getOrDefault(type, Collections.emptyList());
        }

        private static <T> List<List<T>> singles(List<T> values) {
            List<List<T>> lists = new ArrayList<>();
            for (T value : values) {
                lists.add(Collections.singletonList(value));
            }
            return lists;
        }

        private static <T> List<List<T>> copy(List<List<T>> lists) {
            List<List<T>> copy = new ArrayList<>();
            for (List<T> list : lists) {
                copy.add(list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list)));
            }
            return Collections.unmodifiableList(copy);
        }
    }

    /** One slot: where it is, whether it is an input, its stacks, background and renderer. */
    public final class Slot implements IGuiIngredient<ItemStack> {
        public final int index;
        public final boolean input;
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        public final int xPadding;
        public final int yPadding;
        final IIngredientRenderer<ItemStack> renderer;
        final List<ItemStack> all = new ArrayList<>();
        final List<ItemStack> displayed = new ArrayList<>();
        @Nullable
        IDrawable background;

        Slot(int index, boolean input, IIngredientRenderer<ItemStack> renderer, int x, int y, int width, int height,
                int xPadding, int yPadding) {
            this.index = index;
            this.input = input;
            this.renderer = renderer;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.xPadding = xPadding;
            this.yPadding = yPadding;
        }

        /** JEI cycles through the displayed stacks over time; this shows the first. */
        @Nullable
        @Override
        public ItemStack getDisplayedIngredient() {
            return displayed.isEmpty() ? null : displayed.get(0);
        }

        @Override
        public List<ItemStack> getAllIngredients() {
            return Collections.unmodifiableList(all);
        }

        @Override
        public boolean isInput() {
            return input;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder((input ? "in " : "out ") + index + " at " + x + "," + y + ":");
            for (ItemStack stack : displayed) {
                text.append(' ').append(JeiHelpers.describe(stack));
            }
            return text.toString();
        }
    }

    private final class Stacks implements IGuiItemStackGroup {
        final Map<Integer, Slot> slots = new LinkedHashMap<>();
        final List<ITooltipCallback<ItemStack>> callbacks = new ArrayList<>();
        @Nullable
        private IFocus<?> displayFocus;

        Stacks(@Nullable IFocus<?> focus) {
            this.displayFocus = focus;
        }

        @Override
        public void init(int slotIndex, boolean input, int x, int y) {
            init(slotIndex, input, helpers, x, y, 18, 18, 1, 1);
        }

        @Override
        public void init(int slotIndex, boolean input, IIngredientRenderer<ItemStack> renderer, int x, int y,
                int width, int height, int xPadding, int yPadding) {
            // As in JEI, init makes the slot anew: its stacks and background are gone.
            slots.put(slotIndex, new Slot(slotIndex, input, renderer, x, y, width, height, xPadding, yPadding));
        }

        /** Inputs go to the input slots and outputs to the output slots, each in slot index order. */
        @Override
        public void set(IIngredients ingredients) {
            List<List<ItemStack>> in = ingredients.getInputs(VanillaTypes.ITEM);
            List<List<ItemStack>> out = ingredients.getOutputs(VanillaTypes.ITEM);
            int nextIn = 0;
            int nextOut = 0;
            for (Slot slot : new TreeMap<>(slots).values()) {
                if (slot.input && nextIn < in.size()) {
                    set(slot.index, in.get(nextIn++));
                } else if (!slot.input && nextOut < out.size()) {
                    set(slot.index, out.get(nextOut++));
                }
            }
        }

        /**
         * A wildcard stack shows all its subtypes; a focus on the slot's side shows only the
         * stack that matches it, when one does.
         */
        @Override
        public void set(int slotIndex, @Nullable List<ItemStack> stacks) {
            Slot slot = slots.get(slotIndex);
            if (slot == null) {
                throw new IllegalArgumentException("Slot " + slotIndex + " is set before init");
            }
            slot.all.clear();
            slot.displayed.clear();
            if (stacks == null) {
                return;
            }
            slot.all.addAll(helpers.expandSubtypes(stacks));
            IFocus<?> focus = displayFocus;
            if (focus != null && focus.getValue() instanceof ItemStack
                    && focus.getMode() == (slot.input ? IFocus.Mode.INPUT : IFocus.Mode.OUTPUT)) {
                for (ItemStack stack : slot.all) {
                    if (helpers.isEquivalent(stack, (ItemStack) focus.getValue())) {
                        slot.displayed.add(stack);
                        return;
                    }
                }
            }
            slot.displayed.addAll(slot.all);
        }

        @Override
        public void set(int slotIndex, @Nullable ItemStack stack) {
            set(slotIndex, stack == null ? null : Collections.singletonList(stack));
        }

        @Override
        public void setBackground(int slotIndex, IDrawable background) {
            Slot slot = slots.get(slotIndex);
            if (slot == null) {
                throw new IllegalArgumentException("Slot " + slotIndex + " has no init");
            }
            slot.background = background;
        }

        @Override
        public void addTooltipCallback(ITooltipCallback<ItemStack> callback) {
            callbacks.add(callback);
        }

        @Override
        public Map<Integer, Slot> getGuiIngredients() {
            return slots;
        }

        @Override
        public void setOverrideDisplayFocus(@Nullable IFocus<ItemStack> focus) {
            displayFocus = focus;
        }
    }
}
