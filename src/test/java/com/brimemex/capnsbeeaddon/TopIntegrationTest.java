/*
 * Builds a world with an apiary at POS and helper bees recorded in Career Bees chunk data for that
 * position. It then asks ProbeRuntime for the lines it would show at POS. Lines appear only in
 * extended mode, only on a server world and only when a housing tile stands at POS. Each line is
 * the helper's stack name in brackets, followed by its translated text.
 */
package com.brimemex.capnsbeeaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.entity.EntityChunkData;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.tiles.TileApiary;

import java.util.Arrays;
import java.util.Collections;

import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;
import standin.top.ProbeRuntime;

/** The helper lines of a managed housing, in extended mode on the server only. */
class TopIntegrationTest {
    private static final BlockPos POS = new BlockPos(5, 64, 5);

    @BeforeAll
    static void start() {
        Game.start();
    }

    /**
     * A yente is stored as a princess stack and a student as a drone stack. Each is keyed by POS
     * in its own EntityChunkData map, and either can be left out.
     */
    private static World managedApiary(World world, boolean yente, boolean student) {
        world.func_175690_a(POS, new TileApiary());
        EntityChunkData data = EntityChunkData.getOrCreateChunkDataEntity(world, world.func_175726_f(POS));
        if (yente) {
            data.getData(EntityChunkData.BEE_YENTE).put(POS,
                    BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS));
        }
        if (student) {
            data.getData(EntityChunkData.BEE_STUDENT).put(POS,
                    BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.STUDENT.get(), EnumBeeType.DRONE));
        }
        return world;
    }

    private static java.util.List<String> probe(ProbeMode mode, World world) {
        // The player is null and the block state is a fixed vanilla default state, so only the
        // mode and the world differ between calls.
        return ProbeRuntime.probe(mode, null, world, Blocks.field_150348_b.func_176223_P(), POS).lines();
    }

    @Test
    void extendedServerProbeShowsEachHelperWithItsIcon() {
        World world = managedApiary(new WorldServer(), true, true);
        // With both helpers stored, the yente line comes first and the student line second.
        assertEquals(Arrays.asList(
                "[" + BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS).func_82833_r()
                        + "] " + I18n.func_135052_a("top.capnsbeeaddon.yente"),
                "[" + BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.STUDENT.get(), EnumBeeType.DRONE).func_82833_r()
                        + "] " + I18n.func_135052_a("top.capnsbeeaddon.student")),
                probe(ProbeMode.EXTENDED, world));
        // With only the student stored, only its line is shown.
        assertEquals(Collections.singletonList("[" + BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.STUDENT.get(),
                EnumBeeType.DRONE).func_82833_r() + "] " + I18n.func_135052_a("top.capnsbeeaddon.student")),
                probe(ProbeMode.EXTENDED, managedApiary(new WorldServer(), false, true)));
    }

    @Test
    void noLinesInNormalModeOnTheClientOrWithoutAHousing() {
        assertEquals(Collections.emptyList(), probe(ProbeMode.NORMAL, managedApiary(new WorldServer(), true, true)));
        WorldClient client = new WorldClient();
        client.func_72863_F().func_73158_c(0, 0);
        // A client world gives no lines, even in extended mode with both helpers stored.
        assertEquals(Collections.emptyList(), probe(ProbeMode.EXTENDED, managedApiary(client, true, true)));
        WorldServer noHousing = new WorldServer();
        EntityChunkData.getOrCreateChunkDataEntity(noHousing, noHousing.func_175726_f(POS))
                .getData(EntityChunkData.BEE_YENTE).put(POS, BeeManager.beeRoot.getMemberStack(
                        CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS));
        // Helper data at POS without a housing tile there gives no lines.
        assertEquals(Collections.emptyList(), probe(ProbeMode.EXTENDED, noHousing));
    }
}
