/*
 * Builds JEI pages for one bee effect in four variants chosen by Page: a damage page that cycles
 * through three mob faces, and three conversion pages that pair an input spawn egg with an output
 * egg. The constructor fixes the eggs and the Face drawings once. setRecipe installs custom slot
 * renderers that draw those faces in place of the eggs, and drawInfo draws the damage cycle and
 * the wrapped caption. advanceCycle runs from drawInfo and updates the targetIndex that
 * getTooltipStrings later reads, so tooltips follow the last drawn frame.
 */
package com.brimemex.capnsbeeaddon.compat.jei.ElectricianBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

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
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Items;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

public final class ElectricianBeeRecipe implements BeeEffectRecipe {
    public static final String UID = "capnsbeeaddon.electrician_bee";
    public static final int BASE_TICKS = 5;

    /**
     * Each constant holds its input and output mob ids in the minecraft namespace, the translation
     * keys used as slot tooltips, and the suffix of its caption key. DAMAGE has no mobs, so its
     * eggs are empty and all slot code skips it.
     */
    public enum Page {
        DAMAGE(null, null, null, null, "damage"),
        PIG("pig", "zombie_pigman", "entity.Pig.name", "entity.PigZombie.name", "pig"),
        VILLAGER("villager", "witch", "entity.Villager.name", "entity.Witch.name", "villager"),
        CREEPER("creeper", "creeper", "entity.Creeper.name", "jei.capnsbeeaddon.electrician.charged", "creeper");

        @Nullable private final ResourceLocation inputId;
        @Nullable private final ResourceLocation outputId;
        @Nullable private final String inputName;
        @Nullable private final String outputName;
        private final String captionKey;

        Page(@Nullable String input, @Nullable String output, @Nullable String inputName,
             @Nullable String outputName, String caption) {
            inputId = input == null ? null : new ResourceLocation("minecraft", input);
            outputId = output == null ? null : new ResourceLocation("minecraft", output);
            this.inputName = inputName;
            this.outputName = outputName;
            captionKey = "jei.capnsbeeaddon.electrician." + caption;
        }
    }

    /**
     * Each damage target shows for one second, and advanceCycle wraps at targets.length times
     * this, so the DAMAGE page loops every three seconds.
     */
    private static final long CYCLE_NANOS = 1_000_000_000L;
    /**
     * This array is indexed by targetIndex, so its order must match the three DAMAGE faces built
     * in the constructor.
     */
    private static final String[] TARGET_KEYS = {
        "jei.capnsbeeaddon.medical.players",
        "jei.capnsbeeaddon.medical.hostile_mobs",
        "jei.capnsbeeaddon.medical.animals" };

    private final Page page;
    private final ItemStack input;
    private final ItemStack output;
    private final Face[] targets;
    @Nullable private final Face result;
    /**
     * The value is set at construction, so the first draw advances the phase by however long the
     * recipe existed before it was shown.
     */
    private long lastDrawNanos = System.nanoTime();
    private long phaseNanos;
    private int targetIndex;

    public ElectricianBeeRecipe(IGuiHelper helper, Page page) {
        this.page = page;
        input = egg(page.inputId);
        output = egg(page.outputId);
        // The output creeper egg spawns a charged creeper.
        if (page == Page.CREEPER)
            output.func_77978_p().func_74775_l("EntityTag").func_74757_a("powered", true);

        switch (page) {
            case DAMAGE:
                targets = new Face[] { face(helper, "steve", 64, 8, 8, 8, 8),
                    face(helper, "zombie/zombie", 64, 8, 8, 8, 8),
                    face(helper, "cow/cow", 32, 6, 6, 8, 8) };
                result = null;
                break;
            // The pig snout, a 4 by 3 region at 17,17, is laid over the 8 by 8 face at offset 2,4.
            case PIG:
                targets = new Face[] { new Face(texture(helper, "pig/pig", 32, 8, 8, 8, 8),
                    texture(helper, "pig/pig", 32, 17, 17, 4, 3), 2, 4, 8, 8) };
                result = face(helper, "zombie_pigman", 64, 8, 8, 8, 8);
                break;
            case VILLAGER:
                targets = new Face[] { villagerFace(helper, "villager/villager", 64) };
                result = villagerFace(helper, "witch", 128);
                break;
            case CREEPER:
                targets = new Face[] { face(helper, "creeper/creeper", 32, 8, 8, 8, 8) };
                // The charged creeper uses the same face, and its output slot is told apart by the
                // coloured backing the renderer draws.
                result = targets[0];
                break;
            default:
                throw new IllegalArgumentException("Unknown Electrician page: " + page);
        }
    }

    private static ItemStack egg(@Nullable ResourceLocation id) {
        if (id == null)
            return ItemStack.field_190927_a;
        ItemStack egg = new ItemStack(Items.field_151063_bx);
        ItemMonsterPlacer.func_185078_a(egg, id);
        return egg;
    }

    /**
     * Returns the mob id only for a non-empty stack of the same egg item that egg() builds, and
     * null otherwise, so acceptsInput fails for any other item.
     */
    @Nullable private static ResourceLocation eggId(ItemStack stack) {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() == Items.field_151063_bx
            ? ItemMonsterPlacer.func_190908_h(stack) : null;
    }

    @Override public ItemStack getInput() { return input.func_77946_l(); }

    @Override
    public boolean acceptsInput(ItemStack stack) {
        if (page == Page.DAMAGE)
            return false;
        ResourceLocation id = eggId(stack);
        // Only the mob id is compared, so on the CREEPER page an egg whose tag is already powered
        // still matches.
        return id != null && id.equals(page.inputId);
    }

    public void getIngredients(IIngredients ingredients) {
        if (page != Page.DAMAGE) {
            ingredients.setInput(VanillaTypes.ITEM, input.func_77946_l());
            ingredients.setOutput(VanillaTypes.ITEM, output.func_77946_l());
        }
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        IGuiItemStackGroup stacks = layout.getItemStacks();
        if (page != Page.DAMAGE) {
            // Custom renderers draw the mob face in place of the egg icon. The DAMAGE page gets no
            // slots, because getIngredients gave it nothing and drawInfo paints its faces
            // directly.
            stacks.init(0, true, renderer(false), 18, 8, 18, 18, 1, 1);
            stacks.init(1, false, renderer(true), 124, 8, 18, 18, 1, 1);
            stacks.setOverrideDisplayFocus(null);
        }
        stacks.set(ingredients);
    }

    private IIngredientRenderer<ItemStack> renderer(boolean outputSlot) {
        return new IIngredientRenderer<ItemStack>() {
            @Override
            public void render(Minecraft minecraft, int x, int y, @Nullable ItemStack ingredient) {
                if (ingredient == null || ingredient.func_190926_b()) return;
                // The output slot shows result and the input slot shows targets[0]; a null result
                // would draw no face.
                Face face = outputSlot ? result : targets[0];
                // Fills the area one pixel beyond the 16-pixel face on each side with an opaque
                // colour, which marks the charged creeper.
                if (outputSlot && page == Page.CREEPER)
                    Gui.func_73734_a(x - 1, y - 1, x + 17, y + 17, 0xFF78D9FF);
                if (face != null) face.draw(minecraft, x, y, false);
            }

            @Override
            public List<String> getTooltip(Minecraft minecraft, ItemStack ingredient, ITooltipFlag flag) {
                // The egg's own tooltip is replaced by the translated mob name, and the creeper
                // output adds the amount line.
                String name = I18n.func_135052_a(outputSlot ? page.outputName : page.inputName);
                return page == Page.CREEPER && outputSlot
                    ? Arrays.asList(name, I18n.func_135052_a("jei.capnsbeeaddon.electrician.amount"))
                    : Collections.singletonList(name);
            }

            @Override
            public FontRenderer getFontRenderer(Minecraft minecraft, ItemStack ingredient) {
                return minecraft.field_71466_p;
            }
        };
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        if (page == Page.DAMAGE) {
            // The cycle advances before drawing, so both faces and later tooltips use the same
            // targetIndex. The right-hand copy is drawn tinted as the hurt target.
            advanceCycle(System.nanoTime(), GuiScreen.func_146272_n());
            targets[targetIndex].draw(minecraft, 19, 9, false);
            targets[targetIndex].draw(minecraft, 125, 9, true);
        }
        int y = 32;
        // The caption is split to fit recipeWidth, and each line is centred and placed one font
        // line height below the last, starting at y 32.
        for (String line : minecraft.field_71466_p.func_78271_c(I18n.func_135052_a(page.captionKey), recipeWidth)) {
            minecraft.field_71466_p.func_78276_b(line,
                (recipeWidth - minecraft.field_71466_p.func_78256_a(line)) / 2, y, 0x808080);
            y += minecraft.field_71466_p.field_78288_b;
        }
    }

    // Holding shift freezes the cycle on the current target.
    private void advanceCycle(long now, boolean paused) {
        // Elapsed time is added to the phase and then wrapped. For example, a phase of 2.5 s plus
        // 0.7 s gives 3.2 s mod 3 s = 0.2 s, so targetIndex becomes 0. While paused the phase
        // stays put but lastDrawNanos still moves, so releasing shift causes no jump.
        if (!paused)
            phaseNanos = (phaseNanos + now - lastDrawNanos) % (targets.length * CYCLE_NANOS);
        lastDrawNanos = now;
        targetIndex = (int) (phaseNanos / CYCLE_NANOS);
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // On the damage page, the left face shows the current target and the right face the damage amount.
        if (page != Page.DAMAGE || mouseY < 8 || mouseY >= 26)
            return Collections.emptyList();
        // Columns 18 to 35 and 124 to 141 are the 18-pixel boxes around the faces drawn at 19,9
        // and 125,9, and rows 8 to 25 were already checked above.
        if (mouseX >= 18 && mouseX < 36)
            return Arrays.asList(I18n.func_135052_a("jei.capnsbeeaddon.medical.target"),
                TextFormatting.RED + I18n.func_135052_a(TARGET_KEYS[targetIndex]));
        if (mouseX >= 124 && mouseX < 142)
            return Collections.singletonList(I18n.func_135052_a("jei.capnsbeeaddon.electrician.amount"));
        return Collections.emptyList();
    }

    /**
     * A plain face with no overlay, so the drawn box is the same as the cropped region.
     */
    private static Face face(IGuiHelper helper, String texture, int textureHeight, int u, int v, int width, int cropHeight) {
        return new Face(texture(helper, texture, textureHeight, u, v, width, cropHeight), null, 0, 0, width, cropHeight);
    }

    // Villager-style face with the nose drawn on top.
    private static Face villagerFace(IGuiHelper helper, String texture, int textureHeight) {
        // The 8 by 10 head region plus a 2 by 4 nose placed at 3,7 reaches row 11, so the box is 8
        // by 11 to keep the nose inside the scaled area.
        return new Face(texture(helper, texture, textureHeight, 8, 8, 8, 10),
            texture(helper, texture, textureHeight, 26, 2, 2, 4), 3, 7, 8, 11);
    }

    private static IDrawable texture(IGuiHelper helper, String texture, int textureHeight, int u, int v, int width, int cropHeight) {
        // The path is resolved under textures/entity in the minecraft namespace. The texture width
        // is always 64 and only the height varies, taking the values 32, 64 or 128.
        return helper.drawableBuilder(new ResourceLocation("minecraft", "textures/entity/" + texture + ".png"),
            u, v, width, cropHeight).setTextureSize(64, textureHeight).build();
    }

    /**
     * A cropped base drawable with an optional detail overlay drawn at detailX, detailY in the
     * base's pixel space; width and height give the box that draw fits into 16 pixels.
     */
    private static final class Face {
        private final IDrawable base;
        @Nullable private final IDrawable detail;
        private final int detailX, detailY, width, height;

        private Face(IDrawable base, @Nullable IDrawable detail, int detailX, int detailY, int width, int height) {
            this.base = base;
            this.detail = detail;
            this.detailX = detailX;
            this.detailY = detailY;
            this.width = width;
            this.height = height;
        }

        private void draw(Minecraft minecraft, int x, int y, boolean hurt) {
            // Preserve rectangular Minecraft skin proportions instead of stretching cropped faces.
            float scale = 16.0F / Math.max(width, height);
            GlStateManager.func_179140_f();
            // When hurt, the colour keeps red at full and lowers green and blue to 0.4, which
            // gives the face a red tint.
            GlStateManager.func_179131_c(1, hurt ? 0.4F : 1, hurt ? 0.4F : 1, 1);
            GlStateManager.func_179094_E();
            try {
                // Centres the scaled box in the 16-pixel slot. For the 8 by 11 villager box the
                // scale is 16/11, about 1.45, so x is offset by (16 − 11.6)/2, about 2.2, and y by
                // 0.
                GlStateManager.func_179109_b(x + (16.0F - width * scale) / 2.0F,
                    y + (16.0F - height * scale) / 2.0F, 0);
                GlStateManager.func_179152_a(scale, scale, 1);
                base.draw(minecraft);
                // The detail is drawn after scaling, so its offsets are in source-texture pixels
                // and scale along with the base.
                if (detail != null) detail.draw(minecraft, detailX, detailY);
            } finally {
                // This runs even if a draw throws, restoring the matrix and the white colour so
                // the hurt tint never carries into later rendering.
                GlStateManager.func_179121_F();
                GlStateManager.func_179131_c(1, 1, 1, 1);
            }
        }
    }
}
