// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectHoneyGlaze: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;

import javax.annotation.Nullable;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Chef: glazes food with honey, one step per application, up to one step per point of hunger the food
 * restores. The progress is kept in the stack's tag under BEE_FOOD_EFFECTS.glazing (current, max).
 */
public class EffectHoneyGlaze extends EffectItemModification {
    public static final EffectHoneyGlaze INSTANCE = new EffectHoneyGlaze();

    private EffectHoneyGlaze() {
        super("chef", 60);
    }

    @Override
    public boolean acceptItemStack(ItemStack stack) {
        if (!(stack.func_77973_b() instanceof ItemFood) || maxGlazing(stack) <= 0) {
            return false;
        }
        NBTTagCompound glazing = glazing(stack);
        return glazing == null || glazing.func_74760_g("current") < glazing.func_74760_g("max");
    }

    @Nullable
    @Override
    public ItemStack modifyStack(@Nullable IBeeGenome genome, ItemStack stack, @Nullable IBeeHousing housing) {
        if (!acceptItemStack(stack)) {
            return null;
        }
        ItemStack glazed = stack.func_77946_l();
        NBTTagCompound tag = glazed.func_77942_o() ? glazed.func_77978_p() : new NBTTagCompound();
        NBTTagCompound effects = tag.func_74775_l("BEE_FOOD_EFFECTS");
        NBTTagCompound glazing = effects.func_74775_l("glazing");
        float max = maxGlazing(stack);
        glazing.func_74776_a("max", max);
        glazing.func_74776_a("current", Math.min(max, glazing.func_74760_g("current") + 1f));
        effects.func_74782_a("glazing", glazing);
        tag.func_74782_a("BEE_FOOD_EFFECTS", effects);
        glazed.func_77982_d(tag);
        return glazed;
    }

    private static float maxGlazing(ItemStack stack) {
        return ((ItemFood) stack.func_77973_b()).func_150905_g(stack);
    }

    @Nullable
    private static NBTTagCompound glazing(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null || !tag.func_74775_l("BEE_FOOD_EFFECTS").func_74764_b("glazing")
                ? null : tag.func_74775_l("BEE_FOOD_EFFECTS").func_74775_l("glazing");
    }
}
