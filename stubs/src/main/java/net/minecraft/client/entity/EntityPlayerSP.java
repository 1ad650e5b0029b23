// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP: the client's own player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    protected final Minecraft field_71159_c;

    /**
     * Takes no network handler or statistics, unlike the game's constructor.
     */
    public EntityPlayerSP(Minecraft minecraft, World world) {
        super(world);
        this.field_71159_c = minecraft;
    }
}
