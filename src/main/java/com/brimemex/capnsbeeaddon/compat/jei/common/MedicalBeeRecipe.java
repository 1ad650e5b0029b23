/*
 * Provides info-only JEI pages for the doctor, plague and curing bee effects. They have no
 * ingredients and accept no input. drawInfo paints faces cut from vanilla entity textures, an
 * effect icon or a villager face, and a centred caption, and getTooltipStrings returns text chosen
 * by mouse region. Doctor and plague pages cycle through player, zombie and pig faces, one per
 * second. The cycle state lives in the instance and advances on each draw, and the tooltip reads
 * the same targetIndex. The curing page shows a zombie villager and a villager.
 */
package com.brimemex.capnsbeeaddon.compat.jei.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

/** Renders Doctor, Plague and Curing bee information without including bee items in JEI. */
public final class MedicalBeeRecipe implements BeeEffectRecipe {

    /**
     * The page selects the faces, the icon, the caption and the tooltips.
     */
    public enum Page { DOCTOR, PLAGUE, CURING }

    public static final String DOCTOR_UID = "capnsbeeaddon.doctor_bee";
    public static final String PLAGUE_UID = "capnsbeeaddon.plague_bee";
    /**
     * Public base tick count for these pages; nothing in this class reads it.
     */
    public static final int BASE_TICKS = 10;

    /**
     * Each target is shown for one second.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;
    /**
     * Indexed by targetIndex in the same order as targets on doctor and plague pages. The curing
     * page returns before reading it.
     */
    private static final String[] TARGET_KEYS = {
            "jei.capnsbeeaddon.medical.players",
            "jei.capnsbeeaddon.medical.hostile_mobs",
            "jei.capnsbeeaddon.medical.animals"
    };

    private final Page page;
    private final Face[] targets;
    @Nullable
    private final Face villager;
    @Nullable
    private final IDrawable effect;
    /**
     * Starts at construction, so the first draw advances the cycle by the time elapsed since then.
     */
    private long lastDrawNanos = System.nanoTime();
    private long phaseNanos;
    private int targetIndex;

    public MedicalBeeRecipe(IGuiHelper helper, Page page) {
        this.page = page;
        if (page == Page.CURING) {
            // Curing has a single target, so targetIndex always stays 0.
            targets = new Face[]{villagerFace(helper, "zombie_villager/zombie_villager")};
            villager = villagerFace(helper, "villager/villager");
            effect = null;
        } else {
            // Each head front is the 8x8 region at (8,8). The pig texture is 64x32 and adds a 4x3
            // snout drawn at offset (2,4).
            targets = new Face[]{
                    new Face(face(helper, "steve", 64, 8, 8, 8, 8), null, 0, 0),
                    new Face(face(helper, "zombie/zombie", 64, 8, 8, 8, 8), null, 0, 0),
                    new Face(face(helper, "pig/pig", 32, 8, 8, 8, 8),
                            face(helper, "pig/pig", 32, 17, 17, 4, 3), 2, 4)
            };
            villager = null;
            // Doctor shows a potion stack of a fixed type; Plague shows a plain item.
            ItemStack icon = page == Page.DOCTOR
                    ? PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185220_C)
                    : new ItemStack(Items.field_151117_aB);
            effect = helper.createDrawableIngredient(icon);
        }
    }

    private static IDrawable face(IGuiHelper helper, String texture, int textureHeight,
                                  int u, int v, int width, int height) {
        // Texture width is always 64; only the height varies per entity.
        return helper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/entity/" + texture + ".png"),
                u, v, width, height)
                .setTextureSize(64, textureHeight)
                .build();
    }

    private static Face villagerFace(IGuiHelper helper, String texture) {
        // Villager heads are 8x10 with a 2x4 nose overlaid at (3,7).
        return new Face(face(helper, texture, 64, 8, 8, 8, 10),
                face(helper, texture, 64, 26, 2, 2, 4), 3, 7);
    }

    /**
     * Having no ingredients, no input and accepting nothing keeps these pages from matching any
     * item.
     */
    public void getIngredients(IIngredients ingredients) {}
    @Override public ItemStack getInput() { return ItemStack.field_190927_a; }
    @Override public boolean acceptsInput(ItemStack input) { return false; }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());
        // Heads are drawn at double size. An 8-tall head at y 9 spans 9 to 25, and a 10-tall
        // villager head at y 5 spans 5 to 25, so their bottoms line up.
        targets[targetIndex].draw(minecraft, 19, page == Page.CURING ? 5 : 9);
        if (villager != null) {
            villager.draw(minecraft, 125, 5);
        }
        if (effect != null) {
            effect.draw(minecraft, 125, 9);
        }
        // Resets the colour after the icons so the caption draws untinted.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        String captionKey = page == Page.DOCTOR
                ? "jei.capnsbeeaddon.doctor.description"
                : page == Page.PLAGUE ? "jei.capnsbeeaddon.plague.effect"
                        : "jei.capnsbeeaddon.plague.curing.effect";
        drawCaption(minecraft, recipeWidth, 32, I18n.func_135052_a(captionKey));
    }

    /** Shows each target for one second in turn; the cycle stays still while paused. */
    private void advanceCycle(long now, boolean paused) {
        if (!paused) {
            // With three targets the period is 3e9 ns. A phase of 2.5e9 plus a 0.7e9 delta wraps
            // to 0.2e9, which gives index 0. While paused the phase holds, yet lastDrawNanos still
            // moves on, so unpausing does not jump ahead.
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (targets.length * CYCLE_NANOS);
        }
        lastDrawNanos = now;
        targetIndex = (int) (phaseNanos / CYCLE_NANOS);
    }

    private static void drawCaption(Minecraft minecraft, int width, int y, String text) {
        minecraft.field_71466_p.func_78276_b(text,
                (width - minecraft.field_71466_p.func_78256_a(text)) / 2, y, 0x808080);
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // Hit boxes span y 5 to 26 and x 18 to 35 or 124 to 141, around the doubled 16 px heads
        // drawn at x 19 and x 125.
        if (mouseY < 5 || mouseY >= 27) {
            return Collections.emptyList();
        }
        if (mouseX >= 18 && mouseX < 36) { // Cycling target face.
            if (page == Page.CURING) {
                return Collections.singletonList(I18n.func_135052_a("jei.capnsbeeaddon.plague.curing.target"));
            }
            // Index 1 is the zombie face, so Plague adds the undead lines for it.
            if (page == Page.PLAGUE && targetIndex == 1) {
                return Arrays.asList(
                        I18n.func_135052_a("jei.capnsbeeaddon.medical.target"),
                        I18n.func_135052_a("jei.capnsbeeaddon.plague.undead"),
                        I18n.func_135052_a("jei.capnsbeeaddon.plague.undead_immunity"),
                        TextFormatting.RED + I18n.func_135052_a(TARGET_KEYS[targetIndex]));
            }
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.medical.target"),
                    TextFormatting.RED + I18n.func_135052_a(TARGET_KEYS[targetIndex]));
        }
        if (mouseX >= 124 && mouseX < 142) { // Effect icon or Curing's villager face.
            if (page == Page.DOCTOR) {
                return Arrays.asList(
                        I18n.func_135052_a("jei.capnsbeeaddon.doctor.effect"),
                        I18n.func_135052_a("jei.capnsbeeaddon.doctor.healing"));
            }
            if (page == Page.PLAGUE) {
                return Arrays.asList(
                        I18n.func_135052_a("jei.capnsbeeaddon.plague.cleansing"),
                        I18n.func_135052_a("jei.capnsbeeaddon.plague.beneficial"),
                        I18n.func_135052_a("jei.capnsbeeaddon.plague.healing"),
                        TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.plague.scope"));
            }
            // Reached only on the Curing page, for its villager face.
            return Arrays.asList(
                    I18n.func_135052_a("entity.Villager.name"),
                    I18n.func_135052_a("jei.capnsbeeaddon.plague.curing.timer"));
        }
        return Collections.emptyList();
    }

    /** A layered Minecraft face drawn at twice its size. */
    private static final class Face {
        private final IDrawable base;
        @Nullable
        private final IDrawable detail;
        private final int detailX;
        private final int detailY;

        private Face(IDrawable base, @Nullable IDrawable detail, int detailX, int detailY) {
            this.base = base;
            this.detail = detail;
            this.detailX = detailX;
            this.detailY = detailY;
        }

        private void draw(Minecraft minecraft, int x, int y) {
            // Turns lighting off and resets the colour, then pushes the matrix, translates and
            // scales by 2. Detail offsets are in texture pixels, so (2,4) lands at (4,8) on
            // screen. The pop in finally restores the matrix even if a draw throws.
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179094_E();
            try {
                GlStateManager.func_179109_b(x, y, 0.0F);
                GlStateManager.func_179152_a(2.0F, 2.0F, 1.0F);
                base.draw(minecraft);
                if (detail != null) {
                    detail.draw(minecraft, detailX, detailY);
                }
            } finally {
                GlStateManager.func_179121_F();
            }
        }
    }
}
