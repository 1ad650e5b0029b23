/*
 * Describes a JEI info page for an energy effect that has no item input and no ingredients.
 * Instead of slots, drawInfo paints a 16x16 energy icon and a centred caption. getTooltipStrings
 * returns three example lines only while the mouse is over that icon.
 */
package com.brimemex.capnsbeeaddon.compat.jei.EnergyBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class EnergyBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.energy_bee";
    public static final int BASE_TICKS = 1;
    /**
     * Never drawn directly. It is only passed as the format argument of the first tooltip line.
     */
    private static final int BASE_RF_PER_TICK = 256;

    private final IDrawable energyIcon;

    public EnergyBeeRecipe(IGuiHelper helper) {
        energyIcon = helper.drawableBuilder(new ResourceLocation("forestry", "textures/gui/misc/energy.png"), 0, 0, 16, 16)
                .setTextureSize(16, 16)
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
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        // getIngredients adds nothing, so this set call receives empty ingredients and the layout
        // shows no item slots.
        layout.getItemStacks().set(ingredients);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        energyIcon.draw(minecraft, 125, 9);

        String caption = I18n.func_135052_a("jei.capnsbeeaddon.energy.description");
        // Centres the caption: x = (recipeWidth - textWidth) / 2, so a width of 160 and a caption
        // 100 pixels wide gives x = 30. 8421504 is the colour argument.
        minecraft.field_71466_p.func_78276_b(
                caption,
                (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2,
                32,
                8421504);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The icon covers x 125..140 and y 9..24. This 18x18 hit box reaches one pixel past it on
        // every side.
        if (mouseX >= 124 && mouseX < 142 && mouseY >= 8 && mouseY < 26) {
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.energy.example_rate", BASE_RF_PER_TICK),
                    I18n.func_135052_a("jei.capnsbeeaddon.energy.example_speed"),
                    I18n.func_135052_a("jei.capnsbeeaddon.energy.example_production"));
        }
        return Collections.emptyList();
    }
}
