/*
 * Tests the analyzer descriptions and the tweak mixins on Career Bees' effects, comparing the
 * default config in this JVM with a configured one in a child JVM. start() forks Tweaked with
 * non-default tweak values and reads its key=value lines into TWEAKED. The tests then compare
 * those values with what this JVM shows. analyzer() renders an effect's tooltip and collects the
 * drawn lines. mixins() reads MixinMerged annotations to tell which mixins were merged into a
 * class, and MixinLoaderTest reuses it.
 */
package com.brimemex.capnsbeeaddon.woven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;
import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.effects.EffectAcceleration;
import com.rwtema.careerbees.effects.EffectArmorer;
import com.rwtema.careerbees.effects.EffectAssassin;
import com.rwtema.careerbees.effects.EffectAttributeBoost;
import com.rwtema.careerbees.effects.EffectBase;
import com.rwtema.careerbees.effects.EffectDigging;
import com.rwtema.careerbees.effects.EffectOreCrushing;
import com.rwtema.careerbees.effects.EffectSharpen;
import com.rwtema.careerbees.effects.settings.IEffectSettingsHolder;
import com.rwtema.careerbees.tooltip.TooltipHandler;

import forestry.api.apiculture.DefaultBeeModifier;
import forestry.apiculture.tiles.TileApiary;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import standin.Game;

/** Analyzer descriptions and the tweak mixins, with default and with configured values. */
class TweakMixinTest {
    /**
     * Maps each key printed by the child run to its value; filled once in start() and read by
     * every test.
     */
    private static final Map<String, String> TWEAKED = new HashMap<>();
    /**
     * The classes the tweak mixins would patch, checked in both JVMs to see that the patches go in
     * only when configured.
     */
    private static final Class<?>[] TWEAKABLE = {CareerBeeEntry.class, EffectAcceleration.class, EffectArmorer.class,
        EffectSharpen.class, EffectDigging.class, EffectOreCrushing.class};

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        // Non-default tweak values: RevealDireBee on, 7 extra ticks, damage cap 2, armor cap 25
        // percent, fortune level 40 and crusher output 6-7; the mod list is null.
        String printed = ForkedGame.run(ForkedGame.configFolder("\"Career Bees Tweaks\" {", "    B:RevealDireBee=true",
                "    I:TemporalBeeExtraTicks=7", "    I:SharpeningMaxDamageBonus=2", "    I:ArmorerMaxArmorBonusPercent=25",
                "    I:FortunateMinerFortuneLevel=40", "    S:CrusherOutputRange=6-7", "}"), null, Tweaked.class);
        for (String line : printed.split("\n")) {
            // Splits at the first '=', so a value may contain more of them: "dire=secret=false
            // counted=false" gives key dire and value "secret=false counted=false". A line with no
            // '=', or one starting with it, is skipped.
            if (line.indexOf('=') > 0) {
                TWEAKED.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            }
        }
    }

    /** The lines the analyzer draws for an effect. */
    static List<String> analyzer(EffectBase effect) {
        // The drawn list is static, so clearing it keeps lines from earlier tooltips out of the
        // result.
        FontRenderer.drawn.clear();
        // Every effect is passed together with the Fortunate Miner genome. Index 0 of the result
        // is the effect's name line and index 1 its description, as the Assassin check shows.
        new TooltipHandler().addTooltip(new GuiScreenEvent.DrawScreenEvent.Post(null, 0, 0, 0f), null, effect,
                BugfixMixinTest.genome(CareerBeeSpecies.DIGGING_FORTUNE));
        return Minecraft.func_71410_x().field_71466_p.drawnStrings();
    }

    /** Simple names of the add-on's mixins merged into the class. */
    static TreeSet<String> mixins(Class<?> target) {
        TreeSet<String> names = new TreeSet<>();
        // Only declared methods are read; a merged method carries MixinMerged, whose mixin() is
        // the full mixin class name.
        for (Method method : target.getDeclaredMethods()) {
            MixinMerged merged = method.getAnnotation(MixinMerged.class);
            if (merged != null) {
                // Keeps the simple name: a name ending in careerbees.EffectDiggingMixin gives
                // EffectDiggingMixin.
                names.add(merged.mixin().substring(merged.mixin().lastIndexOf('.') + 1));
            }
        }
        return names;
    }

    @Test
    void analyzerShowsTheAccurateDescriptions() {
        // With the default values, fortune level 2 and crusher range 2 to 4 appear in the
        // descriptions.
        assertEquals(I18n.func_135052_a("effect.capnsbeeaddon.miner.fortune.desc", 2),
                analyzer(EffectDigging.INSTANCE_FORTUNE).get(1));
        assertEquals(I18n.func_135052_a("effect.capnsbeeaddon.crusher.desc", 2, 4), analyzer(EffectOreCrushing.INSTANCE).get(1));
        assertEquals(I18n.func_135052_a("effect.capnsbeeaddon.police.desc"),
                analyzer((EffectBase) BugfixMixinTest.genome(CareerBeeSpecies.POLICE).getEffect()).get(1));
        // Assassin's two lines stay those built from Career Bees' own keys, name then description.
        assertEquals(Arrays.asList(I18n.func_135052_a("careerbees.tooltip.effect", I18n.func_135052_a("careerbees.allele.effect.assassin")),
                I18n.func_135052_a("careerbees.allele.effect.assassin.desc")), analyzer(EffectAssassin.INSTANCE));
        // The configured 40 and 6-7 reach the descriptions in the child.
        assertEquals(I18n.func_135052_a("effect.capnsbeeaddon.miner.fortune.desc", 40), TWEAKED.get("fortuneLine"));
        assertEquals(I18n.func_135052_a("effect.capnsbeeaddon.crusher.desc", 6, 7), TWEAKED.get("crusherLine"));
    }

    @Test
    void revealDireBeeUnhidesOnlyTheDireBeeAndKeepsItUncounted() {
        // Only the Dire bee is revealed; Soaring, also secret, stays hidden, and neither is
        // counted.
        assertEquals("secret=false counted=false", TWEAKED.get("dire"));
        assertEquals("secret=true counted=false", TWEAKED.get("soaring"));
    }

    @Test
    void configuredValuesChangeTheEffects() {
        // Seven extra ticks reach the counter from one effect run plus one world tick.
        assertEquals("7", TWEAKED.get("temporalTicks"));
        // The bonus stops at 0.25, and a stack already holding 0.6 is left alone, because
        // modifyStack returns null for it.
        assertEquals("0.25 keeps=true", TWEAKED.get("armorer"));
        assertEquals("2.0", TWEAKED.get("sharpening"));
        // Only a lower bound: with fortune 40, some dig out of 50 adds more than 3 products.
        assertTrue(Integer.parseInt(TWEAKED.get("fortuneMaxDrops")) > 3, TWEAKED.toString());
        // Over 200 crushes, only the counts 6 and 7 appear.
        assertEquals("[6, 7]", TWEAKED.get("crusherCounts"));
    }

    @Test
    void defaultValuesLeaveTheTweakedClassesUnpatched() {
        TreeSet<String> patched = new TreeSet<>();
        for (Class<?> target : TWEAKABLE) {
            patched.addAll(mixins(target));
        }
        // In this JVM only the two non-tweak mixins are merged into these classes; the child adds
        // all six tweak mixins.
        assertEquals("[EffectAccelerationAccessor, EffectDiggingMixin]", patched.toString());
        assertEquals("[CareerBeeEntryRevealMixin, EffectAccelerationAccessor, EffectAccelerationExtraTicksMixin, EffectArmorerLimitsMixin, "
                + "EffectDiggingFortuneMixin, EffectDiggingMixin, EffectOreCrushingOutputMixin, EffectSharpenLimitsMixin]",
                TWEAKED.get("patched"));
    }

    private static double bonus(ItemStack stack) {
        // Reads Amount from the first entry of the stack's AttributeModifiersCustom list; the
        // stack is expected to carry that tag.
        return stack.func_77978_p().func_150295_c("AttributeModifiersCustom", 10).func_150305_b(0).func_74769_h("Amount");
    }

    /** The stack after as many steps as the effect takes. */
    private static ItemStack boostFully(EffectAttributeBoost effect, ItemStack stack) {
        // Applies modifyStack until it returns null and returns the last non-null stack. For
        // example, s0 gives s1 and s1 gives null, so s1 comes back; if the first call returns
        // null, the input comes back unchanged. There is no step cap, so the effect must end with
        // null.
        for (ItemStack next = stack; next != null; next = effect.modifyStack(stack)) {
            stack = next;
        }
        return stack;
    }

    /** Child JVM: runs the tweaked effects and prints what they did. */
    public static final class Tweaked {
        public static void main(String[] args) {
            // The child starts its own game, which reads the forked config folder.
            Game.start();
            System.out.println("fortuneLine=" + analyzer(EffectDigging.INSTANCE_FORTUNE).get(1));
            System.out.println("crusherLine=" + analyzer(EffectOreCrushing.INSTANCE).get(1));
            for (CareerBeeEntry entry : new CareerBeeEntry[]{CareerBeeSpecies.DIRE, CareerBeeSpecies.SOARING}) {
                System.out.println((entry == CareerBeeSpecies.DIRE ? "dire" : "soaring") + "=secret=" + entry.get().isSecret()
                        + " counted=" + entry.get().isCounted());
            }
            WorldServer world = new WorldServer();
            BlockPos home = new BlockPos(0, 64, 0);
            TileApiary apiary = new TileApiary();
            world.func_175690_a(home, apiary);
            Counter counter = new Counter();
            world.func_175690_a(new BlockPos(2, 64, 0), counter);
            // Random(1) is seeded so the effect run repeats the same way each time; the counter
            // sits two blocks from the apiary.
            EffectAcceleration.INSTANCE.performEffect(BugfixMixinTest.genome(CareerBeeSpecies.ACCELERATION), null, apiary,
                    new Random(1), world, home, new DefaultBeeModifier(), new DefaultBeeModifier(),
                    IEffectSettingsHolder.DEFAULT_INSTANCE);
            // The extra ticks reach the counter on this world tick, after performEffect.
            EffectAcceleration.INSTANCE.worldTick(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            System.out.println("temporalTicks=" + counter.ticks);
            NBTTagCompound old = new NBTTagCompound();
            // A prior chest modifier of 0.6, above the configured 25 percent cap, built with the
            // id the effect uses for that slot.
            old.func_186854_a("UUID", EffectArmorer.INSTANCE.getModifierId(EntityEquipmentSlot.CHEST));
            old.func_74780_a("Amount", 0.6);
            NBTTagList list = new NBTTagList();
            list.func_74742_a(old);
            ItemStack enhanced = new ItemStack(Items.field_151030_Z);
            enhanced.func_77983_a("AttributeModifiersCustom", list);
            // keeps is true when the effect makes no further change to the enhanced stack.
            System.out.println("armorer=" + bonus(boostFully(EffectArmorer.INSTANCE, new ItemStack(Items.field_151030_Z)))
                    + " keeps=" + (EffectArmorer.INSTANCE.modifyStack(enhanced) == null));
            System.out.println("sharpening=" + bonus(boostFully(EffectSharpen.INSTANCE, new ItemStack(Items.field_151048_u))));
            List<ItemStack> products = ((TileApiary.Inventory) apiary.getBeeInventory()).getProducts();
            int most = 0;
            // Fifty digs of the same ore block above the apiary; because the fortune result is
            // random, the test keeps the largest number of products added by one dig.
            for (int i = 0; i < 50; i++) {
                int before = products.size();
                EffectDigging.INSTANCE_FORTUNE.digPosition(apiary, world, home.func_177972_a(EnumFacing.UP), Blocks.field_150365_q.func_176223_P(),
                        Blocks.field_150365_q);
                most = Math.max(most, products.size() - before);
            }
            System.out.println("fortuneMaxDrops=" + most);
            // Adds a dustIron item only when the ore dictionary has none; passing false means the
            // lookup itself creates no empty entry.
            if (OreDictionary.getOres("dustIron", false).isEmpty()) {
                OreDictionary.registerOre("dustIron", new ItemStack(new Item().setRegistryName("test", "dust_iron")));
            }
            TreeSet<Integer> counts = new TreeSet<>();
            for (int i = 0; i < 200; i++) {
                // Each crush uses a fresh ore stack, and the set records each distinct output
                // count.
                counts.add(EffectOreCrushing.INSTANCE.modifyStack(null, new ItemStack(Blocks.field_150366_p), null).func_190916_E());
            }
            System.out.println("crusherCounts=" + counts);
            TreeSet<String> patched = new TreeSet<>();
            // The same check as defaultValuesLeaveTheTweakedClassesUnpatched, here under the
            // configured values.
            for (Class<?> target : TWEAKABLE) {
                patched.addAll(mixins(target));
            }
            System.out.println("patched=" + patched);
        }
    }

    /** A ticking tile that counts its updates. */
    static final class Counter extends TileEntity implements ITickable {
        /**
         * Incremented once per update call.
         */
        int ticks;

        @Override
        public void func_73660_a() {
            ticks++;
        }
    }
}
