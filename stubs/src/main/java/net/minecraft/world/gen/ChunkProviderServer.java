// Stand-in for Minecraft 1.12.2's net.minecraft.world.gen.ChunkProviderServer: the server world's chunks. An unloaded
// chunk is kept as it was (the game saves it to disk) and comes back when it is loaded again.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    private final Set<Long> field_73248_b = new LinkedHashSet<Long>();
    private final Map<Long, Chunk> field_73244_f = new LinkedHashMap<Long, Chunk>();
    private final Map<Long, Chunk> saved = new HashMap<Long, Chunk>();
    public final WorldServer field_73251_h;

    public ChunkProviderServer(WorldServer world) {
        this.field_73251_h = world;
    }

    public void func_189549_a(Chunk chunk) {
        // Every chunk is queued, unlike Minecraft, which first asks the world provider's
        // canDropChunk and so keeps spawn chunks.
        field_73248_b.add(ChunkPos.func_77272_a(chunk.field_76635_g, chunk.field_76647_h));
    }

    @Nullable
    @Override
    public Chunk func_186026_b(int x, int z) {
        long key = ChunkPos.func_77272_a(x, z);
        field_73248_b.remove(key);
        return field_73244_f.get(key);
    }

    public boolean func_73149_a(int x, int z) {
        return field_73244_f.containsKey(ChunkPos.func_77272_a(x, z));
    }

    /** Loads a chunk that exists; null for one never made. */
    @Nullable
    public Chunk func_186028_c(int x, int z) {
        Chunk chunk = func_186026_b(x, z);
        if (chunk == null) {
            chunk = saved.remove(ChunkPos.func_77272_a(x, z));
            if (chunk != null) {
                field_73244_f.put(ChunkPos.func_77272_a(x, z), chunk);
                chunk.func_76631_c();
            }
        }
        return chunk;
    }

    @Override
    public Chunk func_186025_d(int x, int z) {
        Chunk chunk = func_186028_c(x, z);
        if (chunk == null) {
            chunk = new Chunk(field_73251_h, x, z);
            field_73244_f.put(ChunkPos.func_77272_a(x, z), chunk);
            chunk.func_76631_c();
        }
        return chunk;
    }

    /** Unloads the chunks queued for unloading. */
    @Override
    public boolean func_73156_b() {
        // All queued chunks go in one call, unlike Minecraft, which unloads at most 100 per tick.
        for (Long key : field_73248_b) {
            Chunk chunk = field_73244_f.remove(key);
            if (chunk != null) {
                chunk.func_76623_d();
                saved.put(key, chunk);
            }
        }
        field_73248_b.clear();
        return false;
    }
}
