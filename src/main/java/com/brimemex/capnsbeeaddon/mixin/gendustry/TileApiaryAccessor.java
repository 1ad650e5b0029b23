/*
 * Adds a getter for the Industrial Apiary's private rsMode field, which the redstone mixin reads
 * by casting the tile to this interface.
 */
package com.brimemex.capnsbeeaddon.mixin.gendustry;

import net.bdew.gendustry.machines.apiary.TileApiary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads the Industrial Apiary's redstone mode, for TileApiaryRedstoneLookupMixin. */
@Mixin(value = TileApiary.class, remap = false)
public interface TileApiaryAccessor {
    @Accessor(value = "rsMode", remap = false)
    TileApiary.RSMode capnsbeeaddon$getRsMode();
}
