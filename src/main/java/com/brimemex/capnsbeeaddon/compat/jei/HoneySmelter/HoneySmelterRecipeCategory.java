/*
 * Defines the JEI category that shows one input slot, an arrow and one output slot for the honey
 * smelter recipe. The background, slot frame, animated arrow and optional pedestal stack are built
 * once in the constructor and reused on every draw. setRecipe fills the slots from the wrapper's
 * ingredients. When the user looked up an input item, it then swaps slot 0 for a list that
 * contains that item. Hovering the arrow shows the base processing time together with the shared
 * modifier lines.
 */
package com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectScaling;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectTooltips;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class HoneySmelterRecipeCategory implements IRecipeCategory<HoneySmelterRecipeWrapper> {
    public static final String UID = "capnsbeeaddon.honey_smelter_bee";

    private static final int WIDTH = 160;
    private static final int INPUT_X = 18;
    private static final int OUTPUT_X = 124;
    private static final int SLOT_Y = 8;
    private static final int ARROW_X = 68;
    private static final int BASE_PROCESSING_TICKS = 200;

    private final IDrawable background;
    private final IDrawable slot;
    private final IDrawableStatic arrowBackground;
    private final IDrawableAnimated arrow;
    private final IDrawable icon;
    private final ItemStack pedestal;

    public HoneySmelterRecipeCategory(IGuiHelper helper, ItemStack queen) {
        // The blank background sets the category size to 160x50, and drawExtras paints the slots
        // and arrow on top of it.
        background = helper.createBlankDrawable(WIDTH, 50);
        slot = helper.getSlotDrawable();
        ResourceLocation texture = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
        arrowBackground = helper.createDrawable(texture, 24, 132, 24, 17);
        // The arrow fills from the left over BASE_PROCESSING_TICKS. That is the same 200 that the
        // tooltip reports as the base rate.
        arrow = helper.drawableBuilder(texture, 82, 128, 24, 17)
                .buildAnimated(BASE_PROCESSING_TICKS, IDrawableAnimated.StartDirection.LEFT, false);
        // An empty queen stack leaves the icon null, and getIcon returns that null.
        icon = queen.func_190926_b() ? null : helper.createDrawableIngredient(queen);
        // The pedestal is looked up by registry name. If it is not registered, the stack stays
        // empty and setRecipe skips the third slot.
        Item pedestalItem = Item.func_111206_d("careerbees:flower_pedastal");
        pedestal = pedestalItem == null ? ItemStack.field_190927_a : new ItemStack(pedestalItem);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("jei.capnsbeeaddon.honey_smelter.title");
    }

    @Override
    public String getModName() {
        return "Capn's Bee Addon";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        slot.draw(minecraft, INPUT_X, SLOT_Y);
        slot.draw(minecraft, OUTPUT_X, SLOT_Y);
        arrowBackground.draw(minecraft, ARROW_X, SLOT_Y);
        arrow.draw(minecraft, ARROW_X, SLOT_Y);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The hit box is taken from the arrow drawable's own size at ARROW_X/SLOT_Y, so it follows
        // the texture if its dimensions change.
        if (mouseX >= ARROW_X && mouseX < ARROW_X + arrow.getWidth()
                && mouseY >= SLOT_Y && mouseY < SLOT_Y + arrow.getHeight()) {
            return BeeEffectTooltips.withModifiers(
                    BeeEffectScaling.ATTEMPT_RATE,
                    I18n.func_135052_a("jei.capnsbeeaddon.base_rate", BASE_PROCESSING_TICKS));
        }
        return Collections.emptyList();
    }

    @Override
    public void setRecipe(IRecipeLayout layout, HoneySmelterRecipeWrapper wrapper, IIngredients ingredients) {
        // Slot 0 is the input and slot 1 the output. set(ingredients) fills them in that order
        // from the wrapper's input list and output.
        layout.getItemStacks().init(0, true, INPUT_X, SLOT_Y);
        layout.getItemStacks().init(1, false, OUTPUT_X, SLOT_Y);
        layout.getItemStacks().set(ingredients);

        IFocus<?> focus = layout.getFocus();
        // This applies only to an INPUT focus on an item stack the recipe accepts. Slot 0 is then
        // replaced so the focused stack appears among the inputs.
        if (focus != null && focus.getMode() == IFocus.Mode.INPUT && focus.getValue() instanceof ItemStack) {
            ItemStack input = (ItemStack) focus.getValue();
            if (wrapper.acceptsInput(input)) {
                layout.getItemStacks().set(0, wrapper.getInputsWithFocus(input));
            }
        }

        // Slot 2 sits below the input at y 28. A copy is handed over so the layout never holds the
        // shared field stack.
        if (!pedestal.func_190926_b()) {
            layout.getItemStacks().init(2, true, INPUT_X, 28);
            layout.getItemStacks().set(2, pedestal.func_77946_l());
        }
    }
}
