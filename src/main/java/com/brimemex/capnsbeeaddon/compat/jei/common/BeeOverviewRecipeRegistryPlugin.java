/*
 * Serves one overview recipe under one uid. matches decides focused lookups: an input focus
 * matches when it is equivalent to a stored catalyst or passes inputNavigation, and an output
 * focus matches when it passes outputNavigation. Any other focus does not match.
 * getRecipeCategoryUids and the focused getRecipeWrappers both use matches, while the unfocused
 * getRecipeWrappers returns the recipe for its own uid regardless. isDroneOrPrincess is a
 * standalone stack test on Forestry's bee root that also turns API failures into false.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.ItemStack;

/**
 * Serves a single overview recipe. Input focus matches catalysts or the input navigation filter,
 * output focus matches the output navigation filter.
 */
public final class BeeOverviewRecipeRegistryPlugin implements IRecipeRegistryPlugin {
    private final String uid;
    private final List<String> uids;
    private final List<BeeEffectRecipe> recipes;
    private final IStackHelper stackHelper;
    private final List<ItemStack> catalysts;
    private final Predicate<ItemStack> inputNavigation;
    private final Predicate<ItemStack> outputNavigation;

    public BeeOverviewRecipeRegistryPlugin(
            String uid,
            BeeEffectRecipe recipe,
            IStackHelper stackHelper,
            List<ItemStack> catalysts,
            Predicate<ItemStack> inputNavigation,
            Predicate<ItemStack> outputNavigation) {
        // Null uid, recipe, helper or predicates fail at construction. Catalysts for which
        // func_190926_b is true are dropped below.
        this.uid = Objects.requireNonNull(uid, "Category UID");
        this.uids = Collections.singletonList(uid);
        this.recipes = Collections.singletonList(Objects.requireNonNull(recipe, "Overview recipe"));
        this.stackHelper = Objects.requireNonNull(stackHelper, "Stack helper");
        this.inputNavigation = Objects.requireNonNull(inputNavigation, "Input navigation");
        this.outputNavigation = Objects.requireNonNull(outputNavigation, "Output navigation");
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
        return matches(focus) ? uids : Collections.emptyList();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T extends IRecipeWrapper, V> List<T> getRecipeWrappers(
            IRecipeCategory<T> category,
            IFocus<V> focus) {
        // A null category or another uid returns empty before matches runs, so predicates are only
        // tested for this category.
        return category == null || !uid.equals(category.getUid()) || !matches(focus)
                ? Collections.emptyList()
                : (List<T>) (List<? extends IRecipeWrapper>) recipes;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> category) {
        // No focus check here, so the full category listing always contains the overview recipe.
        return category == null || !uid.equals(category.getUid())
                ? Collections.emptyList()
                : (List<T>) (List<? extends IRecipeWrapper>) recipes;
    }

    private boolean matches(IFocus<?> focus) {
        // A null focus or a value that is not an ItemStack never matches.
        if (focus == null || !(focus.getValue() instanceof ItemStack)) {
            return false;
        }
        final ItemStack value = (ItemStack) focus.getValue();
        if (value.func_190926_b()) {
            return false;
        }
        // Any runtime or linkage failure during matching is treated as no match.
        try {
            // Catalysts are checked before the predicate, so a catalyst matches even when
            // inputNavigation would reject it.
            if (focus.getMode() == IFocus.Mode.INPUT) {
                for (ItemStack catalyst : catalysts) {
                    if (stackHelper.isEquivalent(catalyst, value)) {
                        return true;
                    }
                }
                return inputNavigation.test(value);
            }
            // Output focus tests only outputNavigation and ignores catalysts. Any mode other than
            // INPUT or OUTPUT returns false.
            return focus.getMode() == IFocus.Mode.OUTPUT && outputNavigation.test(value);
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }

    /**
     * Whether the stack is a Forestry drone or princess; failures in the bee API count as false.
     */
    public static boolean isDroneOrPrincess(ItemStack candidate) {
        // Null stacks and stacks for which func_190926_b is true return false without calling the
        // bee API.
        if (candidate == null || candidate.func_190926_b()) {
            return false;
        }
        try {
            final EnumBeeType type = BeeManager.beeRoot.getType(candidate);
            // Any other type, including a null result, counts as false.
            return type == EnumBeeType.DRONE || type == EnumBeeType.PRINCESS;
        } catch (RuntimeException | LinkageError ignored) {
            return false;
        }
    }
}
