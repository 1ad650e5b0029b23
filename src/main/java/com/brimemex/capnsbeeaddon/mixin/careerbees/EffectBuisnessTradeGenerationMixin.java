/*
 * Mixin into EffectBuisness covering two behaviours for the INSTANCE and JUNK effects. After
 * getTrades returns, excluded trades are removed from the returned list in place. The helper field
 * remembers the last list filtered, so a repeatedly returned list is filtered only once. Inside
 * performEffect, the extractItem call is rerouted so the JUNK effect only sees emerald stacks.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.brimemex.capnsbeeaddon.compat.careerbees.TradingBeeTradeExclusions;
import com.rwtema.careerbees.effects.EffectBuisness;

import java.util.ArrayList;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EffectBuisness.class, remap = false)
public abstract class EffectBuisnessTradeGenerationMixin {

    /**
     * Per-instance reference to the last list already filtered. Any new list instance triggers a
     * fresh filter.
     */
    @Unique
    private ArrayList<EntityVillager.ITradeList> capnsbeeaddon$filteredTrades;

    // Removes excluded trades from the returned trade list, filtering each list
    // instance only once.
    @Inject(method = "getTrades()Ljava/util/ArrayList;", at = @At("RETURN"), require = 1)
    private void capnsbeeaddon$skipExcludedTrades(CallbackInfoReturnable<ArrayList<EntityVillager.ITradeList>> cir) {
        // Every other instance keeps its trade list unchanged.
        if ((Object) this != EffectBuisness.INSTANCE && (Object) this != EffectBuisness.JUNK) {
            return;
        }
        ArrayList<EntityVillager.ITradeList> trades = cir.getReturnValue();
        // The comparison is by reference. Because removeIf changes the returned list itself,
        // callers holding that list see the filtered contents.
        if (trades != capnsbeeaddon$filteredTrades) {
            trades.removeIf(TradingBeeTradeExclusions::isExcluded);
            capnsbeeaddon$filteredTrades = trades;
        }
    }

    // For the Junk Seller, any extracted stack that is not emeralds is reported
    // as empty.
    @Redirect(method = "performEffect", at = @At(value = "INVOKE",
            target = "Lnet/minecraftforge/items/IItemHandler;extractItem(IIZ)Lnet/minecraft/item/ItemStack;", remap = false), require = 1, allow = 1)
    private ItemStack capnsbeeaddon$onlyJunkSellerEmeralds(IItemHandler handler, int slot, int amount,
                                                           boolean simulate) {
        // The extraction always runs with the caller's arguments. Only the value handed back to
        // performEffect changes.
        ItemStack extracted = handler.extractItem(slot, amount, simulate);
        return (Object) this == EffectBuisness.JUNK && extracted.func_77973_b() != Items.field_151166_bC
                ? ItemStack.field_190927_a : extracted;
    }
}
