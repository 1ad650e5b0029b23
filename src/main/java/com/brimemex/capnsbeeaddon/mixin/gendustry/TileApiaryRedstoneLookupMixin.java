/*
 * Wraps the isBlockPowered call in the server tick closure TileApiary$1.run. The closure's apiary
 * is reached through TileApiaryServerTickClosureAccessor and its mode through TileApiaryAccessor;
 * only RS_ON and RS_OFF make the real query, and every other mode gets false.
 */
package com.brimemex.capnsbeeaddon.mixin.gendustry;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.bdew.gendustry.machines.apiary.TileApiary;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The Industrial Apiary's server tick reads the redstone signal every tick, though only the RS_ON and
 * RS_OFF modes use it. In the other modes the query is skipped.
 */
@Mixin(targets = "net.bdew.gendustry.machines.apiary.TileApiary$1", remap = false)
public abstract class TileApiaryRedstoneLookupMixin {
    /**
     * remap = true on the target lets the World method be mapped while the rest of this mixin is
     * not.
     */
    @WrapOperation(method = "run()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;isBlockPowered(Lnet/minecraft/util/math/BlockPos;)Z", remap = true),
            require = 1, allow = 1)
    private boolean capnsbeeaddon$poweredIfUsed(World world, BlockPos pos, Operation<Boolean> original) {
        // this is the closure, not the apiary, so it is cast to the closure accessor to reach the
        // enclosing tile.
        final TileApiary tile = ((TileApiaryServerTickClosureAccessor) this).capnsbeeaddon$getTile();
        final TileApiary.RSMode mode = ((TileApiaryAccessor) tile).capnsbeeaddon$getRsMode();
        // ALWAYS and NEVER ignore the signal, so any answer will do.
        return (mode == TileApiary.RSMode.RS_ON || mode == TileApiary.RSMode.RS_OFF) && original.call(world, pos);
    }
}
