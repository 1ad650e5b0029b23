// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble: a double tag (type id 6).
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    @Override
    public long func_150291_c() {
        return (long) data;
    }

    @Override
    public int func_150287_d() {
        return net.minecraft.util.math.MathHelper.func_76128_c(data);
    }

    @Override
    public short func_150289_e() {
        return (short) (net.minecraft.util.math.MathHelper.func_76128_c(data) & 65535);
    }

    @Override
    public byte func_150290_f() {
        return (byte) (net.minecraft.util.math.MathHelper.func_76128_c(data) & 255);
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public float func_150288_h() {
        return (float) data;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && data == ((NBTTagDouble) other).data;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
