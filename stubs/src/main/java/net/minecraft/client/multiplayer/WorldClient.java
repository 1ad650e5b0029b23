// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient: the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldClient extends World {
    /**
     * No network handler, settings or dimension, unlike the game's constructor.
     */
    public WorldClient() {
        super(true);
    }

    @Override
    protected IChunkProvider func_72970_h() {
        return new ChunkProviderClient(this);
    }

    @Override
    public ChunkProviderClient func_72863_F() {
        return (ChunkProviderClient) super.func_72863_F();
    }
}
