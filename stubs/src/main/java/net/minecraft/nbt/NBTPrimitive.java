// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive: the numeric tags (type ids 1 to 6: byte,
// short, int, long, float, double), which the game keeps in one class each (NBTTagByte ... NBTTagDouble).
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {
    private final byte type;
    private final Number data;

    NBTPrimitive(int type, Number data) {
        this.type = (byte) type;
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return type;
    }

    @Override
    public NBTPrimitive func_74737_b() {
        return new NBTPrimitive(type, data);
    }

    public long func_150291_c() {
        return data.longValue();
    }

    /**
     * Float and double values are truncated here, while the game's float and double tags floor
     * them (-1.5 gives -1 here, -2 there).
     */
    public int func_150287_d() {
        return data.intValue();
    }

    public short func_150289_e() {
        return data.shortValue();
    }

    public byte func_150290_f() {
        return data.byteValue();
    }

    public double func_150286_g() {
        return data.doubleValue();
    }

    public float func_150288_h() {
        return data.floatValue();
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && data.equals(((NBTPrimitive) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ data.hashCode();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
