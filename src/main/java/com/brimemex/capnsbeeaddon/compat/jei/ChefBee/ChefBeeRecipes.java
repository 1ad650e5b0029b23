/*
 * Builds JEI entries for a honey glaze bee effect on food. For each food stack, a one-item copy is
 * passed through the effect repeatedly until its NBT reports the glaze full, and the resulting
 * stack and the number of steps are recorded. sourceOf works backwards: it strips the glazing data
 * from a fully glazed stack and glazes it again to confirm that the same stack results. Recipe
 * uses these helpers to swap the shown input and output to match the stack the player has focused
 * in JEI.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ChefBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.rwtema.careerbees.effects.EffectHoneyGlaze;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ChefBeeRecipes {
    public static final String UID = "capnsbeeaddon.chef_bee";

    private static final String FOOD_EFFECTS = "BEE_FOOD_EFFECTS";
    private static final String GLAZING = "glazing";
    private static final int MAX_APPLICATIONS = 20;

    private ChefBeeRecipes() {
    }

    public static List<Recipe> read(Iterable<ItemStack> ingredients) {
        // Keyed by serialized NBT in insertion order, so the first stack with given NBT wins and
        // entries keep the order they came in.
        Map<NBTTagCompound, Recipe> recipes = new LinkedHashMap<>();

        for (ItemStack stack : ingredients) {
            if (!(stack.func_77973_b() instanceof ItemFood))
                continue;

            // Forcing a count of 1 stops stacks that differ only in size from serializing
            // differently and creating duplicate entries.
            ItemStack input = one(stack);
            Completion completion = finish(input);

            if (completion != null)
                recipes.putIfAbsent(input.serializeNBT(), new Recipe(input, completion));
        }

        return Collections.unmodifiableList(new ArrayList<>(recipes.values()));
    }

    /**
     * Performs one glaze application. Non-food input, rejection by the effect, a null or empty
     * result, and any RuntimeException or LinkageError thrown by the effect all return an empty
     * stack.
     */
    public static ItemStack step(ItemStack input) {
        if (input.func_190926_b() || !(input.func_77973_b() instanceof ItemFood))
            return ItemStack.field_190927_a;

        try {
            ItemStack copy = one(input);

            if (!EffectHoneyGlaze.INSTANCE.acceptItemStack(copy))
                return ItemStack.field_190927_a;

            ItemStack output = EffectHoneyGlaze.INSTANCE.modifyStack(null, copy, null);
            return output == null || output.func_190926_b() ? ItemStack.field_190927_a : one(output);
        } catch (RuntimeException | LinkageError ignored) {
            return ItemStack.field_190927_a;
        }
    }

    /**
     * Returns the unglazed input only when glazing it again reproduces the given stack at count 1,
     * compared with func_77989_b. Any other case returns empty.
     */
    public static ItemStack sourceOf(ItemStack output) {
        if (!isFullyGlazed(output))
            return ItemStack.field_190927_a;

        ItemStack input = withoutGlazing(output);
        Completion completion = finish(input);
        return completion != null && ItemStack.func_77989_b(completion.output, one(output))
                ? input
                : ItemStack.field_190927_a;
    }

    /**
     * Removes the glazing subtag, then the effects compound if that leaves it empty, then the
     * whole tag if that is empty. This lets a stripped stack match one that never carried any tag.
     */
    public static ItemStack withoutGlazing(ItemStack stack) {
        if (stack.func_190926_b())
            return ItemStack.field_190927_a;

        ItemStack input = one(stack);
        NBTTagCompound tag = input.func_77978_p();

        if (tag != null) {
            // Type 10 is an NBT compound, so a key holding any other type is left alone.
            if (tag.func_150297_b(FOOD_EFFECTS, 10)) {
                NBTTagCompound effects = tag.func_74775_l(FOOD_EFFECTS);
                effects.func_82580_o(GLAZING);
                if (effects.func_82582_d())
                    tag.func_82580_o(FOOD_EFFECTS);
            }
            if (tag.func_82582_d())
                input.func_77982_d(null);
        }

        return input;
    }

    /**
     * Applies up to 20 steps. If the third step reports current equal to max, the result is that
     * stack with a count of 3. The method returns null if any step yields empty or if 20 steps
     * never complete the glaze.
     */
    private static Completion finish(ItemStack input) {
        ItemStack current = input;

        for (int applications = 1; applications <= MAX_APPLICATIONS; applications++) {
            current = step(current);
            if (current.func_190926_b())
                return null;
            if (isFullyGlazed(current))
                return new Completion(current, applications);
        }

        return null;
    }

    private static boolean isFullyGlazed(ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemFood) || !stack.func_77942_o())
            return false;

        // A missing tag is read as an empty compound, so current and max both come back as 0, and
        // the max > 0 check rejects the stack.
        NBTTagCompound data = stack.func_77978_p().func_74775_l(FOOD_EFFECTS).func_74775_l(GLAZING);
        float current = data.func_74760_g("current");
        float max = data.func_74760_g("max");
        return Float.isFinite(current) && Float.isFinite(max) && max > 0f && current == max;
    }

    private static ItemStack one(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }

    private static final class Completion {
        private final ItemStack output;
        private final int applications;

        private Completion(ItemStack output, int applications) {
            this.output = output;
            this.applications = applications;
        }
    }

    /**
     * Drawn as the background of output slot 1. It right-aligns the localized step count to the
     * 18-pixel slot width, 22 pixels down, which places it below the item.
     */
    private static final class ApplicationsLabel implements IDrawable {
        private final int applications;

        private ApplicationsLabel(int applications) {
            this.applications = applications;
        }

        @Override
        public int getWidth() {
            return 18;
        }

        @Override
        public int getHeight() {
            return 31;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
            String text = I18n.func_135052_a("jei.capnsbeeaddon.chef.applications", applications);
            minecraft.field_71466_p.func_78276_b(
                    text,
                    xOffset + 18 - minecraft.field_71466_p.func_78256_a(text),
                    yOffset + 22,
                    0x808080);
        }
    }

    public static final class Recipe implements BeeEffectRecipe {
        private final ItemStack input;
        private final Completion completion;

        private Recipe(ItemStack input, Completion completion) {
            // The recipe keeps a private copy, and getInput returns a fresh copy, so outside code
            // cannot change the stored input.
            this.input = input.func_77946_l();
            this.completion = completion;
        }

        @Override
        public ItemStack getInput() {
            return input.func_77946_l();
        }

        @Override
        public boolean acceptsInput(ItemStack stack) {
            // Matches by item only, and then requires that this particular stack, NBT included,
            // can be fully glazed within 20 steps.
            return stack.func_77973_b() == input.func_77973_b() && finish(stack) != null;
        }

        @Override
        public void getIngredients(IIngredients ingredients) {
            ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
            ingredients.setOutput(VanillaTypes.ITEM, completion.output.func_77946_l());
        }

        @Override
        public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
            ItemStack displayedInput = input;
            Completion displayed = completion;
            IFocus<?> focus = layout.getFocus();

            // With an input focus the focused stack is glazed directly. With an output focus it is
            // first traced back through sourceOf, which returns empty for stacks that are not
            // fully glazed.
            if (focus != null && focus.getValue() instanceof ItemStack) {
                ItemStack stack = (ItemStack) focus.getValue();
                ItemStack source = focus.getMode() == IFocus.Mode.INPUT ? stack : sourceOf(stack);

                // The focused variant replaces the defaults only when it is the same item, differs
                // from the stored input, and can be finished.
                if (source.func_77973_b() == input.func_77973_b() && !ItemStack.func_77989_b(one(source), input)) {
                    Completion focused = finish(source);
                    if (focused != null) {
                        displayedInput = one(source);
                        displayed = focused;
                    }
                }
            }

            layout.getItemStacks().setOverrideDisplayFocus(null);
            // The ingredients are set first, and then slots 0 and 1 are overwritten, so the
            // focused variant is what appears in them.
            layout.getItemStacks().set(ingredients);
            layout.getItemStacks().set(0, displayedInput.func_77946_l());
            layout.getItemStacks().set(1, displayed.output.func_77946_l());
            layout.getItemStacks().setBackground(1, new ApplicationsLabel(displayed.applications));
        }
    }
}
