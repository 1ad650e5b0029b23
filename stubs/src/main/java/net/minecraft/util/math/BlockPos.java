// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos: only the members the add-on calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i source) {
        this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
    }

    public BlockPos func_177984_a() {
        return func_177972_a(EnumFacing.UP);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177967_a(facing, 1);
    }

    /**
     * On a MutableBlockPos with n of 0 this returns the mutable position itself, unlike Minecraft,
     * whose MutableBlockPos returns an immutable copy, so a later move here also moves the result.
     */
    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return n == 0 ? this : new BlockPos(func_177958_n() + facing.func_82601_c() * n,
                func_177956_o() + facing.func_96559_d() * n, func_177952_p() + facing.func_82599_e() * n);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        protected int field_177997_b;
        protected int field_177998_c;
        protected int field_177996_d;

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
        }

        @Override
        public int func_177958_n() {
            return field_177997_b;
        }

        @Override
        public int func_177956_o() {
            return field_177998_c;
        }

        @Override
        public int func_177952_p() {
            return field_177996_d;
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
            return this;
        }

        public MutableBlockPos func_189533_g(Vec3i vec) {
            return func_181079_c(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
        }

        public MutableBlockPos func_189536_c(EnumFacing facing) {
            return func_181079_c(field_177997_b + facing.func_82601_c(), field_177998_c + facing.func_96559_d(),
                    field_177996_d + facing.func_82599_e());
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
