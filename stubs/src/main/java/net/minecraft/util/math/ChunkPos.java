// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.ChunkPos: a chunk's coordinates.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public static long func_77272_a(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChunkPos && field_77276_a == ((ChunkPos) other).field_77276_a
                && field_77275_b == ((ChunkPos) other).field_77275_b;
    }

    @Override
    public int hashCode() {
        // Hashes as 31 * x + z, unlike Minecraft, which mixes the two coordinates with other
        // constants.
        return 31 * field_77276_a + field_77275_b;
    }

    @Override
    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}
