// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.event.FMLPostInitializationEvent: the lifecycle event given to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
