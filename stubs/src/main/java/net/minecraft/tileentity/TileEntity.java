// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity: only the members the add-on calls.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos.func_185334_h();
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        this.field_145846_f = true;
    }

    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** Forge: whether the tile offers the capability on that side; none by default. */
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Always false here; Forge's tile also answers for capabilities attached to it through
        // AttachCapabilitiesEvent.
        return false;
    }

    /** Forge: the tile's handler for the capability on that side; none by default. */
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return null;
    }
}
