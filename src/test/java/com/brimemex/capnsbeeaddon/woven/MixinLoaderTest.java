/*
 * Checks which of the add-on's mixins the config plugin applies, and which end up merged into
 * their target classes. It does this under the default config, with every switch flipped, and
 * across Gendustry versions. answers() asks CapnsBeeAddonMixinLoader about each name in MIXINS and
 * writes one letter per name, and woven() loads every class in TARGETS and gathers the simple
 * names of the mixins merged into it. Default answers come from this JVM. Configured runs go
 * through ForkedGame, which starts a child JVM with a config folder and a mod list and runs
 * Answers there, so those tests match its printed lines.
 */
package com.brimemex.capnsbeeaddon.woven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.capnsbeeaddon.ForkedGame;
import com.brimemex.capnsbeeaddon.mixin.CapnsBeeAddonMixinLoader;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The mixin config plugin's answer for each switch, and the Gendustry version test. */
class MixinLoaderTest {
    /**
     * Order matters: the i-th letter of every answer string belongs to the i-th name here, 22 in
     * all. NotNamedMixin stands for a name that no switch covers, and it is T in every expected
     * string.
     */
    private static final String[] MIXINS = {"client.CareerBeeEffectDescriptionMixin",
        "client.ForestryApiaryTerritoryMixin", "careerbees.EffectAccelerationAccessor",
        "careerbees.tweaks.CareerBeeEntryRevealMixin", "careerbees.tweaks.EffectAccelerationExtraTicksMixin",
        "careerbees.tweaks.EffectSharpenLimitsMixin", "careerbees.tweaks.EffectArmorerLimitsMixin",
        "careerbees.tweaks.EffectDiggingFortuneMixin", "careerbees.tweaks.EffectOreCrushingOutputMixin",
        "careerbees.EffectDiggingMixin", "careerbees.EntityBeeSwarmHoneySmelterMixin", "careerbees.EffectAssassinMixin",
        "careerbees.EffectPowerOverflowMixin", "careerbees.EffectPowerSidedEnergyMixin",
        "careerbees.EffectBuisnessTradeGenerationMixin", "forestry.BeeCanWorkEnvironmentFastPathMixin",
        "forestry.QueenCanWorkCacheMixin", "gendustry.TileApiaryRedstoneLookupMixin", "gendustry.TileApiaryAccessor",
        "gendustry.TileApiaryServerTickClosureAccessor", "gendustry.TileApiaryEmptyCoverTickMixin",
        "careerbees.NotNamedMixin"};
    /**
     * Comma-separated and split in woven(); each entry must load with Class.forName, so a name
     * that does not resolve throws instead of being skipped.
     */
    private static final String TARGETS = "com.rwtema.careerbees.tooltip.TooltipHandler,forestry.core.gui.GuiAnalyzerProvider,"
            + "com.rwtema.careerbees.effects.EffectAssassin,com.rwtema.careerbees.effects.EffectBuisness,"
            + "com.rwtema.careerbees.effects.EffectDigging,com.rwtema.careerbees.effects.EffectPower,"
            + "com.rwtema.careerbees.entity.EntityBeeSwarm,com.rwtema.careerbees.bees.CareerBeeEntry,"
            + "com.rwtema.careerbees.effects.EffectAcceleration,com.rwtema.careerbees.effects.EffectArmorer,"
            + "com.rwtema.careerbees.effects.EffectSharpen,com.rwtema.careerbees.effects.EffectOreCrushing,"
            + "forestry.apiculture.genetics.Bee,forestry.apiculture.BeekeepingLogic,"
            + "net.bdew.gendustry.machines.apiary.TileApiary,net.bdew.gendustry.machines.apiary.TileApiary$1";
    /**
     * Letters 4 to 9, the six careerbees.tweaks mixins, are off by default; every other mixin is
     * on, including fixes, optimizations and Gendustry patches.
     */
    private static final String DEFAULTS = "TTTFFFFFFTTTTTTTTTTTTT";
    /**
     * Mod ids with versions for the forked runs; each test appends a Gendustry entry or nothing.
     */
    private static final String MODS = "forestry@5.8.2.422,careerbees@1.2.5,jei@4.16.1.302";

    /** One letter per mixin of MIXINS: T when the loader applies it. */
    static String answers() {
        CapnsBeeAddonMixinLoader loader = new CapnsBeeAddonMixinLoader();
        // onLoad comes first, as the mixin framework calls it before any shouldApplyMixin, and
        // gets the package that the names below are appended to.
        loader.onLoad("com.brimemex.capnsbeeaddon.mixin");
        StringBuilder answers = new StringBuilder();
        for (String mixin : MIXINS) {
            // The target is a dummy; the expected strings depend only on the mixin's name, so the
            // same loop serves every config.
            answers.append(loader.shouldApplyMixin("any.Target", "com.brimemex.capnsbeeaddon.mixin." + mixin) ? 'T' : 'F');
        }
        return answers.toString();
    }

    /**
     * A TreeSet keeps the names sorted and unique, so the set prints as one stable string whatever
     * order getDeclaredMethods gives, and a mixin merged into two targets appears once.
     */
    static TreeSet<String> woven() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (String target : TARGETS.split(",")) {
            names.addAll(TweakMixinTest.mixins(Class.forName(target)));
        }
        return names;
    }

    @Test
    void defaultsApplyTheFixesAndLeaveTheTweaksOut() throws Exception {
        // Here the woven list must hold exactly the applied mixins that reach a TARGETS class: no
        // tweak, and not NotNamedMixin, which has no target there.
        assertEquals(DEFAULTS, answers());
        assertEquals("[BeeCanWorkEnvironmentFastPathMixin, CareerBeeEffectDescriptionMixin, EffectAccelerationAccessor, "
                + "EffectAssassinMixin, EffectBuisnessTradeGenerationMixin, EffectDiggingMixin, EffectPowerOverflowMixin, "
                + "EffectPowerSidedEnergyMixin, EntityBeeSwarmHoneySmelterMixin, ForestryApiaryTerritoryMixin, "
                + "QueenCanWorkCacheMixin, TileApiaryAccessor, TileApiaryEmptyCoverTickMixin, TileApiaryRedstoneLookupMixin, "
                + "TileApiaryServerTickClosureAccessor]", woven().toString());
    }

    @Test
    void everySwitchTurnsItsMixinAround() throws Exception {
        // Every fix and optimization is set false and every tweak is moved off its default, so
        // each letter must flip. Gendustry 1.6.5 is listed so that its four patches would be on if
        // not for their switches.
        String printed = ForkedGame.run(ForkedGame.configFolder("Bugfixes {", "    B:MinerBeeGunUnbreakableBlockFix=false",
                "    B:HoneySmelterBeeGunStackFix=false", "    B:AssassinBeeAutomationFix=false",
                "    B:EnergyBeeOverflowFix=false", "    B:EnergyBeeSidedEnergyFix=false", "}", "Optimizations {",
                "    B:BusinessBeeTradeGenerationFix=false", "    B:BeeCanWorkEnvironmentFastPath=false",
                "    B:QueenCanWorkCache=false", "    B:TileApiaryRedstoneLookup=false", "    B:TileApiaryEmptyCoverTick=false",
                "}", "\"Career Bees Tweaks\" {", "    B:AccurateEffectDescriptions=false", "    B:RevealBensenBee=true",
                "    I:TemporalBeeExtraTicks=0", "    I:SharpeningMaxDamageBonus=6", "    I:ArmorerMaxArmorBonusPercent=99",
                "    I:FortunateMinerFortuneLevel=1", "    S:CrusherOutputRange=2-5", "}", "\"Career Bee Territory\" {",
                "    B:ForestryApiary=false", "    B:AdvancedTemporalOverlay=false", "}"),
                MODS + ",gendustry@1.6.5", Answers.class, "woven");
        // Reading the letters: FFF, then six T for the tweaks, then F for every fix and patch, and
        // a final T for NotNamedMixin, which no switch reaches.
        assertTrue(printed.contains("answers=FFFTTTTTTFFFFFFFFFFFFT\n"), printed);
        assertTrue(printed.contains("woven=[CareerBeeEntryRevealMixin, EffectAccelerationExtraTicksMixin, "
                + "EffectArmorerLimitsMixin, EffectDiggingFortuneMixin, EffectOreCrushingOutputMixin, "
                + "EffectSharpenLimitsMixin]\n"), printed);
    }

    @Test
    void gendustryPatchesNeedAVersionBelow1660() throws Exception {
        String legacy = DEFAULTS;
        // Keeps the first 17 letters, through QueenCanWorkCacheMixin, turns off the four gendustry
        // mixins at indexes 17 to 20, and leaves NotNamedMixin on: TTTFFFFFFTTTTTTTT followed by
        // FFFFT.
        String current = DEFAULTS.substring(0, 17) + "FFFFT";
        assertTrue(gendustry(",gendustry@1.6.5").contains("answers=" + legacy + "\n"));
        String printed = gendustry(",gendustry@1.6.6.0", "woven");
        assertTrue(printed.contains("answers=" + current + "\n"));
        // With the patches off, the sorted woven list ends at QueenCanWorkCacheMixin and holds no
        // TileApiary name.
        assertTrue(printed.contains("QueenCanWorkCacheMixin]\n") && !printed.contains("TileApiary"), printed);
        // With no Gendustry in the mod list at all, the patches stay off as well.
        assertTrue(gendustry("").contains("answers=" + current + "\n"));
    }

    private static String gendustry(String mod, String... args) throws Exception {
        // The cast makes null the whole varargs array, instead of an array holding one null.
        return ForkedGame.run(ForkedGame.configFolder((String[]) null), MODS + mod, Answers.class, args);
    }

    /** Child JVM: prints the answers, and with "woven" the add-on's mixins merged into their targets. */
    public static final class Answers {
        /**
         * A non-empty args adds the woven line; the loader here reads the child's config folder
         * and mod list.
         */
        public static void main(String[] args) throws Exception {
            System.out.println("answers=" + answers());
            if (args.length > 0) {
                System.out.println("woven=" + woven());
            }
        }
    }
}
