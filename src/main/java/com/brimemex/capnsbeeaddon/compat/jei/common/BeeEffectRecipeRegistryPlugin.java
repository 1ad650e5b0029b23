/*
 * Answers JEI lookups for a single category uid over a fixed set of recipes. The constructor takes
 * an unmodifiable snapshot of the recipes and buckets them by the Item of each recipe's input,
 * keeping each recipe's normalized input beside it. It also keeps the catalysts for which
 * func_190926_b is false. An input focus on a catalyst returns every recipe. Any other input
 * focus, or an output focus mapped through outputSource, picks at most one recipe from its Item's
 * bucket. getRecipeCategoryUids and the focused getRecipeWrappers both go through find, so they
 * always agree on whether the category applies.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Supplies recipe lookup for a focused stack or for the whole category.
 * Without a focus the complete, immutable recipe snapshot is returned.
 */
public final class BeeEffectRecipeRegistryPlugin implements IRecipeRegistryPlugin {
    private final String uid;
    private final List<String> uids;
    private final List<BeeEffectRecipe> recipes;
    private final Map<Item, List<IndexedRecipe>> byItem;
    private final List<ItemStack> catalysts;
    private final IStackHelper stackHelper;
    /**
     * Maps a focused output stack to the input stack used for the index lookup. A func_190926_b
     * result means no recipe.
     */
    private final Function<ItemStack, ItemStack> outputSource;
    /**
     * Applied both to each recipe input at construction and to the focused stack in find, so the
     * equivalence check compares the two in the same form.
     */
    private final Function<ItemStack, ItemStack> inputNormalizer;

    /** @param outputSource maps a focused output to the input stack it is looked up by. */
    public BeeEffectRecipeRegistryPlugin(
            String uid,
            List<? extends BeeEffectRecipe> recipes,
            IStackHelper stackHelper,
            List<ItemStack> catalysts,
            Function<ItemStack, ItemStack> outputSource) {
        // The identity normalizer makes lookups compare recipe inputs as given.
        this(uid, recipes, stackHelper, catalysts, outputSource, Function.identity());
    }

    public BeeEffectRecipeRegistryPlugin(
            String uid,
            List<? extends BeeEffectRecipe> recipes,
            IStackHelper stackHelper,
            List<ItemStack> catalysts,
            Function<ItemStack, ItemStack> outputSource,
            Function<ItemStack, ItemStack> inputNormalizer) {
        this.uid = uid;
        this.uids = Collections.singletonList(uid);
        this.recipes = Collections.unmodifiableList(new ArrayList<>(recipes));
        this.stackHelper = stackHelper;
        this.outputSource = outputSource;
        this.inputNormalizer = inputNormalizer;

        // IdentityHashMap compares Items by reference. Each bucket keeps the order of the recipe
        // list, and that order decides the fallback choice in find.
        final Map<Item, List<IndexedRecipe>> index = new IdentityHashMap<>();
        for (BeeEffectRecipe recipe : this.recipes) {
            final ItemStack input = recipe.getInput();
            // The normalizer runs once per recipe here, and its func_77946_l result is stored as
            // that recipe's lookupInput.
            index.computeIfAbsent(input.func_77973_b(), ignored -> new ArrayList<>())
                    .add(new IndexedRecipe(recipe, inputNormalizer.apply(input).func_77946_l()));
        }
        // Each bucket is wrapped unmodifiable before the map itself is wrapped.
        index.replaceAll((item, indexed) -> Collections.unmodifiableList(indexed));
        this.byItem = Collections.unmodifiableMap(index);

        final List<ItemStack> catalystCopy = new ArrayList<>();
        for (ItemStack catalyst : catalysts) {
            if (!catalyst.func_190926_b()) {
                catalystCopy.add(catalyst.func_77946_l());
            }
        }
        this.catalysts = Collections.unmodifiableList(catalystCopy);
    }

    @Override
    public <V> List<String> getRecipeCategoryUids(IFocus<V> focus) {
        // Runs the full find lookup, so the uid is reported only when at least one recipe would
        // actually be shown.
        return find(focus).isEmpty() ? Collections.emptyList() : uids;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IRecipeWrapper, V> List<T> getRecipeWrappers(
            IRecipeCategory<T> category,
            IFocus<V> focus) {
        // Queries for any other category get nothing, whatever the focus.
        if (!uid.equals(category.getUid())) {
            return Collections.emptyList();
        }
        return (List<T>) find(focus);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> category) {
        if (!uid.equals(category.getUid())) {
            return Collections.emptyList();
        }
        // The cast goes through a wildcard list because a List of BeeEffectRecipe cannot be cast
        // straight to a List of T. The caller receives the unmodifiable snapshot.
        return (List<T>) (List<? extends IRecipeWrapper>) recipes;
    }

    private List<BeeEffectRecipe> find(IFocus<?> focus) {
        // Any value that is not an ItemStack, null included, gives no recipes.
        if (!(focus.getValue() instanceof ItemStack)) {
            return Collections.emptyList();
        }

        ItemStack focused = (ItemStack) focus.getValue();
        if (focused.func_190926_b()) {
            return Collections.emptyList();
        }

        // An input focus equivalent to a catalyst returns every recipe. An input focus that is not
        // a catalyst falls through and is looked up by the stack itself.
        if (focus.getMode() == IFocus.Mode.INPUT) {
            for (ItemStack catalyst : catalysts) {
                if (stackHelper.isEquivalent(catalyst, focused)) {
                    return recipes;
                }
            }
        } else if (focus.getMode() == IFocus.Mode.OUTPUT) {
            // Output focus is replaced by its matching input stack. The check below catches a
            // func_190926_b result.
            focused = outputSource.apply(focused);
        } else {
            return Collections.emptyList();
        }

        if (focused.func_190926_b()) {
            return Collections.emptyList();
        }

        // Stacks with the same Item share a bucket even when their data differs, which is why each
        // candidate must also pass acceptsInput.
        final List<IndexedRecipe> indexed = byItem.get(focused.func_77973_b());
        if (indexed == null) {
            return Collections.emptyList();
        }
        // Example: bucket [A, B] where both accept the focus. If B's lookupInput is equivalent to
        // normalizedFocus, B is returned even though A comes first. If neither is equivalent, A is
        // returned.
        final ItemStack normalizedFocus = inputNormalizer.apply(focused);
        BeeEffectRecipe firstAccepting = null;
        for (IndexedRecipe candidate : indexed) {
            final BeeEffectRecipe recipe = candidate.recipe;
            // acceptsInput gets the raw focused stack, while only the equivalence check uses the
            // normalized one.
            if (!recipe.acceptsInput(focused)) {
                continue;
            }
            if (stackHelper.isEquivalent(candidate.lookupInput, normalizedFocus)) {
                return Collections.singletonList(recipe);
            }
            if (firstAccepting == null) {
                // The first accepting recipe is used when none matches the normalized input exactly.
                firstAccepting = recipe;
            }
        }
        // At most one recipe is ever returned for a non-catalyst focus.
        return firstAccepting == null
                ? Collections.emptyList()
                : Collections.singletonList(firstAccepting);
    }

    /**
     * Pairs a recipe with its normalized input stack, computed once at construction.
     */
    private static final class IndexedRecipe {
        private final BeeEffectRecipe recipe;
        private final ItemStack lookupInput;

        private IndexedRecipe(BeeEffectRecipe recipe, ItemStack lookupInput) {
            this.recipe = recipe;
            this.lookupInput = lookupInput;
        }
    }
}
