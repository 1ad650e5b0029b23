/*
 * Answers JEI's recipe lookups for the Smelter Bee category by turning a focus into a list of
 * SmelterBeeRecipes.Recipe values. Every focus-based query goes through find. An output focus
 * searches recipes by their result. An input focus that matches a catalyst yields every recipe,
 * and any other item input yields at most the one recipe it resolves to. Catalysts are fixed at
 * construction.
 */
package com.brimemex.capnsbeeaddon.compat.jei.SmelterBee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.ItemStack;

public final class SmelterBeeRecipeRegistryPlugin implements IRecipeRegistryPlugin
{
    /**
     * Returned only when find yields something, so the category is listed just for foci that have
     * at least one recipe.
     */
    private static final List<String> UIDS = Collections.singletonList(SmelterBeeRecipes.UID);

    private final SmelterBeeRecipes recipes;
    private final IStackHelper stackHelper;
    private final List<ItemStack> catalysts;

    public SmelterBeeRecipeRegistryPlugin(SmelterBeeRecipes recipes, IStackHelper stackHelper, List<ItemStack> catalysts)
    {
        this.recipes = recipes;
        this.stackHelper = stackHelper;

        // Catalysts flagged by func_190926_b are dropped, and each kept one is stored as its
        // func_77946_l result in a list that cannot be modified.
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack catalyst : catalysts)
        {
            if (!catalyst.func_190926_b())
            {
                copies.add(catalyst.func_77946_l());
            }
        }

        this.catalysts = Collections.unmodifiableList(copies);
    }

    @Override
    public <V> List<String> getRecipeCategoryUids(IFocus<V> focus)
    {
        return find(focus).isEmpty() ? Collections.emptyList() : UIDS;
    }

    @Override
    public <T extends IRecipeWrapper, V> List<T> getRecipeWrappers(IRecipeCategory<T> category, IFocus<V> focus)
    {
        // Any other category gets an empty list, so these recipes never show up under it.
        return SmelterBeeRecipes.UID.equals(category.getUid()) ? (List<T>) find(focus) : Collections.emptyList();
    }

    @Override
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> category)
    {
        return SmelterBeeRecipes.UID.equals(category.getUid()) ? (List<T>) recipes.getRecipes() : Collections.emptyList();
    }

    /**
     * A non-ItemStack value, a stack flagged by func_190926_b, or a mode other than INPUT or
     * OUTPUT all give an empty list.
     */
    private List<SmelterBeeRecipes.Recipe> find(IFocus<?> focus)
    {
        if (!(focus.getValue() instanceof ItemStack))
        {
            return Collections.emptyList();
        }

        ItemStack stack = (ItemStack) focus.getValue();
        if (stack.func_190926_b())
        {
            return Collections.emptyList();
        }

        if (focus.getMode() == IFocus.Mode.OUTPUT)
        {
            return recipes.findOutputs(stack, stackHelper);
        }

        if (focus.getMode() != IFocus.Mode.INPUT)
        {
            return Collections.emptyList();
        }

        // Focusing a catalyst as an input shows the whole recipe list. This check runs before
        // findInput, so a catalyst that also has its own furnace entry still gets the full list.
        for (ItemStack catalyst : catalysts)
        {
            if (stackHelper.isEquivalent(catalyst, stack))
            {
                return recipes.getRecipes();
            }
        }

        // Any other input resolves to the single recipe whose mapping the lookup actually selects,
        // or to nothing.
        SmelterBeeRecipes.Recipe recipe = recipes.findInput(stack);
        return recipe == null ? Collections.emptyList() : Collections.singletonList(recipe);
    }
}
