// Stand-in for Career Bees's com.rwtema.careerbees.effects.EffectBuisness: only the members the add-on calls.
package com.rwtema.careerbees.effects;

import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import standin.ForestryContent;

/**
 * Business: sells goods from an inventory next to the housing to a villager's trades, for emeralds.
 * Junk Seller: pays emeralds from that inventory for a villager's goods, which come out worn.
 */
public class EffectBuisness extends EffectBase {
    public static final EffectBuisness INSTANCE = new EffectBuisness("buisness");
    public static final EffectBuisness JUNK = new EffectBuisness("junk");

    /** Every villager trade generator, vanilla's and Forestry's careers', gathered on first use. */
    private static ArrayList<EntityVillager.ITradeList> trades;

    private EffectBuisness(String name) {
        super(name, 100);
    }

    public ArrayList<EntityVillager.ITradeList> getTrades() {
        if (trades == null) {
            trades = new ArrayList<>();
            for (EntityVillager.ITradeList[][][] profession : EntityVillager.field_175561_bA) {
                for (EntityVillager.ITradeList[][] career : profession) {
                    for (EntityVillager.ITradeList[] level : career) {
                        Collections.addAll(trades, level);
                    }
                }
            }
            trades.addAll(ForestryContent.VILLAGER_TRADES);
        }
        return trades;
    }

    /** Business takes goods (no emeralds); the Junk Seller pays with emeralds alone. */
    public boolean isValidItemToBuy(ItemStack first, @Nullable ItemStack second) {
        return this == JUNK ? isEmerald(first) && second == null
                : !first.func_190926_b() && !isEmerald(first) && (second == null || !isEmerald(second));
    }

    /** Business sells for emeralds; the Junk Seller buys anything else. */
    public boolean isValidItemToSell(ItemStack output) {
        return !output.func_190926_b() && isEmerald(output) != (this == JUNK);
    }

    /** The goods as the bee hands them out: a Junk Seller's come without enchantments and worn. */
    public ItemStack getStack(Random random, ItemStack stack) {
        ItemStack goods = stack.func_77946_l();
        if (this == JUNK) {
            NBTTagCompound tag = goods.func_77978_p();
            if (tag != null) {
                tag.func_82580_o("ench");
                if (tag.func_82582_d()) {
                    goods.func_77982_d(null);
                }
            }
            if (goods.func_77984_f()) {
                goods.func_77964_b(1 + random.nextInt(goods.func_77958_k() - 1));
            }
        }
        return goods;
    }

    @Override
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos pos, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settings) {
        for (EnumFacing facing : EnumFacing.values()) {
            TileEntity tile = world.func_175625_s(pos.func_177972_a(facing));
            IItemHandler handler = tile == null ? null
                    : tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d());
            if (handler == null) {
                continue;
            }
            // The first stack the bee can take pays: goods for Business, emeralds for the Junk Seller.
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack payment = handler.extractItem(slot, 64, true);
                if (!payment.func_190926_b()) {
                    trade(handler, slot, payment, housing, world, random);
                    return;
                }
            }
        }
    }

    /** Generates the trades of one random generator and makes the first one the payment covers. */
    private void trade(IItemHandler handler, int slot, ItemStack payment, IBeeHousing housing, World world, Random random) {
        ArrayList<EntityVillager.ITradeList> generators = getTrades();
        if (generators.isEmpty()) {
            return;
        }
        MerchantRecipeList offers = new MerchantRecipeList();
        generators.get(random.nextInt(generators.size())).func_190888_a(new EntityVillager(world), offers, random);
        for (MerchantRecipe offer : offers) {
            ItemStack first = offer.func_77394_a();
            ItemStack second = offer.func_77396_b();
            ItemStack output = offer.func_77397_d();
            boolean covered = payment.func_190916_E() >= first.func_190916_E()
                    && (this == JUNK || ItemHandlerHelper.canItemStacksStack(payment, first));
            if (!covered || !second.func_190926_b() || !isValidItemToBuy(first, null) || !isValidItemToSell(output)) {
                continue;
            }
            handler.extractItem(slot, first.func_190916_E(), false);
            // The bee keeps a cut: 4 goods pay 2 or 3.
            int count = output.func_190916_E();
            ItemStack goods = getStack(random, output);
            goods.func_190920_e(count > 1 ? count - 1 - random.nextInt(count / 2) : 1);
            for (int i = 0; i < handler.getSlots() && !goods.func_190926_b(); i++) {
                goods = handler.insertItem(i, goods, false);
            }
            housing.getBeeInventory().addProduct(goods, false);
            return;
        }
    }

    private static boolean isEmerald(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151166_bC;
    }
}
