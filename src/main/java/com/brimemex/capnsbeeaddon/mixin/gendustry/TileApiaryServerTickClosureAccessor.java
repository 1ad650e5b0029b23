/*
 * Exposes the this$0 field of TileApiary's first anonymous class, the apiary the closure belongs
 * to, so the redstone mixin can reach the tile from inside run.
 */
package com.brimemex.capnsbeeaddon.mixin.gendustry;

import net.bdew.gendustry.machines.apiary.TileApiary;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads the Industrial Apiary that its server tick closure belongs to, for TileApiaryRedstoneLookupMixin. */
@Mixin(targets = "net.bdew.gendustry.machines.apiary.TileApiary$1", remap = false)
public interface TileApiaryServerTickClosureAccessor {
    @Accessor(value = "this$0", remap = false)
    TileApiary capnsbeeaddon$getTile();
}
