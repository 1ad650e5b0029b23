// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB: only the members the add-on calls.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
        this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(),
                pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
    }

    /** Grows by the given amounts on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z,
                field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public boolean func_72326_a(AxisAlignedBB other) {
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
                && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
                && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AxisAlignedBB)) {
            return false;
        }
        AxisAlignedBB box = (AxisAlignedBB) other;
        return Double.compare(box.field_72340_a, field_72340_a) == 0 && Double.compare(box.field_72338_b, field_72338_b) == 0
                && Double.compare(box.field_72339_c, field_72339_c) == 0 && Double.compare(box.field_72336_d, field_72336_d) == 0
                && Double.compare(box.field_72337_e, field_72337_e) == 0 && Double.compare(box.field_72334_f, field_72334_f) == 0;
    }

    @Override
    public int hashCode() {
        // Boxes that are equal still hash alike, but the number differs from Minecraft's.
        // Arrays.hashCode starts from 1, while Minecraft starts from the minX bit hash, so each
        // result is off by 31 to the sixth power.
        return java.util.Arrays.hashCode(new double[]{field_72340_a, field_72338_b, field_72339_c,
                field_72336_d, field_72337_e, field_72334_f});
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
                + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
