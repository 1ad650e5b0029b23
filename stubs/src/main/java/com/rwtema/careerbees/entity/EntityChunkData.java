// Stand-in for Career Bees's com.rwtema.careerbees.entity.EntityChunkData: only the members the add-on calls.
package com.rwtema.careerbees.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

/** The chunk-root entity that keeps Career Bees' per-chunk data, one module per manager. */
public class EntityChunkData extends Entity {
    /** Every manager by id. */
    public static final HashMap<String, ChunkDataModuleManager<?>> managers = new HashMap<>();
    /** Housing positions with the helper princess (Yente) or drone (Student) attached to them. */
    public static final ChunkDataModuleManager<HashMap<BlockPos, ItemStack>> BEE_YENTE =
            new ChunkDataModuleManager<>("bee_yente", HashMap::new);
    public static final ChunkDataModuleManager<HashMap<BlockPos, ItemStack>> BEE_STUDENT =
            new ChunkDataModuleManager<>("bee_student", HashMap::new);

    private static final Map<Chunk, EntityChunkData> CHUNK_ENTITIES = new WeakHashMap<>();

    /** Each manager's data in this chunk. */
    public final HashMap<ChunkDataModuleManager<?>, Object> objectHashMap = new HashMap<>();

    public EntityChunkData(World world) {
        super(world);
    }

    /** The chunk's data entity, or null when the chunk has none yet. */
    @Nullable
    public static EntityChunkData getChunkDataEntity(Chunk chunk) {
        return CHUNK_ENTITIES.get(chunk);
    }

    public static EntityChunkData getOrCreateChunkDataEntity(World world, Chunk chunk) {
        return CHUNK_ENTITIES.computeIfAbsent(chunk, key -> new EntityChunkData(world));
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(ChunkDataModuleManager<T> manager) {
        return (T) objectHashMap.computeIfAbsent(manager, key -> manager.factory.get());
    }

    /** The data lives while the chunk is loaded; nothing is saved here. */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }

    /** A kind of per-chunk data, with the factory of its empty value. */
    public static final class ChunkDataModuleManager<T> {
        public final String id;
        private final Supplier<T> factory;

        public ChunkDataModuleManager(String id, Supplier<T> factory) {
            this.id = id;
            this.factory = factory;
            managers.put(id, this);
        }
    }
}
