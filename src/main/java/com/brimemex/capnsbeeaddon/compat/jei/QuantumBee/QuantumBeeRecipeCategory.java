/*
 * Draws the quantum bee JEI page by hand on a blank 160 × 50 background: two item icons, a two-way
 * arrow and a centred caption. Tooltips come from fixed hit boxes over those drawings rather than
 * from slots, because setRecipe passes the layout to a recipe that adds nothing. The icons sit at
 * x 18 and 124, where the Priest bee page puts its slots.
 */
package com.brimemex.capnsbeeaddon.compat.jei.QuantumBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectScaling;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectTooltips;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

public final class QuantumBeeRecipeCategory implements IRecipeCategory<QuantumBeeRecipe> {

    private final IDrawable background, icon, stone, granite;

    public QuantumBeeRecipeCategory(final IGuiHelper helper, final ItemStack queen) {
        background = helper.createBlankDrawable(160, 50);
        icon = helper.createDrawableIngredient(queen.func_77946_l());
        stone = helper.createDrawableIngredient(new ItemStack(Blocks.field_150348_b));
        // Same block as stone, with 1 as the third constructor argument.
        granite = helper.createDrawableIngredient(new ItemStack(Blocks.field_150348_b, 1, 1));
    }

    @Override
    public String getUid() {
        return QuantumBeeRecipe.UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("jei.capnsbeeaddon.quantum.title");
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
    public void drawExtras(final Minecraft minecraft) {
        stone.draw(minecraft, 18, 8);
        granite.draw(minecraft, 124, 8);

        // Two-way arrow between the stone and granite examples.
        final int gray = 0xFF808080;
        // The bars at y 11–13 and 20–22 span x 69–90. The loop's first call narrows from y 8–16 at
        // x 85 to y 11–13 at x 88, making a right-pointing head on the upper bar, and the second
        // call mirrors it leftward on the lower bar, from x 73 down to 70.
        Gui.func_73734_a(69, 11, 90, 13, gray);
        Gui.func_73734_a(69, 20, 90, 22, gray);
        for (int i = 0; i < 4; i++) {
            Gui.func_73734_a(85 + i, 8 + i, 87 + i, 16 - i, gray);
            Gui.func_73734_a(73 - i, 17 + i, 75 - i, 25 - i, gray);
        }

        // The caption is centred within the 160-pixel background width at y 32.
        final String caption = I18n.func_135052_a("jei.capnsbeeaddon.quantum.description");
        minecraft.field_71466_p.func_78276_b(caption,
                (160 - minecraft.field_71466_p.func_78256_a(caption)) / 2,
                32, 0x808080);
    }

    @Override
    public List<String> getTooltipStrings(final int mouseX, final int mouseY) {
        // The hit boxes are 16 × 16 over the two icons: y 8 to 23, and x 18 to 33 or 124 to 139.
        if (mouseY >= 8 && mouseY < 24
                && ((mouseX >= 18 && mouseX < 34) || (mouseX >= 124 && mouseX < 140))) {
            return Collections.singletonList(TextFormatting.RED
                    + I18n.func_135052_a("jei.capnsbeeaddon.quantum.eligible"));
        }
        // The arrow box, x 68 to 91 and y 8 to 24, gives the matching text with UNAFFECTED
        // scaling; anywhere else gives an empty list.
        if (mouseX >= 68 && mouseX < 92 && mouseY >= 8 && mouseY < 25) {
            return BeeEffectTooltips.withModifiers(BeeEffectScaling.UNAFFECTED,
                    I18n.func_135052_a("jei.capnsbeeaddon.quantum.matching"));
        }
        return Collections.emptyList();
    }

    @Override
    public void setRecipe(final IRecipeLayout layout, final QuantumBeeRecipe recipe, final IIngredients ingredients) {
        // QuantumBeeRecipe.setRecipe does nothing, so the layout stays without slots.
        recipe.setRecipe(layout, ingredients);
    }
}
