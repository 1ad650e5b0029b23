// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.ChunkProviderClient: the chunks the server sent.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderClient implements IChunkProvider {
    private final Map<Long, Chunk> field_73236_b = new HashMap<Long, Chunk>();
    private final World field_73235_d;

    public ChunkProviderClient(World world) {
        this.field_73235_d = world;
    }

    public Chunk func_73158_c(int x, int z) {
        Chunk chunk = new Chunk(field_73235_d, x, z);
        field_73236_b.put(ChunkPos.func_77272_a(x, z), chunk);
        chunk.func_76631_c();
        return chunk;
    }

    @Nullable
    @Override
    public Chunk func_186026_b(int x, int z) {
        return field_73236_b.get(ChunkPos.func_77272_a(x, z));
    }

    /** The loaded chunk, or an empty one that keeps nothing. */
    @Override
    public Chunk func_186025_d(int x, int z) {
        Chunk chunk = func_186026_b(x, z);
        // The game returns one shared EmptyChunk, which ignores block changes; this returns a
        // fresh ordinary Chunk on each call.
        return chunk != null ? chunk : new Chunk(field_73235_d, x, z);
    }

    @Override
    public boolean func_73156_b() {
        return false;
    }
}
