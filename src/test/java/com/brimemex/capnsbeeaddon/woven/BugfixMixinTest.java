/*
 * Drives the career-bee effects in a bare WorldServer, using real apiaries, bee swarms and small
 * test tile entities, to check the behaviour the bug-fix mixins give with default settings.
 * Game.start runs once before all tests. genome builds a queen's genome for a species, apiary
 * places a TileApiary holding that queen, and swarm spawns an EntityBeeSwarm aimed at a block
 * face; one update of the swarm applies the effect there. Machine and Chest act as neighbouring
 * blocks that expose energy and item capabilities.
 */
package com.brimemex.capnsbeeaddon.woven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectAssassin;
import com.rwtema.careerbees.effects.EffectBuisness;
import com.rwtema.careerbees.effects.EffectDigging;
import com.rwtema.careerbees.effects.EffectHoneyCombIngotConvert;
import com.rwtema.careerbees.effects.EffectPower;
import com.rwtema.careerbees.effects.ISpecialBeeEffect;
import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;
import com.rwtema.careerbees.entity.EntityBeeSwarm;
import com.rwtema.careerbees.items.ItemIngredients;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.DefaultBeeModifier;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.apiculture.IBeeGenome;
import forestry.api.apiculture.IBeeModifier;
import forestry.apiculture.tiles.TileApiary;
import forestry.arboriculture.VillagerArboristTrades;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The bug-fix mixins, woven with the default settings. */
class BugfixMixinTest {
    /**
     * The housing position used by most tests.
     */
    private static final BlockPos HOME = new BlockPos(0, 64, 0);
    /**
     * A modifier that changes nothing, passed as both of the effect's modifier arguments.
     */
    private static final IBeeModifier NONE = new DefaultBeeModifier();

    @BeforeAll
    static void start() {
        Game.start();
    }

    static IBeeGenome genome(CareerBeeEntry entry) {
        return BeeManager.beeRoot.getMember(BeeManager.beeRoot.getMemberStack(entry.get(), EnumBeeType.QUEEN)).getGenome();
    }

    private static TileApiary apiary(World world, BlockPos pos, CareerBeeEntry entry) {
        TileApiary apiary = new TileApiary();
        world.func_175690_a(pos, apiary);
        apiary.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(entry.get(), EnumBeeType.QUEEN));
        return apiary;
    }

    /**
     * An empty queen slot or a dead queen both count as not alive.
     */
    private static boolean alive(TileApiary apiary) {
        IBee bee = BeeManager.beeRoot.getMember(apiary.getBeeInventory().getQueen());
        return bee != null && bee.isAlive();
    }

    @Test
    void assassinKillsOneForeignQueenInItsTerritoryAtATime() {
        WorldServer world = new WorldServer();
        TileApiary home = apiary(world, HOME, CareerBeeSpecies.ASSASSIN);
        // edge (x 9) and north (z -9) lie inside the territory, kin is another Assassin, and
        // outside (x 10) lies just beyond the territory.
        TileApiary edge = apiary(world, new BlockPos(9, 64, 0), CareerBeeSpecies.DIGGING_BASE);
        TileApiary north = apiary(world, new BlockPos(0, 64, -9), CareerBeeSpecies.ORE_CRUSHER);
        TileApiary kin = apiary(world, new BlockPos(-3, 64, 0), CareerBeeSpecies.ASSASSIN);
        TileApiary outside = apiary(world, new BlockPos(10, 64, 0), CareerBeeSpecies.DIGGING_BASE);
        IBeeGenome assassin = genome(CareerBeeSpecies.ASSASSIN);
        // The fixed seed makes the three rounds repeatable.
        Random random = new Random(1);
        for (int round = 1; round <= 3; round++) {
            EffectAssassin.INSTANCE.performEffect(assassin, null, home, random, world, HOME, NONE, NONE,
                    IEffectSettingsHolder.DEFAULT_INSTANCE);
            // Each round kills at most one more foreign queen: 1 after round 1, 2 after round 2,
            // and still 2 after round 3, when none are left.
            assertEquals(Math.min(round, 2), (alive(edge) ? 0 : 1) + (alive(north) ? 0 : 1));
            // A killed queen stays in its slot as a queen stack; it is only no longer alive.
            assertTrue(BeeManager.beeRoot.isMember(edge.getBeeInventory().getQueen(), EnumBeeType.QUEEN));
        }
        assertTrue(alive(home) && alive(kin) && alive(outside));
    }

    @Test
    void businessTradesHoldNoExcludedGenerator() {
        for (EffectBuisness effect : new EffectBuisness[]{EffectBuisness.INSTANCE, EffectBuisness.JUNK}) {
            List<Class<?>> kinds = new ArrayList<>();
            // Gathers the classes of each effect's trades: list-item trades must be present, while
            // treasure maps and Forestry pollen trades must be absent.
            effect.getTrades().forEach(trade -> kinds.add(trade.getClass()));
            assertTrue(kinds.contains(EntityVillager.ListItemForEmeralds.class));
            assertFalse(kinds.contains(EntityVillager.TreasureMapForEmeralds.class));
            assertFalse(kinds.contains(VillagerArboristTrades.GivePollenForEmeralds.class));
        }
    }

    @Test
    void junkSellerPaysOnlyWithEmeralds() {
        // With the first item as stock none of the 64 are taken; with the second some are, so only
        // that item is accepted as payment.
        assertEquals(64, junkSellerRounds(Items.field_151042_j));
        assertTrue(junkSellerRounds(Items.field_151166_bC) < 64);
    }

    /** What is left of 64 items in the inventory next to a Junk Seller after 40 of its trades. */
    private static int junkSellerRounds(Item payment) {
        WorldServer world = new WorldServer();
        TileApiary home = apiary(world, HOME, CareerBeeSpecies.JUNK);
        // Sits directly above the housing; Chest refuses every insertion, so anything bought
        // cannot land back in it.
        Chest chest = new Chest(new ItemStack(payment, 64));
        world.func_175690_a(HOME.func_177972_a(EnumFacing.UP), chest);
        Random random = new Random(7);
        for (int i = 0; i < 40; i++) {
            EffectBuisness.JUNK.performEffect(genome(CareerBeeSpecies.JUNK), null, home, random, world, HOME, NONE, NONE,
                    IEffectSettingsHolder.DEFAULT_INSTANCE);
        }
        return chest.stack.func_190916_E();
    }

    @Test
    void beeGunMinerLeavesBedrockAndDigsStone() {
        WorldServer world = new WorldServer();
        BlockPos bedrock = HOME;
        BlockPos stone = HOME.func_177972_a(EnumFacing.UP);
        world.func_175656_a(bedrock, Blocks.field_150357_h.func_176223_P());
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        // Each swarm targets one block and updates once: the bedrock must remain, and the stone
        // above it must become air.
        swarm(world, EffectDigging.INSTANCE, CareerBeeSpecies.DIGGING_BASE, bedrock, EnumFacing.UP).func_70071_h_();
        swarm(world, EffectDigging.INSTANCE, CareerBeeSpecies.DIGGING_BASE, stone, EnumFacing.UP).func_70071_h_();
        assertEquals(Blocks.field_150357_h, world.func_180495_p(bedrock).func_177230_c());
        assertEquals(Blocks.field_150350_a, world.func_180495_p(stone).func_177230_c());
    }

    private static EntityBeeSwarm swarm(World world, ISpecialBeeEffect effect, CareerBeeEntry bee, BlockPos target,
                                        EnumFacing side) {
        // Spawned centred over the target column, one and a half blocks above its base.
        return new EntityBeeSwarm(world, target.func_177958_n() + 0.5, target.func_177956_o() + 1.5,
                target.func_177952_p() + 0.5, effect, genome(bee), target, side);
    }

    @Test
    void aHugeEnergyRateSaturatesInsteadOfTurningNegative() {
        TileApiary apiary = new TileApiary();
        // A production modifier of 3e10 pushes the rate beyond int range; getRFRate must then
        // return Integer.MAX_VALUE rather than a wrapped negative value.
        apiary.getBeeModifiers().add(new DefaultBeeModifier() {
            @Override
            public float getProductionModifier(IBeeGenome genome, float currentModifier) {
                return 3e10f;
            }
        });
        assertEquals(Integer.MAX_VALUE, EffectPower.INSTANCE.getRFRate(genome(CareerBeeSpecies.ENERGY), apiary));
    }

    @Test
    void energyGoesToTheFaceTouchingTheHousingWhenTheUnsidedHandlerCannotReceive() {
        WorldServer world = new WorldServer();
        TileApiary home = apiary(world, HOME, CareerBeeSpecies.ENERGY);
        // The machine sits east of the housing and accepts energy on WEST, the face touching the
        // housing. Its unsided storage receives nothing, so only that face can take the energy.
        Machine machine = new Machine(EnumFacing.WEST);
        world.func_175690_a(HOME.func_177972_a(EnumFacing.EAST), machine);
        IBeeGenome energy = genome(CareerBeeSpecies.ENERGY);
        EffectPower.INSTANCE.doEffectBase(energy, null, home, IEffectSettingsHolder.DEFAULT_INSTANCE);
        // The face must hold exactly one call's rate.
        assertEquals(EffectPower.INSTANCE.getRFRate(energy, home), machine.face.getEnergyStored());
    }

    @Test
    void beeGunPowersTheFaceItHitWhenThereIsNoUnsidedHandler() {
        WorldServer world = new WorldServer();
        Machine machine = new Machine(EnumFacing.UP);
        // With no unsided handler, a swarm hitting the top must power the UP face directly.
        machine.unsided = null;
        world.func_175690_a(HOME, machine);
        swarm(world, EffectPower.INSTANCE, CareerBeeSpecies.ENERGY, HOME, EnumFacing.UP).func_70071_h_();
        assertEquals(EffectPower.INSTANCE.getRFRate(genome(CareerBeeSpecies.ENERGY), null), machine.face.getEnergyStored());
    }

    @Test
    void honeySmelterGunConvertsOneIronOfAStack() {
        WorldServer world = new WorldServer();
        world.func_175726_f(HOME);
        // A stack of 5 items lying at the housing position.
        world.func_72838_d(new EntityItem(world, 0.5, 64, 0.5, new ItemStack(Items.field_151042_j, 5)));
        // Aimed from above at the block under HOME, whose top face the item entity rests on.
        swarm(world, EffectHoneyCombIngotConvert.INSTANCE, CareerBeeSpecies.HONEY_SMELTER, HOME.func_177972_a(EnumFacing.DOWN),
                EnumFacing.UP).func_70071_h_();
        List<String> items = new ArrayList<>();
        // Every entity in this world is an item entity, so the cast holds; the list must be the
        // shrunk stack of 4 followed by the new ingot, in that order.
        for (Entity entity : world.field_72996_f) {
            items.add(((EntityItem) entity).func_92059_d().toString());
        }
        ItemStack ingot = ItemIngredients.IngredientType.INGOTHONEYCOLM.get();
        assertEquals(java.util.Arrays.asList(new ItemStack(Items.field_151042_j, 4).toString(), ingot.toString()), items);
    }

    /** A machine whose unsided energy handler cannot receive and whose one face can. */
    static final class Machine extends TileEntity {
        /**
         * Capacity 1000 with zero receive and extract, so it accepts no energy; it is not final so
         * that a test can set it to null.
         */
        EnergyStorage unsided = new EnergyStorage(1000, 0, 0);
        /**
         * Holds up to Integer.MAX_VALUE, so any rate fits.
         */
        final EnergyStorage face = new EnergyStorage(Integer.MAX_VALUE);
        private final EnumFacing side;

        Machine(EnumFacing side) {
            this.side = side;
        }

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            // Derived from getCapability, so the two methods always agree.
            return getCapability(capability, facing) != null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            // Only energy is offered: a null facing gets the unsided storage, the configured side
            // gets the face storage, and every other side gets nothing.
            return capability != CapabilityEnergy.ENERGY ? null : (T) (facing == null ? unsided : facing == side ? face : null);
        }
    }

    /** A full one-slot inventory: it pays, and the goods go to the housing. */
    static final class Chest extends TileEntity implements IItemHandler {
        /**
         * Handed out by reference and shrunk by extraction, so the test can read the count that is
         * left.
         */
        final ItemStack stack;

        Chest(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            // Exposes itself as the item handler on every side, including null.
            return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? (T) this : null;
        }

        @Override
        public int getSlots() {
            return 1;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stack;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack goods, boolean simulate) {
            // Returns all the goods, refusing every insertion.
            return goods;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // A copy sized to min(amount, count): with 64 held and 3 asked, 3 are returned and 61
            // remain, unless the call only simulates.
            ItemStack taken = stack.func_77946_l();
            taken.func_190920_e(Math.min(amount, stack.func_190916_E()));
            if (!simulate) {
                stack.func_190918_g(taken.func_190916_E());
            }
            return taken;
        }

        @Override
        public int getSlotLimit(int slot) {
            // The slot's limit is 64 on every call.
            return 64;
        }
    }
}
