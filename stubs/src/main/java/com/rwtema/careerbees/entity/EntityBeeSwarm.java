// Stand-in for Career Bees's com.rwtema.careerbees.entity.EntityBeeSwarm: only the members the add-on calls.
package com.rwtema.careerbees.entity;

import com.rwtema.careerbees.effects.EffectItemModification;
import com.rwtema.careerbees.effects.ISpecialBeeEffect;

import forestry.api.apiculture.IBeeGenome;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The swarm the bee gun fires: it carries its bee's effect to the dropped items around it and to the
 * block it hit, then disperses.
 */
public class EntityBeeSwarm extends Entity {
    /** Ticks a swarm stays. */
    public static final int LIFETIME = 100;

    private ISpecialBeeEffect effect;
    private IBeeGenome genome;
    @Nullable
    private BlockPos target;
    @Nullable
    private EnumFacing side;
    private boolean handled;
    private int age;

    public EntityBeeSwarm(World world) {
        super(world);
    }

    public EntityBeeSwarm(World world, double x, double y, double z, ISpecialBeeEffect effect, IBeeGenome genome,
                          @Nullable BlockPos target, @Nullable EnumFacing side) {
        this(world);
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        this.effect = effect;
        this.genome = genome;
        this.target = target;
        this.side = side;
    }

    public ISpecialBeeEffect getEffect() {
        return effect;
    }

    @Override
    public void func_70071_h_() {
        World world = field_70170_p;
        if (world.field_72995_K || field_70128_L || effect == null) {
            return;
        }
        if (effect instanceof EffectItemModification) {
            EffectItemModification modification = (EffectItemModification) effect;
            AxisAlignedBB reach = new AxisAlignedBB(field_70165_t - 1, field_70163_u - 1, field_70161_v - 1,
                    field_70165_t + 1, field_70163_u + 1, field_70161_v + 1);
            for (EntityItem item : world.func_72872_a(EntityItem.class, reach)) {
                ItemStack stack = item.func_92059_d();
                if (!item.field_70128_L && !stack.func_190926_b() && modification.acceptItemStack(stack)) {
                    ItemStack result = modification.modifyStack(genome, stack.func_77946_l(), null);
                    if (result != null) {
                        item.func_92058_a(result);
                    }
                }
            }
        }
        if (target != null && effect.canHandleBlock(world, target, genome, side)) {
            if (!handled) {
                handled = effect.handleBlock(world, target, side, genome, null);
            }
            effect.processingTick(world, target, genome, null, side);
        }
        if (++age >= LIFETIME) {
            func_70106_y();
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        age = compound.func_74762_e("Age");
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Age", age);
    }
}
