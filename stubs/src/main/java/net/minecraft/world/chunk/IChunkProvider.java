// Stand-in for Minecraft 1.12.2's net.minecraft.world.chunk.IChunkProvider: a world's chunks.
package net.minecraft.world.chunk;

import javax.annotation.Nullable;

public interface IChunkProvider {
    /** The chunk if it is loaded, else null. */
    @Nullable
    Chunk func_186026_b(int x, int z);

    /** The chunk, loading or making it when needed. */
    Chunk func_186025_d(int x, int z);

    boolean func_73156_b();
}
