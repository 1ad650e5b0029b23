/*
 * Checks that the optimization mixins give the same answers as unpatched code while asking the
 * world and tile fewer questions. CountingApiary and CountingWorld override the queries the mixins
 * are meant to skip and count them. Each test places tiles holding a Temporal queen through
 * place(), drives their work check or update, and compares the counts with the results.
 * Game.start() runs once before all tests.
 */
package com.brimemex.capnsbeeaddon.woven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.client.territory.TerritoryOverlayTest.Ticker;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectAcceleration;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;
import forestry.api.genetics.IAllele;
import forestry.apiculture.tiles.TileBeeHousingBase;
import forestry.core.genetics.alleles.AlleleBoolean;

import java.util.TreeSet;

import net.bdew.gendustry.machines.apiary.TileApiary;
import net.bdew.lib.covers.ItemCover;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

/** The optimization mixins, on by default below Gendustry 1.6.6.0: the same results from fewer queries. */
class OptimizationMixinTest {
    /**
     * Apiary position shared by the tests; extra tiles go beside it at x 9 or 10.
     */
    private static final BlockPos POS = new BlockPos(8, 64, 8);

    /** An Industrial Apiary that counts its rain, light and sky queries and its cover look-ups. */
    static final class CountingApiary extends TileApiary {
        /**
         * Counts every rain, light and sky query; tests reset it before each measured call.
         */
        int environment;
        /**
         * Number of getCover calls, for any side.
         */
        int covers;

        @Override
        public boolean isRaining() {
            environment++;
            return super.isRaining();
        }

        @Override
        public int getBlockLightValue() {
            environment++;
            return super.getBlockLightValue();
        }

        @Override
        public boolean canBlockSeeTheSky() {
            environment++;
            return super.canBlockSeeTheSky();
        }

        @Override
        public ItemStack getCover(EnumFacing side) {
            covers++;
            return super.getCover(side);
        }
    }

    /** A world that counts its redstone queries. */
    static final class CountingWorld extends WorldServer {
        /**
         * Count of func_175640_z calls, which the tests treat as the redstone query.
         */
        int redstone;

        @Override
        public boolean func_175640_z(BlockPos pos) {
            redstone++;
            return super.func_175640_z(pos);
        }
    }

    @BeforeAll
    static void start() {
        Game.start();
    }

    /** A Temporal queen whose three traits (never sleeps, tolerates rain, cave dwelling) are the given allele. */
    private static IBee queen(IAllele traits) {
        // Starts from the species template and overwrites only the three chromosomes, so every
        // other gene stays at the Temporal bee's default.
        IAllele[] template = BeeManager.beeRoot.getTemplate(CareerBeeSpecies.ACCELERATION.get());
        template[EnumBeeChromosome.NEVER_SLEEPS.ordinal()] = traits;
        template[EnumBeeChromosome.TOLERATES_RAIN.ordinal()] = traits;
        template[EnumBeeChromosome.CAVE_DWELLING.ordinal()] = traits;
        return BeeManager.beeRoot.templateAsIndividual(template);
    }

    private static <T extends TileBeeHousingBase> T place(World world, BlockPos pos, T housing) {
        // The tile goes into the world before the queen is set. The queen always gets FALSE
        // traits, so a test that needs other traits builds a separate bee with queen().
        world.func_175690_a(pos, housing);
        housing.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(queen(AlleleBoolean.FALSE), EnumBeeType.QUEEN));
        return housing;
    }

    @Test
    void theWorkCheckSkipsTheQueriesThatTheBeesTraitsMakeIrrelevant() {
        // Rain and night under the open sky: both stop a bee without the traits.
        WorldServer world = new WorldServer();
        world.func_72894_k(1F);
        world.field_73008_k = 11;
        CountingApiary industrial = place(world, POS, new CountingApiary());
        // A Forestry apiary at another spot is the reference: its getCanWork answer is the
        // unpatched result that the patched Industrial Apiary must equal.
        forestry.apiculture.tiles.TileApiary unpatched = place(world, new BlockPos(10, 64, 8), new forestry.apiculture.tiles.TileApiary());
        StringBuilder seen = new StringBuilder();
        for (IAllele traits : new IAllele[] {AlleleBoolean.FALSE, AlleleBoolean.TRUE}) {
            IBee bee = queen(traits);
            // Reset for each bee, so the count covers one getCanWork call on the Industrial Apiary
            // alone.
            industrial.environment = 0;
            assertEquals(bee.getCanWork(unpatched), bee.getCanWork(industrial));
            // The TreeSet sorts the error states so the string is stable. FALSE traits give the
            // rain and darkness errors after 3 queries; TRUE traits give none, with no query at
            // all.
            seen.append(new TreeSet<>(bee.getCanWork(unpatched))).append(' ').append(industrial.environment).append('\n');
        }
        assertEquals("[IS_RAINING, NOT_BRIGHT] 3\n[] 0\n", seen.toString());
    }

    @Test
    void theIndustrialQueensWorkCheckRunsOnceAWorldTick() {
        WorldServer world = new WorldServer();
        CountingApiary apiary = place(world, POS, new CountingApiary());
        Ticker ticker = new Ticker();
        world.func_175690_a(new BlockPos(10, 64, 8), ticker);
        // Twenty world ticks, each setting the world's total time before one update of the apiary.
        for (long tick = 1; tick <= 20; tick++) {
            world.func_82738_a(tick);
            apiary.func_73660_a();
        }
        // Three queries a tick, where asking when testing and again when working would take six; and
        // the queen still worked: on her 20th work tick she picked the ticker.
        assertEquals(60, apiary.environment);
        // The Temporal effect acts on its world tick, so the ticker counts only if the queen's
        // effect ran on some work tick and chose it.
        EffectAcceleration.INSTANCE.worldTick(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
        assertTrue(ticker.ticks > 0);
    }

    @Test
    void theApiaryReadsRedstoneOnlyInTheModesThatUseIt() {
        CountingWorld world = new CountingWorld();
        CountingApiary apiary = place(world, POS, new CountingApiary());
        // Placed beside the apiary at x 9; it gives power, as the expected rows show RS_ON working
        // and RS_OFF not.
        world.func_175656_a(new BlockPos(9, 64, 8), Blocks.field_150451_bX.func_176223_P());
        StringBuilder seen = new StringBuilder();
        for (TileApiary.RSMode mode : TileApiary.RSMode.values()) {
            apiary.setRsMode(mode);
            world.redstone = 0;
            apiary.environment = 0;
            // Moves the world clock one tick past its current total time before each update.
            world.func_82738_a(world.func_82737_E() + 1);
            apiary.func_73660_a();
            // works is true when the work check ran, which shows as any environment query.
            seen.append(mode).append(" queries ").append(world.redstone).append(" works ").append(apiary.environment > 0).append('\n');
        }
        // Only the two redstone-dependent modes read redstone, once each; ALWAYS and NEVER decide
        // without it.
        assertEquals("ALWAYS queries 0 works true\nRS_ON queries 1 works true\nRS_OFF queries 1 works false\n"
                + "NEVER queries 0 works false\n", seen.toString());
    }

    @Test
    void anApiaryWithoutCoversSkipsTheirWalk() {
        CountingApiary apiary = place(new WorldServer(), POS, new CountingApiary());
        int[] ticked = {0};
        // An anonymous cover whose tick only counts, so the test sees whether the apiary reached
        // the cover.
        ItemStack cover = new ItemStack(new ItemCover() {
            @Override
            public void tickCover(TileApiary tile, EnumFacing side, ItemStack stack) {
                ticked[0]++;
            }
        });
        apiary.func_73660_a();
        // No cover is set, so the apiary makes no getCover call.
        assertEquals(0, apiary.covers);
        apiary.setCover(EnumFacing.UP, cover);
        apiary.func_73660_a();
        assertEquals(1, ticked[0]);
        // Removing the cover with the empty stack must bring the skip back: after the reset, the
        // next update again makes no getCover call.
        apiary.setCover(EnumFacing.UP, ItemStack.field_190927_a);
        apiary.covers = 0;
        apiary.func_73660_a();
        assertEquals(0, apiary.covers);
    }
}
