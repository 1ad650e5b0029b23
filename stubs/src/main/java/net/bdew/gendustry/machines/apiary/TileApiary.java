// Stand-in for Gendustry's net.bdew.gendustry.machines.apiary.TileApiary: the Industrial Apiary's tile.
package net.bdew.gendustry.machines.apiary;

import forestry.apiculture.tiles.TileBeeHousingBase;

import java.util.Arrays;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;
import net.bdew.lib.covers.ItemCover;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * Holds a queen like a Forestry bee housing; its upgrades add modifiers. Its server tick is a closure, a class of
 * its own: it reads the redstone signal, lets the queen work as the redstone mode allows, and ticks the covers on
 * its faces.
 */
public class TileApiary extends TileBeeHousingBase implements IIndustrialApiary {
    /** When the apiary works: always, with a signal, without one, or never. */
    public enum RSMode {
        ALWAYS, RS_ON, RS_OFF, NEVER
    }

    private RSMode rsMode = RSMode.ALWAYS;
    private final ItemStack[] covers = new ItemStack[EnumFacing.values().length];
    private final Runnable serverTick = new Runnable() {
        @Override
        public void run() {
            boolean powered = func_145831_w().func_175640_z(func_174877_v());
            boolean allowed = rsMode == RSMode.ALWAYS || rsMode == RSMode.RS_ON && powered || rsMode == RSMode.RS_OFF && !powered;
            if (allowed && getBeekeepingLogic().canWork()) {
                getBeekeepingLogic().doWork();
            }
            tickCovers();
        }
    };

    public TileApiary() {
        Arrays.fill(covers, ItemStack.field_190927_a);
    }

    public void setRsMode(RSMode rsMode) {
        this.rsMode = rsMode;
    }

    public ItemStack getCover(EnumFacing side) {
        return covers[side.ordinal()];
    }

    public void setCover(EnumFacing side, ItemStack cover) {
        covers[side.ordinal()] = cover;
    }

    /** Walks the six faces and ticks each cover. */
    public void tickCovers() {
        for (EnumFacing side : EnumFacing.values()) {
            ItemStack cover = getCover(side);
            if (cover.func_77973_b() instanceof ItemCover) {
                ((ItemCover) cover.func_77973_b()).tickCover(this, side, cover);
            }
        }
    }

    @Override
    public void func_73660_a() {
        World world = func_145831_w();
        if (world != null && !world.field_72995_K) {
            serverTick.run();
        }
    }
}
