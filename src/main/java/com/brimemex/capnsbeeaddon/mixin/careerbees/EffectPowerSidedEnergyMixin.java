/*
 * Mixin into EffectPower that widens where the effect looks for an energy handler on a machine. In
 * doEffectBase, if the requested side yields no handler that can receive, the side touching the
 * bee housing is found and tried instead. That side is the direct neighbour, or else an adjacent
 * block of the same housing, matched by its shared inventory. For the swarm path, canHandleBlock
 * and processingTick also accept the face the swarm hit, with the same requested-side-first order.
 * The redirects receive the target method's arguments after the call's own, which is how housing
 * and hitSide reach them.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.rwtema.careerbees.effects.EffectPower;
import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.genetics.IEffectData;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.IEnergyStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = EffectPower.class, remap = false)
public abstract class EffectPowerSidedEnergyMixin {

    /**
     * If the handler on the requested side cannot receive energy, retry with the
     * side of the receiver that touches the housing, when one can be found.
     */
    @Redirect(method = "doEffectBase(Lforestry/api/apiculture/IBeeGenome;Lforestry/api/genetics/IEffectData;Lforestry/api/apiculture/IBeeHousing;Lcom/rwtema/careerbees/effects/settings/IEffectSettingsHolder;)Lforestry/api/genetics/IEffectData;",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/tileentity/TileEntity;getCapability(Lnet/minecraftforge/common/capabilities/Capability;Lnet/minecraft/util/EnumFacing;)Ljava/lang/Object;", remap = false),
            require = 1, allow = 1)
    private <T> T capnsbeeaddon$housingEnergyHandler(TileEntity machine, Capability<T> capability, EnumFacing requestedSide,
                                                     // Mixin copies the handler's arguments in order: genome, effectData, housing, settings.
                                                     IBeeGenome genome, IEffectData effectData, IBeeHousing housing,
                                                     IEffectSettingsHolder settingsHolder) {
        // The cast assumes the capability being asked for is the energy storage one. A handler
        // that exists but cannot receive counts as a miss.
        T baseHandler = machine.getCapability(capability, requestedSide);
        if (baseHandler != null && ((IEnergyStorage) baseHandler).canReceive()) {
            return baseHandler;
        }
        EnumFacing contactSide = capnsbeeaddon$findHousingContact(machine.func_174877_v(), housing);
        // When no contact side is found, the original handler is returned, which may be null or
        // unable to receive.
        return contactSide == null ? baseHandler : machine.getCapability(capability, contactSide);
    }

    /**
     * Finds the side of the machine at which the housing touches it, using two passes over the six
     * faces in EnumFacing's own order.
     */
    @Unique
    private static EnumFacing capnsbeeaddon$findHousingContact(BlockPos machinePos, IBeeHousing housing) {
        BlockPos housingPos = housing.getCoordinates();
        // The offset from machine to housing matches a face's unit offset only when they are
        // adjacent. For example, a housing one block above gives (0, 1, 0), the offset of UP.
        int dx = housingPos.func_177958_n() - machinePos.func_177958_n();
        int dy = housingPos.func_177956_o() - machinePos.func_177956_o();
        int dz = housingPos.func_177952_p() - machinePos.func_177952_p();
        for (EnumFacing side : EnumFacing.field_82609_l) {
            if (dx == side.func_82601_c() && dy == side.func_96559_d() && dz == side.func_82599_e()) {
                return side;
            }
        }

        // Otherwise look for an adjacent loaded block that is part of the same
        // housing, identified by sharing its bee inventory.
        World world = housing.getWorldObj();
        IBeeHousingInventory inventory = housing.getBeeInventory();
        // One mutable position is reset to the machine and moved one face on each iteration,
        // rather than allocating a new position per side.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (EnumFacing side : EnumFacing.field_82609_l) {
            pos.func_189533_g(machinePos).func_189536_c(side);
            // Only loaded positions are checked, so an unloaded neighbour is never read.
            if (world.func_175667_e(pos)) {
                TileEntity contact = world.func_175625_s(pos);
                // Inventories are compared by reference, so only a block of the same housing
                // matches, not one that merely holds similar contents.
                if (contact instanceof IBeeHousing && ((IBeeHousing) contact).getBeeInventory() == inventory) {
                    return side;
                }
            }
        }
        // Neither pass matched, and the caller falls back to the original handler.
        return null;
    }

    /**
     * Also accept the capability on the face the swarm hit, not only on the
     * requested side.
     */
    @Redirect(method = "canHandleBlock(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lforestry/api/apiculture/IBeeGenome;Lnet/minecraft/util/EnumFacing;)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/tileentity/TileEntity;hasCapability(Lnet/minecraftforge/common/capabilities/Capability;Lnet/minecraft/util/EnumFacing;)Z", remap = false),
            require = 1, allow = 1)
    private boolean capnsbeeaddon$gunTargetCapability(TileEntity machine, Capability<?> capability, EnumFacing requestedSide,
                                                      // Mixin copies the handler's arguments in order: world, pos, genome, side.
                                                      World world, BlockPos machinePos, IBeeGenome genome, EnumFacing hitSide) {
        // && binds tighter than ||, so a null hitSide falls back to the requested side alone.
        return machine.hasCapability(capability, requestedSide)
                || hitSide != null && machine.hasCapability(capability, hitSide);
    }

    /**
     * The hasCapability check in processingTick uses the same rule, so a machine accepted by
     * canHandleBlock through its hit face is also accepted here.
     */
    @Redirect(method = "processingTick(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lforestry/api/apiculture/IBeeGenome;Lforestry/api/apiculture/IBeeHousing;Lnet/minecraft/util/EnumFacing;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/tileentity/TileEntity;hasCapability(Lnet/minecraftforge/common/capabilities/Capability;Lnet/minecraft/util/EnumFacing;)Z", remap = false),
            require = 1, allow = 1)
    private boolean capnsbeeaddon$gunProcessingCapability(TileEntity machine, Capability<?> capability, EnumFacing requestedSide,
                                                          // Mixin copies the handler's arguments in order: world, pos, genome, housing, side.
                                                          World world, BlockPos machinePos, IBeeGenome genome, IBeeHousing housing,
                                                          EnumFacing hitSide) {
        // Same rule as for canHandleBlock: the requested side first, then hitSide when it is
        // not null.
        return machine.hasCapability(capability, requestedSide)
                || hitSide != null && machine.hasCapability(capability, hitSide);
    }

    /**
     * Same fallback as doEffectBase but without the contact search. A handler that is missing or
     * cannot receive is retried on hitSide, and a null hitSide returns the original result.
     */
    @Redirect(method = "processingTick(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lforestry/api/apiculture/IBeeGenome;Lforestry/api/apiculture/IBeeHousing;Lnet/minecraft/util/EnumFacing;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/tileentity/TileEntity;getCapability(Lnet/minecraftforge/common/capabilities/Capability;Lnet/minecraft/util/EnumFacing;)Ljava/lang/Object;", remap = false),
            require = 1, allow = 1)
    private <T> T capnsbeeaddon$gunEnergyHandler(TileEntity machine, Capability<T> capability, EnumFacing requestedSide,
                                                 World world, BlockPos machinePos, IBeeGenome genome, IBeeHousing housing,
                                                 EnumFacing hitSide) {
        T baseHandler = machine.getCapability(capability, requestedSide);
        if (baseHandler != null && ((IEnergyStorage) baseHandler).canReceive()) {
            return baseHandler;
        }
        return hitSide == null ? baseHandler : machine.getCapability(capability, hitSide);
    }
}
