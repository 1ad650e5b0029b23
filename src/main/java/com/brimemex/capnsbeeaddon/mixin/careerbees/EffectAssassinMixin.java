/*
 * Mixin into EffectAssassin whose performEffect, on the server only, finds one foreign queen to
 * kill inside the bee's territory. It scales the territory into a block box, walks every loaded
 * chunk the box touches, and filters each tile entity down to other housings with a distinct
 * inventory. It then keeps one of them by reservoir sampling, so no candidate list is stored. The
 * chosen housing, inventory and queen are all checked again before the kill. The same helper,
 * capnsbeeaddon$livingVictim, decides eligibility both during the scan and just before the kill.
 */
package com.brimemex.capnsbeeaddon.mixin.careerbees;

import com.rwtema.careerbees.effects.EffectAssassin;
import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.apiculture.IBeeModifier;
import forestry.api.genetics.IEffectData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = EffectAssassin.class, remap = false)
public abstract class EffectAssassinMixin {

    /**
     * Scans the loaded chunks inside the bee's territory for other bee housings
     * holding a living queen of a different species, picks one of them uniformly
     * at random and kills that queen in place by writing zero health back into
     * its stack.
     */
    public void performEffect(IBeeGenome genome, IEffectData storedData, IBeeHousing housing, Random random,
                              World world, BlockPos housingPosition, IBeeModifier housingModifier, IBeeModifier beeModifier,
                              IEffectSettingsHolder settingsHolder) {
        // Returns early on the client or for a world that is not a WorldServer; the cast to
        // WorldServer below depends on this check.
        if (!(world instanceof WorldServer) || world.field_72995_K) {
            return;
        }
        // The own inventory is needed later to skip housings that share it, so a housing without
        // one does nothing.
        IBeeHousingInventory inventory = housing.getBeeInventory();
        if (inventory == null) {
            return;
        }
        // Each modifier is asked with a base of 1f and the two results are multiplied. For
        // example, territory (9, 6, 9) with modifiers 2 and 1 grows the housing's block box by 18,
        // 12 and 18 on each side.
        Vec3i territory = genome.getTerritory();
        float mod = housingModifier.getTerritoryModifier(genome, 1f);
        mod *= beeModifier.getTerritoryModifier(genome, 1f);
        AxisAlignedBB area = new AxisAlignedBB(housingPosition).func_72314_b(territory.func_177958_n() * mod, territory.func_177956_o() * mod,
                territory.func_177952_p() * mod);
        // Minimums are floored and maximums ceiled to whole blocks. Y is clamped to 0..255. With
        // the housing at x=100 and a grown X of 9, the box spans 91..110, so minX=91 and maxX=110.
        int minX = MathHelper.func_76128_c(area.field_72340_a);
        int minY = Math.max(0, MathHelper.func_76128_c(area.field_72338_b));
        int minZ = MathHelper.func_76128_c(area.field_72339_c);
        int maxX = MathHelper.func_76143_f(area.field_72336_d);
        int maxY = Math.min(255, MathHelper.func_76143_f(area.field_72337_e));
        int maxZ = MathHelper.func_76143_f(area.field_72334_f);

        // Identity set, so several tile entities exposing one shared inventory are counted as a
        // single candidate. A failed add marks a duplicate.
        Set<IBeeHousingInventory> targets = Collections.newSetFromMap(new IdentityHashMap<>());
        TileEntity targetHousing = null;
        BlockPos targetPos = null;
        IBeeHousingInventory targetInventory = null;
        // Number of eligible candidates seen so far, used as the bound for the reservoir draw.
        int candidates = 0;

        WorldServer worldServer = (WorldServer) world;
        // maxX and maxZ are exclusive, hence the (max - 1) >> 4. The arithmetic shift floors
        // negatives, so x=-1 lands in chunk -1.
        for (int chunkX = minX >> 4; chunkX <= (maxX - 1) >> 4; chunkX++) {
            for (int chunkZ = minZ >> 4; chunkZ <= (maxZ - 1) >> 4; chunkZ++) {
                Chunk chunk = worldServer.func_72863_F().func_186026_b(chunkX, chunkZ);
                // Chunks the provider returns null for are skipped, so the scan only visits chunks
                // already present.
                if (chunk == null) {
                    continue;
                }
                for (Map.Entry<BlockPos, TileEntity> entry : chunk.func_177434_r().entrySet()) {
                    TileEntity candidate = entry.getValue();
                    BlockPos candidatePos = entry.getKey();
                    // X and Z must fall in [min, max) while Y uses an inclusive upper bound. The
                    // housing itself is excluded by both reference and position.
                    if (!(candidate instanceof IBeeHousing) || candidate.func_145837_r()
                            || candidate.func_145831_w() != world || candidate == housing
                            || candidatePos.equals(housingPosition) || candidatePos.func_177958_n() < minX
                            || candidatePos.func_177958_n() >= maxX || candidatePos.func_177956_o() < minY
                            || candidatePos.func_177956_o() > maxY || candidatePos.func_177952_p() < minZ
                            || candidatePos.func_177952_p() >= maxZ) {
                        continue;
                    }
                    IBeeHousingInventory candidateInventory = ((IBeeHousing) candidate).getBeeInventory();
                    // The set add runs before the queen check. An inventory whose queen is not a
                    // valid victim is still marked as seen and is never tested again in this scan.
                    if (candidateInventory == null || candidateInventory == inventory
                            || !targets.add(candidateInventory)
                            || capnsbeeaddon$livingVictim(genome, candidateInventory.getQueen()) == null) {
                        continue;
                    }
                    // Reservoir sampling: the k-th candidate replaces the pick with chance 1/k.
                    // With 3 candidates, the third is kept with 1/3, the second with 1/2 × 2/3 =
                    // 1/3, and the first with 1 × 1/2 × 2/3 = 1/3.
                    candidates++;
                    if (random.nextInt(candidates) == 0) {
                        targetHousing = candidate;
                        targetPos = candidatePos.func_185334_h();
                        targetInventory = candidateInventory;
                    }
                }
            }
        }
        // Also the exit when no candidate was found. Otherwise the target must still be valid, in
        // this world and at the recorded position.
        if (targetHousing == null || targetHousing.func_145837_r() || targetHousing.func_145831_w() != world
                || !targetPos.equals(targetHousing.func_174877_v())) {
            return;
        }
        // The chunk must still map the target position to this exact tile entity, and the target
        // may not be the own housing's position.
        Chunk targetChunk = worldServer.func_72863_F().func_186026_b(targetPos.func_177958_n() >> 4,
                targetPos.func_177952_p() >> 4);
        if (targetChunk == null || targetChunk.func_177434_r().get(targetPos) != targetHousing
                || targetPos.equals(housingPosition)) {
            return;
        }
        IBeeHousing selectedHousing = (IBeeHousing) targetHousing;
        // The housing must still expose the inventory that was sampled, and it must differ from
        // the own one.
        if (selectedHousing.getBeeInventory() != targetInventory
                || targetInventory == housing.getBeeInventory()) {
            return;
        }
        // Kill the selected foreign queen in place by storing it back with zero health.
        ItemStack queenStack = targetInventory.getQueen();
        // The queen is re-read and re-checked, so it must still be a living queen of a different
        // species at the moment of the kill.
        IBee queen = capnsbeeaddon$livingVictim(genome, queenStack);
        if (queen == null) {
            return;
        }
        // The queen is written into a copy of the stack, and the copy is installed with setQueen.
        // A stack without a tag gets a fresh compound.
        ItemStack weakened = queenStack.func_77946_l();
        NBTTagCompound nbt = weakened.func_77978_p();
        queen.setHealth(0);
        weakened.func_77982_d(queen.writeToNBT(nbt == null ? new NBTTagCompound() : nbt));
        targetInventory.setQueen(weakened);
    }

    /**
     * Returns the stack's bee only when the stack is a non-empty queen that decodes, is alive and
     * has a primary species that differs by reference from the assassin's. It returns null in
     * every other case.
     */
    @Unique
    @Nullable
    private IBee capnsbeeaddon$livingVictim(IBeeGenome assassinGenome, ItemStack queenStack) {
        if (queenStack.func_190926_b() || !BeeManager.beeRoot.isMember(queenStack, EnumBeeType.QUEEN)) {
            return null;
        }
        IBee queen = BeeManager.beeRoot.getMember(queenStack);
        if (queen == null || !queen.isAlive()
                || queen.getGenome().getPrimary() == assassinGenome.getPrimary()) {
            return null;
        }
        return queen;
    }
}
