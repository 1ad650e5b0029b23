// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing: only the members the add-on calls.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(1, 0, -1, 0, "down"),
    UP(0, 0, 1, 0, "up"),
    NORTH(3, 0, 0, -1, "north"),
    SOUTH(2, 0, 0, 1, "south"),
    WEST(5, -1, 0, 0, "west"),
    EAST(4, 1, 0, 0, "east");

    /** All six, in index order: D, U, N, S, W, E. */
    public static final EnumFacing[] field_82609_l = values();

    private final int opposite;
    private final int x;
    private final int y;
    private final int z;
    private final String name;

    EnumFacing(int opposite, int x, int y, int z, String name) {
        this.opposite = opposite;
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    @Override
    public String toString() {
        return name;
    }
}
