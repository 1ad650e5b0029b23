// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer: only the members the add-on calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    /**
     * Unlike the game, the player's connection is not set to this handler.
     */
    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
