/*
 * Drives the add-on through a scripted game session and prints what each feature produced: the
 * written settings file, an item tooltip, a probe readout, two bee-gun swarms, the territory
 * button with its box and Temporal view, and the JEI pages. Game.start comes first because every
 * later step reads the registries, the config and the worlds it brings up. One WorldServer is
 * shared by the probe, swarm and territory steps, and the apiary placed at pos for the probe is
 * replaced later. The client world, the connected player and the button listener are set up before
 * the screen opens, so the posted clicks reach both sides.
 */
package example;

import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectDigging;
import com.rwtema.careerbees.effects.EffectHoneyCombIngotConvert;
import com.rwtema.careerbees.entity.EntityBeeSwarm;
import com.rwtema.careerbees.entity.EntityChunkData;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeGenome;
import forestry.apiculture.gui.GuiBeeHousing;
import forestry.apiculture.tiles.TileApiary;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.ProbeMode;

import mezz.jei.api.recipe.IFocus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import standin.Game;
import standin.jei.JeiRuntime;
import standin.jei.RecipePage;
import standin.top.ProbeRuntime;

/** The host's part only: starts the stand-in game with the add-on and prints what the add-on produced. */
public final class Example {
    private Example() {
    }

    /** A ticking machine of the host's, which a Temporal queen may pick and speed up. */
    public static final class Machine extends TileEntity implements ITickable {
        @Override
        public void func_73660_a() {
        }
    }

    public static void main(String[] args) throws Exception {
        Game.start();
        System.out.println("== Settings file written on first start");
        // The file is read straight from the config directory, so this prints it as it was written
        // to disk on first start.
        System.out.println(new String(Files.readAllBytes(Loader.instance().getConfigDir().toPath()
                .resolve("capnsbeeaddon.cfg")), StandardCharsets.UTF_8));

        System.out.println("== Tooltip of the Bee Gun");
        // The stack is built from the item registered as careerbees:beegun and is asked for its
        // lines with a null world.
        new ItemStack(Item.func_111206_d("careerbees:beegun")).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL)
                .forEach(line -> System.out.println("  " + line));

        System.out.println("== The One Probe on an apiary that a Yente princess manages (extended, server)");
        WorldServer world = new WorldServer();
        BlockPos pos = new BlockPos(8, 64, 8);
        world.func_175690_a(pos, new TileApiary());
        // The princess goes into the chunk's BEE_YENTE data under the apiary's position, the same
        // position the probe is then pointed at.
        EntityChunkData.getOrCreateChunkDataEntity(world, world.func_175726_f(pos)).getData(EntityChunkData.BEE_YENTE)
                .put(pos, BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS));
        ProbeRuntime.probe(ProbeMode.EXTENDED, null, world, Blocks.field_150348_b.func_176223_P(), pos).lines()
                .forEach(line -> System.out.println("  " + line));

        System.out.println("== Bee gun effects, with the add-on's fixes woven in");
        BlockPos shot = new BlockPos(4, 70, 4);
        // Five of Items.field_151042_j are dropped at the point where the swarm is made, so the
        // Honey-Smelter effect has a stack to act on.
        world.func_72838_d(new EntityItem(world, 4.5, 70, 4.5, new ItemStack(Items.field_151042_j, 5)));
        // This swarm gets no target block and no facing; func_70071_h_ is called on it once before
        // the items around shot are listed.
        new EntityBeeSwarm(world, 4.5, 70, 4.5, EffectHoneyCombIngotConvert.INSTANCE, genome(CareerBeeSpecies.HONEY_SMELTER),
                null, null).func_70071_h_();
        // new AxisAlignedBB(shot) is the one block at shot; growing it by 2 on every axis gives a
        // 5 by 5 by 5 region around it.
        world.func_72872_a(EntityItem.class, new AxisAlignedBB(shot).func_72314_b(2, 2, 2))
                .forEach(item -> System.out.println("  Honey-Smelter swarm left: " + item.func_92059_d()));
        // shot is set to Blocks.field_150357_h, and the Miner swarm is aimed at it from one block
        // above with facing UP; the name printed afterwards shows what block the dig left there.
        world.func_175656_a(shot, Blocks.field_150357_h.func_176223_P());
        new EntityBeeSwarm(world, 4.5, 71, 4.5, EffectDigging.INSTANCE, genome(CareerBeeSpecies.DIGGING_BASE), shot,
                EnumFacing.UP).func_70071_h_();
        System.out.println("  Miner swarm on bedrock leaves: " + world.func_180495_p(shot).func_177230_c().getRegistryName());

        System.out.println("== Territory button on a Forestry apiary with a Temporal queen");
        Minecraft minecraft = Minecraft.func_71410_x();
        WorldClient client = new WorldClient();
        // Chunk 0,0 holds both pos (8, 64, 8) and the machine at (12, 64, 12), since 8 and 12
        // shifted right by four are both 0.
        client.func_72863_F().func_73158_c(0, 0);
        minecraft.func_71403_a(client);
        SimpleNetworkWrapper.connectedPlayer = new EntityPlayerMP(world);
        TileApiary apiary = new TileApiary();
        // Each side gets its own apiary at pos with an ACCELERATION queen; the loop runs server
        // then client, so apiary ends up as the client's one, which the screen opens. The apiary
        // made before the loop is never used.
        for (World side : new World[]{world, client}) {
            apiary = new TileApiary();
            side.func_175690_a(pos, apiary);
            apiary.getBeeInventory().setQueen(BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.ACCELERATION.get(), EnumBeeType.QUEEN));
        }
        // The machine is placed only in the server world, in the same chunk as the apiary.
        world.func_175690_a(new BlockPos(12, 64, 12), new Machine());
        List<GuiButton> buttons = new ArrayList<>();
        // The clicks below use the first collected button, and onButton acts only on BUTTON_ID, so
        // the territory button must be at index 0 of the list.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
                buttons.addAll(event.getButtonList());
            }
        });
        GuiBeeHousing gui = new GuiBeeHousing(apiary);
        minecraft.func_147108_a(gui);
        // The player is not sneaking yet, so this click takes the territory-box path and asks the
        // server for the box.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(gui, buttons.get(0), buttons));
        printFrame("  Click: the server's box, drawn");
        // The second click is the sneak-click: it turns the Temporal view on and sends the first
        // snapshot request.
        minecraft.field_71439_g.func_70095_a(true);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(gui, buttons.get(0), buttons));
        // The server's queen works a while and picks the machine; the view's next snapshot comes 20 client ticks on.
        for (int i = 0; i < 100; i++) {
            ((TileApiary) world.func_175625_s(pos)).func_73660_a();
        }
        // temporalTicks was reset to 0 by the click, so twenty END ticks bring it to 20, a
        // multiple of REQUEST_INTERVAL, and exactly one fresh snapshot request goes out after the
        // queen has picked the machine.
        for (int i = 0; i < 20; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        // The HUD text event is posted by hand so the Temporal target count lands in its left
        // list.
        RenderGameOverlayEvent.Text hud = new RenderGameOverlayEvent.Text();
        MinecraftForge.EVENT_BUS.post(hud);
        printFrame("  Sneak-click: " + hud.getLeft());

        System.out.println("== JEI: the add-on's pages, and two look-ups");
        // Input: another mod's iron dust (the host has no dusts), which the Crusher page pairs with iron ore.
        Item dust = new Item().func_77655_b("examplemod.iron_dust").setRegistryName("examplemod", "iron_dust");
        ForgeRegistries.ITEMS.register(dust);
        OreDictionary.registerOre("dustIron", new ItemStack(dust));
        // JEI is loaded only after the dust is registered and given to the ore dictionary, so the
        // add-on's pages can see it.
        JeiRuntime jei = JeiRuntime.load();
        System.out.println("  " + jei.categoryUids().size() + " pages: " + jei.categoryUids());
        ItemStack ironOre = new ItemStack(Blocks.field_150366_p);
        System.out.println("  uses of iron ore: " + jei.lookUp(JeiRuntime.focus(IFocus.Mode.INPUT, ironOre)));
        System.out.println("  recipes for emeralds: " + jei.lookUp(JeiRuntime.focus(IFocus.Mode.OUTPUT, new ItemStack(Items.field_151166_bC))));
        String uid = "capnsbeeaddon.crusher_bee";
        System.out.println("== JEI page " + jei.category(uid).getTitle());
        jei.catalysts(uid).forEach(stack -> System.out.println("  catalyst " + stack.func_82833_r()));
        // Each slot's tooltip is asked for one pixel inside its top-left corner; the arrow is
        // asked for at (70, 10).
        for (RecipePage page : jei.show(uid, JeiRuntime.focus(IFocus.Mode.INPUT, ironOre))) {
            page.slots().values().forEach(slot -> System.out.println("  " + slot));
            page.texts.forEach(text -> System.out.println("  text " + text));
            page.slots().values().forEach(slot -> System.out.println("  tooltip of slot " + slot.index + ": "
                    + page.tooltip(slot.x + 1, slot.y + 1)));
            System.out.println("  tooltip of the arrow: " + page.tooltip(70, 10));
        }
    }

    /**
     * Turns the species' template into an individual and takes its genome, so each swarm gets that
     * species' default traits.
     */
    private static IBeeGenome genome(CareerBeeEntry bee) {
        return BeeManager.beeRoot.templateAsIndividual(BeeManager.beeRoot.getTemplate(bee.get())).getGenome();
    }

    private static void printFrame(String title) {
        // The recorded boxes are cleared before the render event is posted, so only what was drawn
        // in this one frame is printed.
        RenderGlobal.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, 0F));
        System.out.println(title);
        RenderGlobal.drawn.forEach(box -> System.out.println("    box " + box.box));
    }
}
