/*
 * Shows a police-bee effect that cycles through four mobs, pairing each mob face with the loot
 * item at the same array index, plus a fixed report output. drawInfo runs each frame and advances
 * the shared mobIndex from elapsed time. The slot 1 renderer notices the change, swaps the loot
 * stack in its slot and draws the matching face in the target area further left. getTooltipStrings
 * answers hovers over that target area, and the callback added in setRecipe annotates both output
 * slots.
 */
package com.brimemex.capnsbeeaddon.compat.jei.PoliceBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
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

public final class PoliceBeeRecipe implements BeeEffectRecipe
{
    public static final String UID = "capnsbeeaddon.police_bee";
    public static final int BASE_TICKS = 10;

    /**
     * One second per mob, so a full loop over four mobs takes four seconds.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;
    /**
     * The renderer draws the face at the loot slot x minus 97, and 115 - 97 = 18, so the face
     * lands exactly here.
     */
    private static final int TARGET_X = 18;
    private static final int LOOT_X = 115;
    private static final int REPORT_X = 133;

    private final IDrawable[] faces;
    private final IDrawable slot;
    private final ItemStack[] loot;
    private final ItemStack report;
    private final IIngredientRenderer<ItemStack> itemRenderer;
    /**
     * Starts at construction time, so the first drawInfo call adds the whole time since
     * construction to the phase.
     */
    private long lastDrawNanos = System.nanoTime();
    /**
     * Elapsed time within the current loop, kept below loot.length * CYCLE_NANOS; mobIndex is
     * derived from it.
     */
    private long phaseNanos;
    private int mobIndex;

    public PoliceBeeRecipe(IGuiHelper guiHelper, IIngredientRenderer<ItemStack> itemRenderer, ItemStack report)
    {
        this.itemRenderer = itemRenderer;
        this.report = report.func_77946_l();
        // Faces and loot are indexed in parallel, so both arrays need the same length: mobIndex is
        // bounded by loot.length but is also used to pick a face.
        this.faces = new IDrawable[] {
                face(guiHelper, "zombie/zombie", 8, 8, 64),
                face(guiHelper, "skeleton/skeleton", 8, 8, 32),
                face(guiHelper, "spider/spider", 40, 12, 32),
                face(guiHelper, "creeper/creeper", 8, 8, 32)
        };
        this.slot = guiHelper.getSlotDrawable();
        this.loot = new ItemStack[] {
                new ItemStack(Items.field_151078_bh),
                new ItemStack(Items.field_151103_aS),
                new ItemStack(Items.field_151007_F),
                new ItemStack(Items.field_151016_H)
        };
    }

    /**
     * Each face is the 8 by 8 region at (u, v) of a texture 64 wide; the zombie texture is given
     * height 64 and the others 32, and the spider face sits at (40, 12).
     */
    private static IDrawable face(IGuiHelper guiHelper, String path, int u, int v, int height)
    {
        return guiHelper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/entity/" + path + ".png"), u, v, 8, 8)
                .setTextureSize(64, height)
                .build();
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
        // Registers every loot item as a possible first output and the report as the second, each
        // as a fresh copy.
        List<ItemStack> output = new ArrayList<>(this.loot.length);
        for (ItemStack stack : this.loot)
        {
            output.add(stack.func_77946_l());
        }
        ingredients.setOutputLists(VanillaTypes.ITEM,
                Arrays.asList(output, Collections.singletonList(this.report.func_77946_l())));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients)
    {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        stacks.setOverrideDisplayFocus(null);
        stacks.init(1, false, new IIngredientRenderer<ItemStack>()
        {
            private int displayedMob = PoliceBeeRecipe.this.mobIndex;

            // Runs on each render of slot 1; when drawInfo has moved mobIndex on, it puts a copy
            // of the new loot into slot 1 and records the index, so the stack is replaced once per
            // change rather than every frame.
            private void update()
            {
                if (this.displayedMob != PoliceBeeRecipe.this.mobIndex)
                {
                    stacks.set(1, PoliceBeeRecipe.this.loot[PoliceBeeRecipe.this.mobIndex].func_77946_l());
                    this.displayedMob = PoliceBeeRecipe.this.mobIndex;
                }
            }

            @Override
            public void render(Minecraft minecraft, int x, int y, @Nullable ItemStack ingredient)
            {
                this.update();
                // Reads back the stack the slot now shows instead of the passed ingredient,
                // because update may just have replaced it.
                ItemStack stack = stacks.getGuiIngredients().get(1).getDisplayedIngredient();
                // The mob face is drawn in the target area, left of the loot slot.
                drawFace(minecraft, PoliceBeeRecipe.this.faces[this.displayedMob], x - 97, y);
                PoliceBeeRecipe.this.itemRenderer.render(minecraft, x, y, stack);
            }

            @Override
            public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag advanced)
            {
                return PoliceBeeRecipe.this.itemRenderer.getTooltip(minecraft, ingredient, advanced);
            }

            @Override
            public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient)
            {
                return PoliceBeeRecipe.this.itemRenderer.getFontRenderer(minecraft, ingredient);
            }
        }, LOOT_X, 8, 18, 18, 1, 1);
        stacks.init(2, false, REPORT_X, 8);
        stacks.set(1, this.loot[this.mobIndex].func_77946_l());
        stacks.set(2, this.report.func_77946_l());
        stacks.addTooltipCallback((slot, input, ingredient, tooltip) ->
        {
            if (slot == 1)
            {
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.police.output"));
                tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.police.collected"));
                tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.police.any_mob"));
            }
            else if (slot == 2)
            {
                tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.police.report"));
                tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.police.report_details"));
            }
        });
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY)
    {
        // The cycle advances before anything is drawn, so the renderer's next update sees the new
        // mobIndex; the two slot backgrounds are drawn at the same x positions as the slots.
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());
        this.slot.draw(minecraft, LOOT_X, 8);
        this.slot.draw(minecraft, REPORT_X, 8);

        String text = I18n.func_135052_a("jei.capnsbeeaddon.police.description");
        minecraft.field_71466_p.func_78276_b(text,
                (width - minecraft.field_71466_p.func_78256_a(text)) / 2, 32, 0x808080);
    }

    // Moves to the next mob every cycle; the cycle is held while paused.
    private void advanceCycle(long now, boolean paused)
    {
        if (!paused)
        {
            // Example: a phase of 3.6 s plus 0.5 s elapsed gives 4.1 s, which wraps modulo 4 s to
            // 0.1 s, so mobIndex returns to 0. While paused the phase stays put but lastDrawNanos
            // still moves, so resuming does not jump ahead by the paused time.
            this.phaseNanos = (this.phaseNanos + now - this.lastDrawNanos) % (this.loot.length * CYCLE_NANOS);
        }
        this.lastDrawNanos = now;
        // Dividing by one cycle maps 0 to 0.999 s to index 0, 1 to 1.999 s to index 1, and so on
        // up to 3.
        this.mobIndex = (int) (this.phaseNanos / CYCLE_NANOS);
    }

    private static void drawFace(Minecraft minecraft, IDrawable face, int x, int y)
    {
        // Scales the 8 pixel face by 2 to 16 pixels at (x, y), with lighting off and colour reset;
        // the pop in finally restores the matrix even if drawing fails.
        GlStateManager.func_179140_f();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        try
        {
            GlStateManager.func_179109_b(x, y, 0.0F);
            GlStateManager.func_179152_a(2.0F, 2.0F, 1.0F);
            face.draw(minecraft);
        }
        finally
        {
            GlStateManager.func_179121_F();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY)
    {
        // The hit box is the 18 by 18 square at (18, 8), the same area the mob face is drawn into;
        // anywhere else gives no extra tooltip.
        if (mouseX >= TARGET_X && mouseX < TARGET_X + 18
                && mouseY >= 8
                && mouseY < 8 + 18)
        {
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.police.target"),
                    TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.police.neutral"),
                    TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.police.any_mob"));
        }
        return Collections.emptyList();
    }
}
