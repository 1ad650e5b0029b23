// Stand-in for Career Bees's com.rwtema.careerbees.tooltip.TooltipHandler: only the members the add-on calls.
package com.rwtema.careerbees.tooltip;

import com.rwtema.careerbees.effects.EffectBase;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.genetics.IAllele;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.event.GuiScreenEvent;

/** Draws the description of a career effect next to the mouse when the analyzer shows that effect. */
public class TooltipHandler {

    public void addTooltip(GuiScreenEvent.DrawScreenEvent.Post event, GuiContainer gui, IAllele allele, IBeeGenome genome) {
        if (!(allele instanceof EffectBase)) {
            return;
        }
        EffectBase effect = (EffectBase) allele;
        List<String> lines = new ArrayList<>();
        String name = I18n.func_135052_a(effect.getUnlocalizedName());
        lines.add(I18n.func_135052_a("careerbees.tooltip.effect", name));
        lines.add(I18n.func_135052_a(effect.getUnlocalizedName() + ".desc", effect.getDescriptionArgs(genome)));
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        int y = event.getMouseY() + 12;
        for (String line : lines) {
            font.func_78276_b(line, event.getMouseX() + 12, y, 0xFFFFFF);
            y += font.field_78288_b;
        }
    }
}
