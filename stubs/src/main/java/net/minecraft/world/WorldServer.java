// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer: only the members the add-on calls.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    @Override
    protected IChunkProvider func_72970_h() {
        return new ChunkProviderServer(this);
    }

    /** Runs the task on the main thread: here, the calling thread, at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        // A throw from the task reaches the caller here, while the game, running a main-thread
        // task at once, returns a failed future.
        task.run();
        return Futures.immediateFuture(null);
    }

    /** A loaded chunk, asked without taking it off the unload queue. */
    @Override
    protected boolean func_175680_a(int chunkX, int chunkZ, boolean allowEmpty) {
        return func_72863_F().func_73149_a(chunkX, chunkZ);
    }

    @Override
    public ChunkProviderServer func_72863_F() {
        return (ChunkProviderServer) super.func_72863_F();
    }
}
