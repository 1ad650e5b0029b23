/*
 * Describes one of three miner-bee pages that show no items: the input is empty, nothing is
 * accepted, no ingredients are set, and drawInfo prints the page's caption centred near the top.
 * Only the FORTUNATE page fills a value into its caption, the fortune level, which is read at draw
 * time.
 */
package com.brimemex.capnsbeeaddon.compat.jei.MinerBee;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public final class MinerBeeRecipe implements BeeEffectRecipe
{
    public static final String UID = "capnsbeeaddon.miner_bees";
    public static final int BASE_TICKS = 40;

    public enum Page
    {
        MINER("description"),
        FORTUNATE("fortune"),
        SILKY("silky");

        private final String captionKey;

        /**
         * The key is the shared prefix plus the suffix, so SILKY reads
         * jei.capnsbeeaddon.miner.silky.
         */
        Page(String captionSuffix)
        {
            this.captionKey = "jei.capnsbeeaddon.miner." + captionSuffix;
        }
    }

    private final Page page;

    public MinerBeeRecipe(Page page)
    {
        this.page = page;
    }

    @Override
    public ItemStack getInput()
    {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean acceptsInput(ItemStack input)
    {
        return false;
    }

    public void getIngredients(IIngredients ingredients)
    {
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY)
    {
        String text;
        if (page == Page.FORTUNATE)
        {
            // A level of 3 looks up enchantment.level.3; if that key has no translation the plain
            // number 3 is used, and the result fills the caption's placeholder.
            int level = CareerBeeEffectValues.getFortuneLevel();
            String levelKey = "enchantment.level." + level;
            String name = I18n.func_188566_a(levelKey)
                    ? I18n.func_135052_a(levelKey)
                    : Integer.toString(level);
            text = I18n.func_135052_a(this.page.captionKey, name);
        }
        else
        {
            text = I18n.func_135052_a(this.page.captionKey);
        }

        // Centred with (width - text width) / 2 at y 32 in grey, as on the other bee pages.
        minecraft.field_71466_p.func_78276_b(text,
                (width - minecraft.field_71466_p.func_78256_a(text)) / 2, 32, 0x808080);
    }
}
