/*
 * A JEI entry that shows one output slot cycling through four loot stacks, one per second, with a
 * matching animal face drawn to the left of the slot. drawInfo advances a shared time phase that
 * sets animalIndex. The slot's custom renderer reads animalIndex on each render, pushes the
 * matching loot stack into the slot, and draws that face. faces and loot are paired by index: 0
 * cow, 1 pig, 2 chicken, 3 sheep. The order of the faces array is what drawFace's special cases
 * rely on.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ButcherBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

public final class ButcherBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.butcher_bee";
    public static final int BASE_TICKS = 20;

    /**
     * Each animal stays on screen for one second, so a full cycle lasts loot.length seconds.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;

    private final IDrawable[] faces;
    private final IDrawable pigSnout;
    private final IDrawable chickenBill;
    private final IDrawable chickenChin;
    private final IDrawable slot;
    private final ItemStack[] loot;
    private final IIngredientRenderer<ItemStack> itemRenderer;

    /**
     * Starts at construction time, so the first elapsed interval is measured from when the recipe
     * was created.
     */
    private long lastDrawNanos = System.nanoTime();
    private long phaseNanos;
    private int animalIndex;

    public ButcherBeeRecipe(IGuiHelper helper, IIngredientRenderer<ItemStack> itemRenderer) {
        this.itemRenderer = itemRenderer;

        this.faces = new IDrawable[] {
                face(helper, "cow/cow", 6, 6, 8, 8),
                face(helper, "pig/pig", 8, 8, 8, 8),
                face(helper, "chicken", 3, 3, 4, 6),
                face(helper, "sheep/sheep", 8, 8, 6, 6)
        };
        // These overlays are cut from the same textures and drawn over the pig and chicken faces
        // by drawFace.
        this.pigSnout = face(helper, "pig/pig", 17, 17, 4, 3);
        this.chickenBill = face(helper, "chicken", 16, 2, 4, 2);
        this.chickenChin = face(helper, "chicken", 16, 6, 2, 2);
        this.slot = helper.getSlotDrawable();
        this.loot = new ItemStack[] {
                new ItemStack(Items.field_151082_bd),
                new ItemStack(Items.field_151147_al),
                new ItemStack(Items.field_151076_bf),
                new ItemStack(Items.field_179561_bm)
        };
    }

    /**
     * Crops a rectangle from a vanilla entity texture and assumes that texture is 64 by 32 for UV
     * scaling.
     */
    private static IDrawable face(IGuiHelper helper, String texture, int u, int v, int width, int height) {
        return helper.drawableBuilder(new ResourceLocation("minecraft", "textures/entity/" + texture + ".png"), u, v, width, height)
                .setTextureSize(64, 32)
                .build();
    }

    @Override
    public ItemStack getInput() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input) {
        return false;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        List<ItemStack> examples = new ArrayList<>(loot.length);
        for (ItemStack stack : loot)
            examples.add(stack.func_77946_l());
        // All four stacks go into one list, so JEI treats them as alternatives for a single output
        // slot.
        ingredients.setOutputLists(VanillaTypes.ITEM, Collections.singletonList(examples));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.setOverrideDisplayFocus(null);
        // Slot 1 is an output slot at 124,8, 18 pixels square with 1 pixel of padding. Its
        // renderer draws the face 106 pixels left of the item, which puts it near the 18 to 36
        // area that getTooltipStrings treats as the input.
        stacks.init(1, false, new IIngredientRenderer<ItemStack>() {
            // Tracks the animal last pushed into the slot, so stacks.set runs only when the index
            // has changed, not on every frame.
            private int displayedAnimal = animalIndex;

            private void update() {
                if (displayedAnimal != animalIndex) {
                    stacks.set(1, loot[animalIndex].func_77946_l());
                    displayedAnimal = animalIndex;
                }
            }

            @Override
            public void render(Minecraft minecraft, int x, int y, @Nullable ItemStack ingredient) {
                update();
                // The displayed stack is read after update so it already reflects any replacement
                // made this frame.
                ItemStack displayed = stacks.getGuiIngredients().get(1).getDisplayedIngredient();
                drawFace(minecraft, displayedAnimal, x - 106, y);
                itemRenderer.render(minecraft, x, y, displayed);
            }

            @Override
            public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag flag) {
                return itemRenderer.getTooltip(minecraft, ingredient, flag);
            }

            @Override
            public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient) {
                return itemRenderer.getFontRenderer(minecraft, ingredient);
            }
        }, 124, 8, 18, 18, 1, 1);
        // Fills the slot immediately, so it is not empty before the renderer's first update.
        stacks.set(1, loot[animalIndex].func_77946_l());
        stacks.addTooltipCallback((slotIndex, isInput, ingredient, tooltip) -> {
            if (slotIndex == 1) {
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.butcher.output"));
                tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.butcher.any_animal"));
            }
        });
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // While the second argument is true the phase does not move, but the timestamp still
        // updates, so the paused time is never counted afterwards.
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());
        slot.draw(minecraft, 124, 8);

        String caption = I18n.func_135052_a("jei.capnsbeeaddon.butcher.scope");
        minecraft.field_71466_p.func_78276_b(caption, (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2, 32, 0x808080);
    }

    /**
     * Example with four animals and a 4 s cycle: a phase of 3.5 s plus 0.7 s elapsed gives 4.2 s,
     * which wraps to 0.2 s, so the index is 0.
     */
    private void advanceCycle(long now, boolean paused) {
        if (!paused)
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (loot.length * CYCLE_NANOS);
        lastDrawNanos = now;
        animalIndex = (int) (phaseNanos / CYCLE_NANOS);
    }

    /**
     * Disables a GL state, resets the color to opaque white, then translates and scales by 2
     * inside a pushed matrix. Draw offsets are therefore in texture pixels that come out doubled
     * on screen. The finally block pops the matrix even if a draw throws.
     */
    private void drawFace(Minecraft minecraft, int animal, int x, int y) {
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179094_E();

        try {
            GlStateManager.func_179109_b(x, y, 0f);
            GlStateManager.func_179152_a(2f, 2f, 1f);

            // The chicken face is 4 by 6, so it is shifted 2,1 to sit inside the 8 by 8 area, with
            // the bill and chin drawn on top.
            if (animal == 2) {
                faces[animal].draw(minecraft, 2, 1);
                chickenBill.draw(minecraft, 2, 3);
                chickenChin.draw(minecraft, 3, 5);
            } else if (animal == 3) {
                // The 6 by 6 sheep face is shifted by 1 to center it in the 8 by 8 area.
                faces[animal].draw(minecraft, 1, 1);
            } else {
                faces[animal].draw(minecraft);

                if (animal == 1)
                    pigSnout.draw(minecraft, 2, 4);
            }
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // An 18 by 18 hover box at 18,8, the area where the animal face is drawn.
        if (mouseX >= 18 && mouseX < 36 && mouseY >= 8 && mouseY < 26) {
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.butcher.input"),
                    TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.butcher.any_animal"));
        }

        return Collections.emptyList();
    }
}
