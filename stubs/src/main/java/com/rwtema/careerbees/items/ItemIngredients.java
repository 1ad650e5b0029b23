// Stand-in for Career Bees's com.rwtema.careerbees.items.ItemIngredients: only the members the add-on calls.
package com.rwtema.careerbees.items;

import com.rwtema.careerbees.BeeMod;

import java.util.Locale;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** careerbees:ingredients, one metadata per ingredient. */
public class ItemIngredients extends Item {
    public ItemIngredients() {
        func_77627_a(true);
        func_77655_b("careerbees.ingredients");
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        for (IngredientType type : IngredientType.values()) {
            if (type.meta == stack.func_77960_j()) {
                return "item.careerbees.ingredients." + type.name().toLowerCase(Locale.ENGLISH);
            }
        }
        return "item.careerbees.ingredients";
    }

    public enum IngredientType {
        BARK(0), REPORT(1), INGOTHONEYCOLM(2), NUGGETHONEYCOLM(3), TRIQUETRA(13);

        public final int meta;

        IngredientType(int meta) {
            this.meta = meta;
        }

        /** A stack of one, or empty before Career Bees has registered its items. */
        public ItemStack get() {
            return BeeMod.instance == null || BeeMod.instance.itemIngredients == null ? ItemStack.field_190927_a
                    : new ItemStack(BeeMod.instance.itemIngredients, 1, meta);
        }
    }
}
