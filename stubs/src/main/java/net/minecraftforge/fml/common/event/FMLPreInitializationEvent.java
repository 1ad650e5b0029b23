// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.event.FMLPreInitializationEvent: the lifecycle event given to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

import standin.Game;

public class FMLPreInitializationEvent {
    public Side getSide() {
        return Game.side();
    }
}
