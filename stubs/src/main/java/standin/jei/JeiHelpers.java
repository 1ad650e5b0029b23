// Stand-in for JEI 4's runtime helpers (host program part): the gui, stack and ingredient helpers
// JEI hands to plugins. Drawables record each draw call in DRAWN instead of drawing textures.
package standin.jei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRegistry;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class JeiHelpers implements IJeiHelpers, IGuiHelper, IStackHelper, IIngredientRegistry,
        IIngredientHelper<ItemStack>, IIngredientRenderer<ItemStack> {
    /** Every draw call of a JEI drawable or item renderer since the last clear, as "what at x,y". */
    public static final List<String> DRAWN = new ArrayList<>();

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IStackHelper getStackHelper() {
        return this;
    }

    // -- IGuiHelper ---------------------------------------------------------------------------

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation location, int u, int v, int width, int height) {
        return new Builder(location, u, v, width, height);
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation location, int u, int v, int width, int height) {
        return new Builder(location, u, v, width, height).build();
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        ItemStack stack = ((ItemStack) ingredient).func_77946_l();
        return new Drawn(16, 16, "item " + describe(stack), (minecraft, x, y) -> render(minecraft, x, y, stack));
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
            IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        return new Animated(drawable, ticksPerCycle, startDirection, inverted);
    }

    @Override
    public IDrawableStatic getSlotDrawable() {
        return createDrawable(new ResourceLocation("jei", "textures/gui/gui_vanilla.png"), 0, 96, 18, 18);
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        // In JEI a blank drawable draws nothing; here each draw of it is still recorded in DRAWN
        // as "blank WxH at x,y".
        return new Drawn(width, height, "blank " + width + "x" + height, null);
    }

    // -- IStackHelper -------------------------------------------------------------------------

    /** A wildcard stack gives every subtype its item lists; any other stack gives itself. */
    @Override
    public List<ItemStack> getSubtypes(@Nullable ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return Collections.emptyList();
        }
        if (stack.func_77960_j() != OreDictionary.WILDCARD_VALUE) {
            return Collections.singletonList(stack);
        }
        NonNullList<ItemStack> subtypes = NonNullList.func_191196_a();
        stack.func_77973_b().func_150895_a(CreativeTabs.field_78027_g, subtypes);
        return new ArrayList<>(subtypes);
    }

    /**
     * Same item, same meta (the wildcard meta matches any) and the same NBT, which here stands in
     * for the subtype information that JEI's subtype registry would compare.
     */
    @Override
    public boolean isEquivalent(@Nullable ItemStack lhs, @Nullable ItemStack rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null || lhs.func_190926_b() || rhs.func_190926_b()
                || lhs.func_77973_b() != rhs.func_77973_b()) {
            return false;
        }
        int l = lhs.func_77960_j();
        int r = rhs.func_77960_j();
        if (l == OreDictionary.WILDCARD_VALUE || r == OreDictionary.WILDCARD_VALUE) {
            return true;
        }
        return l == r && ItemStack.func_77970_a(lhs, rhs);
    }

    // -- IIngredientRegistry (items only) -------------------------------------------------------

    @SuppressWarnings("unchecked")
    @Override
    public <V> Collection<V> getAllIngredients(IIngredientType<V> type) {
        checkItems(type);
        List<ItemStack> all = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            NonNullList<ItemStack> subtypes = NonNullList.func_191196_a();
            item.func_150895_a(CreativeTabs.field_78027_g, subtypes);
            all.addAll(subtypes);
        }
        return (Collection<V>) Collections.unmodifiableList(all);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> IIngredientHelper<V> getIngredientHelper(IIngredientType<V> type) {
        checkItems(type);
        return (IIngredientHelper<V>) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> IIngredientRenderer<V> getIngredientRenderer(IIngredientType<V> type) {
        checkItems(type);
        return (IIngredientRenderer<V>) this;
    }

    /**
     * JEI's ingredient registry also serves fluids and every ingredient type that plugins
     * register; here any type other than VanillaTypes.ITEM throws IllegalArgumentException, so
     * getAllIngredients, getIngredientHelper and getIngredientRenderer work for items only.
     */
    private static void checkItems(IIngredientType<?> type) {
        if (type != VanillaTypes.ITEM) {
            throw new IllegalArgumentException("Only item ingredients are known here: " + type);
        }
    }

    // -- IIngredientHelper<ItemStack> ---------------------------------------------------------

    @Override
    public List<ItemStack> expandSubtypes(List<ItemStack> ingredients) {
        List<ItemStack> expanded = new ArrayList<>();
        for (ItemStack stack : ingredients) {
            if (stack != null) {
                expanded.addAll(getSubtypes(stack));
            }
        }
        return expanded;
    }

    // -- IIngredientRenderer<ItemStack> -------------------------------------------------------

    @Override
    public void render(Minecraft minecraft, int x, int y, @Nullable ItemStack ingredient) {
        if (ingredient != null && !ingredient.func_190926_b()) {
            DRAWN.add("item " + describe(ingredient) + " at " + x + "," + y);
        }
    }

    @Override
    public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag tooltipFlag) {
        return ingredient.func_82840_a(minecraft.field_71439_g, tooltipFlag);
    }

    /** "registry name:meta xcount", e.g. "minecraft:iron_ore:0 x1". */
    public static String describe(ItemStack stack) {
        return stack.func_77973_b().getRegistryName() + ":" + stack.func_77960_j() + " x" + stack.func_190916_E();
    }

    // -- drawables ----------------------------------------------------------------------------

    private interface Painter {
        void paint(Minecraft minecraft, int x, int y);
    }

    /** A drawable of a fixed size whose draw is recorded; a painter, if any, draws its content. */
    private static class Drawn implements IDrawableStatic {
        final int width;
        final int height;
        final String what;
        final Painter painter;

        Drawn(int width, int height, String what, @Nullable Painter painter) {
            this.width = width;
            this.height = height;
            this.what = what;
            this.painter = painter;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(Minecraft minecraft, int x, int y) {
            if (painter != null) {
                painter.paint(minecraft, x, y);
            } else {
                DRAWN.add(what + " at " + x + "," + y);
            }
        }

        @Override
        public void draw(Minecraft minecraft, int x, int y, int maskTop, int maskBottom, int maskLeft, int maskRight) {
            if (maskTop == 0 && maskBottom == 0 && maskLeft == 0 && maskRight == 0) {
                draw(minecraft, x, y);
            } else {
                DRAWN.add(what + " at " + x + "," + y + " masked " + maskTop + "," + maskBottom + ","
                        + maskLeft + "," + maskRight);
            }
        }

        @Override
        public String toString() {
            return what;
        }
    }

    private static final class Builder implements IDrawableBuilder {
        private final ResourceLocation location;
        private final int u;
        private final int v;
        private final int width;
        private final int height;
        private int textureWidth = 256;
        private int textureHeight = 256;

        Builder(ResourceLocation location, int u, int v, int width, int height) {
            this.location = location;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
        }

        @Override
        public IDrawableBuilder setTextureSize(int width, int height) {
            textureWidth = width;
            textureHeight = height;
            return this;
        }

        @Override
        public IDrawableStatic build() {
            return new Drawn(width, height, "texture " + location + " " + u + "," + v + " " + width + "x" + height
                    + " of " + textureWidth + "x" + textureHeight, null);
        }

        @Override
        public IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection,
                boolean inverted) {
            return new Animated(build(), ticksPerCycle, startDirection, inverted);
        }
    }

    /**
     * Reveals the drawable over ticksPerCycle game ticks (50 ms each) from its start side, as JEI
     * does; the record names the animation, and a foreign drawable is drawn with its mask.
     */
    private static final class Animated implements IDrawableAnimated {
        private final IDrawableStatic drawable;
        private final int ticksPerCycle;
        private final StartDirection direction;
        private final boolean inverted;

        Animated(IDrawableStatic drawable, int ticksPerCycle, StartDirection direction, boolean inverted) {
            this.drawable = drawable;
            this.ticksPerCycle = ticksPerCycle;
            this.direction = direction;
            this.inverted = inverted;
        }

        @Override
        public int getWidth() {
            return drawable.getWidth();
        }

        @Override
        public int getHeight() {
            return drawable.getHeight();
        }

        @Override
        public void draw(Minecraft minecraft, int x, int y) {
            boolean own = drawable instanceof Drawn;
            DRAWN.add("animated " + direction + " " + ticksPerCycle + " ticks " + (own ? drawable.toString()
                    : drawable.getClass().getSimpleName() + " " + getWidth() + "x" + getHeight()) + " at " + x + "," + y);
            // An inner Drawn is only named in the record and never drawn, so its painter and its
            // own DRAWN entry do not run; JEI always draws the inner drawable with the computed
            // mask.
            if (own) {
                return;
            }
            boolean vertical = direction == StartDirection.TOP || direction == StartDirection.BOTTOM;
            int max = vertical ? getHeight() : getWidth();
            int shown = (int) ((System.currentTimeMillis() / 50 % ticksPerCycle) * max / Math.max(1, ticksPerCycle - 1));
            int hidden = inverted ? shown : max - shown;
            drawable.draw(minecraft, x, y,
                    direction == StartDirection.BOTTOM ? hidden : 0, direction == StartDirection.TOP ? hidden : 0,
                    direction == StartDirection.RIGHT ? hidden : 0, direction == StartDirection.LEFT ? hidden : 0);
        }
    }
}
