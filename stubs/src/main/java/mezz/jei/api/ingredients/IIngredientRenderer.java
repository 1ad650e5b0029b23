// Stand-in for JEI 4's mezz.jei.api.ingredients.IIngredientRenderer: only the members the add-on calls.
package mezz.jei.api.ingredients;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.util.ITooltipFlag;

public interface IIngredientRenderer<T> {
    void render(Minecraft minecraft, int xPosition, int yPosition, @Nullable T ingredient);

    /** A renderer that does not give its own tooltip gives no lines (a lambda renderer, for example). */
    default List<String> getTooltip(Minecraft minecraft, T ingredient, ITooltipFlag tooltipFlag) {
        // JEI itself declares getTooltip without a body, so each renderer there must supply one.
        return new ArrayList<>();
    }

    default FontRenderer getFontRenderer(Minecraft minecraft, T ingredient) {
        return minecraft.field_71466_p;
    }
}
