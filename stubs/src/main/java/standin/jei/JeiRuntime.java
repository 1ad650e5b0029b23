// Stand-in for JEI 4's runtime (host program part): runs the @JEIPlugin classes as JEI does,
// keeps categories, recipes, catalysts and registry plugins, shows a category's recipes as
// RecipePages and answers look-ups by focus.
package standin.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeRegistryPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;

public final class JeiRuntime {
    private final JeiHelpers helpers = new JeiHelpers();
    private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<String, List<IRecipeWrapper>> recipes = new LinkedHashMap<>();
    private final Map<String, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<IRecipeRegistryPlugin> registryPlugins = new ArrayList<>();

    /** Runs the given plugins: every registerCategories first, then every register, as JEI does. */
    public JeiRuntime(List<? extends IModPlugin> plugins) {
        // JEI also calls each plugin's registerItemSubtypes and registerIngredients before these
        // two phases and onRuntimeAvailable after them; this runtime calls only registerCategories
        // and register, so subtype and ingredient registrations and the runtime callback never
        // run.
        Registration registration = new Registration();
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(registration);
        }
        for (IModPlugin plugin : plugins) {
            plugin.register(registration);
        }
    }

    /** Builds the runtime from the @JEIPlugin classes of the loaded mods (after standin.Game.start()). */
    public static JeiRuntime load() {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : standin.Game.classesAnnotatedWith(JEIPlugin.class)) {
            try {
                plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("JEI cannot create plugin " + type.getName(), e);
            }
        }
        return new JeiRuntime(plugins);
    }

    /** A focus as JEI makes it: an ingredient looked up as recipe input (uses) or output (recipes). */
    public static <V> IFocus<V> focus(IFocus.Mode mode, V value) {
        return new IFocus<V>() {
            @Override
            public V getValue() {
                return value;
            }

            @Override
            public Mode getMode() {
                return mode;
            }

            @Override
            public String toString() {
                return mode + " " + value;
            }
        };
    }

    public IJeiHelpers helpers() {
        return helpers;
    }

    /** Category uids in registration order. */
    public List<String> categoryUids() {
        return new ArrayList<>(categories.keySet());
    }

    @Nullable
    public IRecipeCategory<?> category(String uid) {
        return categories.get(uid);
    }

    public List<ItemStack> catalysts(String uid) {
        return Collections.unmodifiableList(catalysts.getOrDefault(uid, Collections.<ItemStack>emptyList()));
    }

    public List<IRecipeRegistryPlugin> registryPlugins() {
        return Collections.unmodifiableList(registryPlugins);
    }

    /** Every recipe of a category: those added with addRecipes, then those the registry plugins give. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<IRecipeWrapper> recipes(String uid) {
        IRecipeCategory category = categories.get(uid);
        List<IRecipeWrapper> all = new ArrayList<>();
        if (category == null) {
            return all;
        }
        addNew(all, recipes.getOrDefault(uid, Collections.<IRecipeWrapper>emptyList()));
        for (IRecipeRegistryPlugin plugin : registryPlugins) {
            addNew(all, plugin.getRecipeWrappers(category));
        }
        return all;
    }

    /**
     * The recipes of a category for a focus: JEI's own part (see ownRecipes), then what every
     * registry plugin gives.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<IRecipeWrapper> recipes(String uid, IFocus<?> focus) {
        IRecipeCategory category = categories.get(uid);
        List<IRecipeWrapper> found = ownRecipes(uid, focus);
        if (category != null) {
            for (IRecipeRegistryPlugin plugin : registryPlugins) {
                addNew(found, plugin.getRecipeWrappers(category, focus));
            }
        }
        return found;
    }

    /**
     * The categories a look-up opens, in registration order: those that a registry plugin names,
     * whose added recipes hold the stack among their inputs (or outputs), or (input focus) that
     * have it as catalyst; a category with no recipe for the focus is left out.
     */
    public List<String> lookUp(IFocus<?> focus) {
        List<String> named = new ArrayList<>();
        for (IRecipeRegistryPlugin plugin : registryPlugins) {
            named.addAll(plugin.getRecipeCategoryUids(focus));
        }
        List<String> found = new ArrayList<>();
        for (String uid : categories.keySet()) {
            boolean listed = named.contains(uid) || isCatalyst(uid, focus) || !ownRecipes(uid, focus).isEmpty();
            if (listed && !recipes(uid, focus).isEmpty()) {
                found.add(uid);
            }
        }
        return found;
    }

    /**
     * JEI's own look-up over the recipes added with addRecipes: a catalyst focused as input gives
     * them all; otherwise those whose inputs (input focus) or outputs (output focus) hold an
     * equivalent stack.
     */
    private List<IRecipeWrapper> ownRecipes(String uid, IFocus<?> focus) {
        List<IRecipeWrapper> added = categories.containsKey(uid)
                ? recipes.getOrDefault(uid, Collections.<IRecipeWrapper>emptyList())
                : Collections.<IRecipeWrapper>emptyList();
        List<IRecipeWrapper> found = new ArrayList<>();
        if (isCatalyst(uid, focus)) {
            addNew(found, added);
        } else if (focus.getValue() instanceof ItemStack && focus.getMode() != IFocus.Mode.NONE) {
            for (IRecipeWrapper recipe : added) {
                RecipePage.Ingredients ingredients = new RecipePage.Ingredients();
                recipe.getIngredients(ingredients);
                List<List<ItemStack>> lists = focus.getMode() == IFocus.Mode.INPUT
                        ? ingredients.getInputs(VanillaTypes.ITEM) : ingredients.getOutputs(VanillaTypes.ITEM);
                if (holds(lists, (ItemStack) focus.getValue())) {
                    addNew(found, Collections.singletonList(recipe));
                }
            }
        }
        return found;
    }

    /** Shows every recipe of a category, with no focus. */
    public List<RecipePage> show(String uid) {
        return show(uid, null);
    }

    /** Shows the recipes of a category that a focus finds (every recipe when the focus is null). */
    public List<RecipePage> show(String uid, @Nullable IFocus<?> focus) {
        IRecipeCategory<?> category = categories.get(uid);
        if (category == null) {
            throw new IllegalArgumentException("No JEI category " + uid);
        }
        List<RecipePage> pages = new ArrayList<>();
        for (IRecipeWrapper recipe : focus == null ? recipes(uid) : recipes(uid, focus)) {
            pages.add(new RecipePage(category, recipe, focus, helpers));
        }
        return pages;
    }

    private boolean isCatalyst(String uid, IFocus<?> focus) {
        if (focus.getMode() != IFocus.Mode.INPUT || !(focus.getValue() instanceof ItemStack)) {
            return false;
        }
        for (ItemStack catalyst : catalysts.getOrDefault(uid, Collections.<ItemStack>emptyList())) {
            if (helpers.isEquivalent(catalyst, (ItemStack) focus.getValue())) {
                return true;
            }
        }
        return false;
    }

    private boolean holds(List<List<ItemStack>> lists, ItemStack focused) {
        for (List<ItemStack> list : lists) {
            for (ItemStack stack : list) {
                if (stack != null && helpers.isEquivalent(stack, focused)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void addNew(List<IRecipeWrapper> into, Collection<? extends IRecipeWrapper> from) {
        for (IRecipeWrapper recipe : from) {
            boolean known = false;
            for (IRecipeWrapper present : into) {
                known |= present == recipe;
            }
            if (!known) {
                into.add(recipe);
            }
        }
    }

    /** What JEI hands the plugins in both phases. */
    private final class Registration implements IRecipeCategoryRegistration, IModRegistry {
        @Override
        public void addRecipeCategories(IRecipeCategory... added) {
            for (IRecipeCategory<?> category : added) {
                if (categories.containsKey(category.getUid())) {
                    throw new IllegalArgumentException("A recipe category with uid " + category.getUid()
                            + " is already registered");
                }
                categories.put(category.getUid(), category);
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return helpers;
        }

        @Override
        public IIngredientRegistry getIngredientRegistry() {
            return helpers;
        }

        @Override
        public void addRecipes(Collection<?> added, String uid) {
            // JEI wraps a recipe that is not an IRecipeWrapper with a factory given to
            // handleRecipes; here every recipe is cast directly, so any other object throws
            // ClassCastException.
            List<IRecipeWrapper> list = recipes.computeIfAbsent(uid, key -> new ArrayList<>());
            for (Object recipe : added) {
                list.add((IRecipeWrapper) recipe);
            }
        }

        @Override
        public void addRecipeCatalyst(Object catalyst, String... uids) {
            for (String uid : Arrays.asList(uids)) {
                // JEI accepts a catalyst of any registered ingredient type, such as a fluid; here
                // the catalyst is cast to ItemStack, so any other type throws ClassCastException.
                catalysts.computeIfAbsent(uid, key -> new ArrayList<>()).add(((ItemStack) catalyst).func_77946_l());
            }
        }

        @Override
        public void addRecipeRegistryPlugin(IRecipeRegistryPlugin plugin) {
            registryPlugins.add(plugin);
        }
    }
}
