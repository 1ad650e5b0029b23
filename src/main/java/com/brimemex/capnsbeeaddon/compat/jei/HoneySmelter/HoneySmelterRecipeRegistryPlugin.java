/*
 * Serves JEI lookups for the single honey smelter recipe under one category UID. A focus selects
 * the recipe when it is a non-empty item stack equivalent to the output, accepted as an input, or
 * equivalent to one of the catalysts. The constructor caches the output and an unmodifiable list
 * of copies of the non-empty catalysts.
 */
package com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.ItemStack;

public final class HoneySmelterRecipeRegistryPlugin implements IRecipeRegistryPlugin {
    private static final List<String> CATEGORY_UIDS = Collections.singletonList(HoneySmelterRecipeCategory.UID);

    private final HoneySmelterRecipeWrapper recipe;
    private final IStackHelper stackHelper;
    private final ItemStack output;
    private final List<ItemStack> catalysts;
    private final List<HoneySmelterRecipeWrapper> recipes;

    public HoneySmelterRecipeRegistryPlugin(HoneySmelterRecipeWrapper recipe, IStackHelper stackHelper, List<ItemStack> catalysts) {
        this.recipe = recipe;
        this.stackHelper = stackHelper;
        output = recipe.getOutput();
        // Copies are taken so later changes to the caller's stacks do not alter matching. Empty
        // catalysts are dropped.
        List<ItemStack> copies = new ArrayList<>(catalysts.size());
        for (ItemStack catalyst : catalysts) {
            if (!catalyst.func_190926_b()) {
                copies.add(catalyst.func_77946_l());
            }
        }
        this.catalysts = Collections.unmodifiableList(copies);
        recipes = Collections.singletonList(recipe);
    }

    @Override
    public <V> List<String> getRecipeCategoryUids(IFocus<V> focus) {
        return matchesFocus(focus) ? CATEGORY_UIDS : Collections.emptyList();
    }

    @Override
    public <T extends IRecipeWrapper, V> List<T> getRecipeWrappers(IRecipeCategory<T> category, IFocus<V> focus) {
        if (!HoneySmelterRecipeCategory.UID.equals(category.getUid())) {
            return Collections.emptyList();
        }
        // Two checks must pass: the category must be this one, and the focus must match.
        return matchesFocus(focus) ? getRecipeWrappers(category) : Collections.emptyList();
    }

    @Override
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> category) {
        // The unchecked cast relies on the UID check, which limits this list to the honey smelter
        // category. Any other category gets an empty list.
        return HoneySmelterRecipeCategory.UID.equals(category.getUid())
                ? (List<T>) (List<?>) recipes
                : Collections.emptyList();
    }

    /**
     * Non-item or empty stacks never match. OUTPUT compares against the cached output, and any
     * mode other than INPUT is rejected. An INPUT matches either through the recipe's ore
     * dictionary check or through equivalence to a catalyst.
     */
    private boolean matchesFocus(IFocus<?> focus) {
        if (!(focus.getValue() instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) focus.getValue();
        if (stack.func_190926_b()) {
            return false;
        }
        if (focus.getMode() == IFocus.Mode.OUTPUT) {
            return stackHelper.isEquivalent(output, stack);
        }
        if (focus.getMode() != IFocus.Mode.INPUT) {
            return false;
        }
        if (recipe.acceptsInput(stack)) {
            return true;
        }
        for (ItemStack catalyst : catalysts) {
            if (stackHelper.isEquivalent(catalyst, stack)) {
                return true;
            }
        }
        return false;
    }
}
