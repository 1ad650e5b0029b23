// Stand-in for Gendustry's net.bdew.gendustry.machines.apiary.TileApiary: the Industrial Apiary's tile.
package net.bdew.gendustry.machines.apiary;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.DefaultBeeModifier;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.ArrayList;
import java.util.List;

import net.bdew.gendustry.api.blocks.IIndustrialApiary;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Holds a queen like a Forestry apiary; its upgrades add modifiers. */
public class TileApiary extends TileEntity implements IIndustrialApiary, ITickable {
    private final forestry.apiculture.tiles.TileApiary.Inventory inventory = new forestry.apiculture.tiles.TileApiary.Inventory();
    private final List<IBeeModifier> modifiers = new ArrayList<>();
    private IEffectData effectData;

    public TileApiary() {
        modifiers.add(new DefaultBeeModifier());
    }

    @Override
    public IBeeHousingInventory getBeeInventory() {
        return inventory;
    }

    @Override
    public List<IBeeModifier> getBeeModifiers() {
        return modifiers;
    }

    @Override
    public World getWorldObj() {
        return func_145831_w();
    }

    @Override
    public BlockPos getCoordinates() {
        return func_174877_v();
    }

    @Override
    public void func_73660_a() {
        World world = func_145831_w();
        if (world != null && !world.field_72995_K && BeeManager.beeRoot.isMember(inventory.getQueen(), EnumBeeType.QUEEN)) {
            IBee queen = BeeManager.beeRoot.getMember(inventory.getQueen());
            if (queen != null && queen.isAlive()) {
                effectData = queen.getGenome().getEffect().doEffect(queen.getGenome(), effectData, this);
            }
        }
    }
}
