package example;

import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.entity.EntityChunkData;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.tiles.TileApiary;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

import standin.Game;
import standin.top.ProbeRuntime;

/** The host's part only: starts the stand-in game with the add-on and prints what the add-on produced. */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Game.start();
        System.out.println("== Settings file written on first start");
        System.out.println(new String(Files.readAllBytes(Loader.instance().getConfigDir().toPath()
                .resolve("capnsbeeaddon.cfg")), StandardCharsets.UTF_8));

        System.out.println("== Tooltip of the Bee Gun");
        new ItemStack(Item.func_111206_d("careerbees:beegun")).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL)
                .forEach(line -> System.out.println("  " + line));

        System.out.println("== The One Probe on an apiary that a Yente princess manages (extended, server)");
        WorldServer world = new WorldServer();
        BlockPos pos = new BlockPos(8, 64, 8);
        world.func_175690_a(pos, new TileApiary());
        EntityChunkData.getOrCreateChunkDataEntity(world, world.func_175726_f(pos)).getData(EntityChunkData.BEE_YENTE)
                .put(pos, BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS));
        ProbeRuntime.probe(ProbeMode.EXTENDED, null, world, Blocks.field_150348_b.func_176223_P(), pos).lines()
                .forEach(line -> System.out.println("  " + line));
    }
}
