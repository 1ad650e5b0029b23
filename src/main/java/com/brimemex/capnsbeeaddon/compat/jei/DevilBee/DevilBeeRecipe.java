/*
 * Supplies a JEI page that takes no input and shows no item: getInput is empty, acceptsInput
 * always refuses and getIngredients adds nothing, so setRecipe has no initialised slots to fill.
 * All of its content is drawn in drawInfo, as a 16-pixel fire sprite from the block texture atlas
 * above a centred grey caption.
 */
package com.brimemex.capnsbeeaddon.compat.jei.DevilBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class DevilBeeRecipe extends Gui implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.devil_bee";
    public static final int BASE_TICKS = 4;

    @Override public ItemStack getInput() { return ItemStack.field_190927_a; }
    @Override public boolean acceptsInput(ItemStack input) { return false; }
    public void getIngredients(IIngredients ingredients) {}

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        TextureAtlasSprite fire = minecraft.func_147117_R()
            .func_110572_b("minecraft:blocks/fire_layer_0");
        // Render state is set before the sprite is drawn, and the colour is reset to opaque white,
        // so a tint left by earlier drawing does not colour the fire.
        GlStateManager.func_179140_f();
        GlStateManager.func_179141_d();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        func_175175_a(125, 9, fire, 16, 16);

        String caption = I18n.func_135052_a("jei.capnsbeeaddon.devil.description");
        // The caption is centred by halving the space left after subtracting its measured width
        // from recipeWidth.
        minecraft.field_71466_p.func_78276_b(caption,
            (recipeWidth - minecraft.field_71466_p.func_78256_a(caption)) / 2, 32, 0x808080);
    }
}
