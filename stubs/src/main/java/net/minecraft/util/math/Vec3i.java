// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3i: only the members the add-on calls.
package net.minecraft.util.math;

/**
 * Unlike the game's Vec3i, which implements Comparable<Vec3i>, this stub implements no interface,
 * so its instances cannot be sorted by natural order.
 */
public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vec3i)) {
            return false;
        }
        Vec3i vec = (Vec3i) other;
        return func_177958_n() == vec.func_177958_n() && func_177956_o() == vec.func_177956_o()
                && func_177952_p() == vec.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public String toString() {
        return "Vec3i{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
    }
}
