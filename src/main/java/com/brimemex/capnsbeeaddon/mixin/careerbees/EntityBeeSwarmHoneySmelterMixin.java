/*
 * Mixin into EntityBeeSwarm that wraps the setItem call in onUpdate for the honey-smelter effect
 * only. Any other effect runs setItem as before. When one item of a larger stack is turned into a
 * honey ingot, a new item entity carrying the ingot is spawned beside it. The source entity keeps
 * its input stack, shrunk by one.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.rwtema.careerbees.BeeMod;
import com.rwtema.careerbees.effects.EffectHoneyCombIngotConvert;
import com.rwtema.careerbees.effects.ISpecialBeeEffect;
import com.rwtema.careerbees.entity.EntityBeeSwarm;
import com.rwtema.careerbees.items.ItemIngredients;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = EntityBeeSwarm.class, remap = false)
public abstract class EntityBeeSwarmHoneySmelterMixin {

    /**
     * Lets the wrapper read which effect this swarm carries.
     */
    @Shadow(remap = false)
    public abstract ISpecialBeeEffect getEffect();

    /**
     * When the honey smelter converts a stacked item, spawn the ingot as a
     * separate item and keep the rest of the input stack instead of replacing it.
     */
    @WrapOperation(method = "onUpdate()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/item/EntityItem;setItem(Lnet/minecraft/item/ItemStack;)V", remap = true),
            remap = true, require = 1, allow = 1)
    private void capnsbeeaddon$preserveHoneySmelterRemainder(EntityItem entityItem, ItemStack convertedStack, Operation<Void> original) {
        // Every other effect calls setItem exactly as the original code does.
        if (this.getEffect() != EffectHoneyCombIngotConvert.INSTANCE) {
            original.call(entityItem, convertedStack);
            return;
        }
        ItemStack input = entityItem.func_92059_d();
        // All conditions must hold: server side, live entity, non-empty input, and a result of
        // exactly one honey ingot of the INGOTHONEYCOLM meta. If any fails, neither setItem nor a
        // spawn happens, so the entity keeps its current stack.
        if (!entityItem.field_70170_p.field_72995_K && !entityItem.field_70128_L && !input.func_190926_b()
                && !convertedStack.func_190926_b() && convertedStack.func_190916_E() == 1
                && convertedStack.func_77973_b() == BeeMod.instance.itemIngredients
                && convertedStack.func_77960_j() == ItemIngredients.IngredientType.INGOTHONEYCOLM.meta) {
            // With a single input item, replacing the stack already gives the right result, so the
            // original call runs.
            if (input.func_190916_E() == 1) {
                original.call(entityItem, convertedStack);
                return;
            }
            // The new entity starts at the same coordinates, then takes the source's saved data
            // with the Item key replaced by the ingot stack.
            EntityItem result = new EntityItem(entityItem.field_70170_p, entityItem.field_70165_t, entityItem.field_70163_u, entityItem.field_70161_v);
            NBTTagCompound nbt = new NBTTagCompound();
            entityItem.func_70014_b(nbt);
            nbt.func_74782_a("Item", convertedStack.func_77955_b(new NBTTagCompound()));
            result.func_70037_a(nbt);
            // Motion and the gravity flag are copied so the ingot moves the same way as the stack
            // it came from.
            result.field_70159_w = entityItem.field_70159_w;
            result.field_70181_x = entityItem.field_70181_x;
            result.field_70179_y = entityItem.field_70179_y;
            result.func_189654_d(entityItem.func_189652_ae());
            // The input is shrunk only when the spawn succeeds. A stack of 5 becomes 4, plus one
            // separate ingot entity. On failure, both stay as they were.
            if (entityItem.field_70170_p.func_72838_d(result)) {
                input.func_190918_g(1);
                entityItem.func_92058_a(input);
            }
        }
    }
}
