/*
 * Presents one of two helper bees as a JEI recipe: the Yente princess or the Student drone. Kind
 * builds the category uid and the title, description and requirement translation keys from a
 * suffix, and pairs each helper with a CareerBees species and a Forestry bee type. The constructor
 * resolves the species allele once and builds an example stack; getInput returns that stack and
 * acceptsInput matches against the same allele. drawInfo writes the wrapped description, and
 * getTooltipStrings adds hover text for Student only.
 */
package com.brimemex.capnsbeeaddon.compat.jei.AttachedBee;

import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;
import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IAlleleBeeSpecies;
import forestry.api.apiculture.IBee;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * Helper bee displayed by {@link AttachedBeeRecipeCategory}.
 */
public final class AttachedBeeRecipe implements BeeEffectRecipe {
    public enum Kind {
        YENTE("yente", CareerBeeSpecies.YENTE, EnumBeeType.PRINCESS, "princess"),
        STUDENT("student", CareerBeeSpecies.STUDENT, EnumBeeType.DRONE, "drone");

        public final String uid;
        public final String titleKey;
        public final String descriptionKey;
        public final String requirementKey;
        private final CareerBeeEntry species;
        private final EnumBeeType beeType;

        Kind(String idSuffix, CareerBeeEntry species, EnumBeeType beeType, String requirementSuffix) {
            // For YENTE this gives uid capnsbeeaddon.yente_bee, title key
            // jei.capnsbeeaddon.yente.title and requirement key
            // jei.capnsbeeaddon.attached.princess.
            this.uid = "capnsbeeaddon." + idSuffix + "_bee";
            this.titleKey = "jei.capnsbeeaddon." + idSuffix + ".title";
            this.descriptionKey = "jei.capnsbeeaddon." + idSuffix + ".description";
            this.requirementKey = "jei.capnsbeeaddon.attached." + requirementSuffix;
            this.species = species;
            this.beeType = beeType;
        }
    }

    private final Kind kind;
    private final IAlleleBeeSpecies species;
    private final ItemStack bee;

    public AttachedBeeRecipe(Kind kind) {
        this.kind = kind;
        // The allele is resolved here once and kept, because acceptsInput compares species by
        // identity against this exact object.
        species = kind.species.get();
        bee = BeeManager.beeRoot.getMemberStack(species, kind.beeType);
        // Construction fails if the bee root yields a stack for which func_190926_b is true, so no
        // recipe exists without a displayable bee.
        if (bee.func_190926_b()) {
            throw new IllegalArgumentException("Missing " + kind + " helper bee");
        }
    }

    public Kind getKind() {
        return kind;
    }

    @Override
    public ItemStack getInput() {
        return bee.func_77946_l();
    }

    @Override
    public boolean acceptsInput(ItemStack stack) {
        // The bee type must equal the kind's type, so a Yente drone or a Student princess is
        // rejected even when its species is right.
        if (stack.func_190926_b() || BeeManager.beeRoot.getType(stack) != kind.beeType) {
            return false;
        }
        IBee individual = BeeManager.beeRoot.getMember(stack);
        // A null member, or a primary species other than the stored allele, gives false.
        return individual != null && individual.getGenome().getPrimary() == species;
    }

    public void getIngredients(IIngredients ingredients) {
        // The category draws the bee and apiary examples itself.
    }

    @Override
    public void setRecipe(IRecipeLayout layout, IIngredients ingredients) {
        layout.getItemStacks().set(ingredients);
    }

    public void drawInfo(Minecraft minecraft, int width, int height, int mouseX, int mouseY) {
        int y = 32;
        // Wraps the translated description to the full width and centres each line, starting at y
        // 32 and moving down one font line height per line.
        for (String line : minecraft.field_71466_p.func_78271_c(I18n.func_135052_a(kind.descriptionKey), width)) {
            minecraft.field_71466_p.func_78276_b(
                    line,
                    (width - minecraft.field_71466_p.func_78256_a(line)) / 2,
                    y,
                    0x808080
            );
            y += minecraft.field_71466_p.field_78288_b;
        }
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // Only non-Yente kinds, which here means Student, return these four lines, and only while
        // the mouse is inside the 160-by-20 band from y 30 to y 49.
        if (kind != Kind.YENTE && mouseX >= 0 && mouseX < 160 && mouseY >= 30 && mouseY < 50) {
            return Arrays.asList(
                    I18n.func_135052_a("jei.capnsbeeaddon.student.flowers"),
                    I18n.func_135052_a("jei.capnsbeeaddon.student.queen"),
                    I18n.func_135052_a("jei.capnsbeeaddon.student.drone"),
                    I18n.func_135052_a("jei.capnsbeeaddon.student.space"));
        }
        return Collections.emptyList();
    }
}
