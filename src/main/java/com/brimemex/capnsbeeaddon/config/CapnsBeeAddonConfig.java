/*
 * Loads the addon's settings once from capnsbeeaddon.cfg in the Forge config directory and exposes
 * them as final public fields on one shared instance. The private constructor sets the category
 * comments, then reads each entry, mostly through small helpers that supply defaults and mark the
 * property as restart-required. It clamps or validates the numeric entries, fixes the order of
 * keys within each category, and saves only when reading changed the configuration. The nested
 * holder class builds the instance the first time get() is called, so every caller sees the same
 * values for the whole session. Combined getters fold each master switch into its dependent flags,
 * so callers need only one check.
 */
package com.brimemex.capnsbeeaddon.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Loader;

public final class CapnsBeeAddonConfig {
    /**
     * These strings are the category names written into the cfg file. Renaming one makes the
     * constructor read and write a different category, so settings a user saved under the old name
     * would no longer be picked up.
     */
    private static final String BUGFIXES = "Bugfixes";
    private static final String OPTIMIZATIONS = "Optimizations";
    private static final String CAREER_BEES_TWEAKS = "Career Bees Tweaks";
    private static final String CAREER_BEE_TERRITORY = "Career Bee Territory";
    private static final String DEBUG = "Debug";
    private static final String JEI = "JEI";
    private static final String TOP = "TOP";
    /**
     * Accepts two runs of decimal digits separated by a dash, with optional whitespace around each
     * part. Group 1 is the minimum and group 2 the maximum. Signs are not matched, so a negative
     * endpoint fails the match entirely. The same pattern is also handed to the configuration as
     * the entry's valid-value pattern.
     */
    private static final Pattern CRUSHER_OUTPUT_RANGE =
            Pattern.compile("\\s*([0-9]+)\\s*-\\s*([0-9]+)\\s*"
            );

    /**
     * Raw master switch as read from the file. Callers that need to know whether the integration
     * should run use isTopIntegrationEnabled, which also requires at least one of the two
     * sub-flags below.
     */
    public final boolean topIntegration;
    public final boolean topYenteBee;
    public final boolean topStudentBee;

    /**
     * Bug-fix toggles, each read with the default-true overload, so a fresh file enables all of
     * them.
     */
    public final boolean minerBeeGunUnbreakableBlockFix;
    public final boolean honeySmelterBeeGunStackFix;
    public final boolean assassinBeeAutomationFix;
    public final boolean energyBeeOverflowFix;
    public final boolean energyBeeSidedEnergyFix;

    public final boolean businessBeeTradeGenerationFix;
    public final boolean beeCanWorkEnvironmentFastPath;
    public final boolean queenCanWorkCache;
    public final boolean tileApiaryRedstoneLookup;
    public final boolean tileApiaryEmptyCoverTick;

    /**
     * Defaults to true through the three-argument read, unlike the three Reveal flags below, which
     * default to false.
     */
    public final boolean accurateEffectDescriptions;

    public final boolean revealDireBee;
    public final boolean revealSoaringBee;
    public final boolean revealBensenBee;
    /**
     * Read through readNonNegativeInt, so a stored negative such as -3 becomes 0; the upper bound
     * is Integer.MAX_VALUE.
     */
    public final int temporalBeeExtraTicks;
    public final int sharpeningMaxDamageBonus;
    public final int armorerMaxArmorBonusPercent;
    /**
     * Always within 1 to 100 because the constructor clamps it: a stored 0 becomes 1 and 250
     * becomes 100.
     */
    public final int fortunateMinerFortuneLevel;
    /**
     * Both endpoints come from readCrusherOutputRange, so 1 <= crusherMinOutput <=
     * crusherMaxOutput <= 64 holds whatever the file contains.
     */
    public final int crusherMinOutput;
    public final int crusherMaxOutput;

    /**
     * Territory toggles. advancedTemporalOverlay is only effective through
     * isAdvancedTemporalOverlayEnabled, which also needs one of the two apiary toggles.
     */
    public final boolean forestryApiaryTerritory;
    public final boolean gendustryApiaryTerritory;
    public final boolean advancedTemporalOverlay;

    /**
     * The only entry in the Debug category and, like the Reveal flags, defaults to false.
     */
    public final boolean playerHitboxDebugWireframe;

    /**
     * Master switch for the JEI pages. Each per-bee flag below holds only its own raw value; the
     * matching is...JeiEnabled getter ANDs it with this switch.
     */
    public final boolean registerJeiPages;
    public final boolean crusherBee;
    public final boolean honeySmelterBee;
    public final boolean chefBee;
    public final boolean lumberBee;
    public final boolean masonBee;
    public final boolean minerBees;
    public final boolean armorerBee;
    public final boolean sharpeningBee;
    public final boolean smelterBee;
    public final boolean policeBee;
    public final boolean taxcollectorBee;
    public final boolean thiefBee;
    public final boolean assassinBee;
    public final boolean repairBee;
    public final boolean retrainingBee;
    public final boolean priestBee;
    public final boolean husbandryBee;
    public final boolean butcherBee;
    public final boolean businessBee;
    public final boolean junkSellerBee;
    public final boolean clockworkBee;
    public final boolean doctorBee;
    public final boolean plagueBee;
    public final boolean electricianBee;
    public final boolean devilBee;
    public final boolean madScientistBee;
    public final boolean quantumBees;
    public final boolean collectingBee;
    public final boolean energyBee;
    public final boolean temporalBee;
    public final boolean bensenBee;
    public final boolean direBee;
    public final boolean artisticBee;
    public final boolean ncaBee;
    public final boolean yenteBee;
    public final boolean studentBee;

    /**
     * Private so that the Holder class is the only place an instance is created. Category comments
     * and restart flags are set before any entry is read. Every final field is assigned exactly
     * once here, and all values come from this single read of the file.
     */
    private CapnsBeeAddonConfig(final File file) {
        final Configuration config = new Configuration(file, true);
        config.setCategoryComment(TOP, "Optional The One Probe integration. Requires The One Probe and a full game/server restart.");
        config.setCategoryRequiresMcRestart(TOP, true);
        config.setCategoryComment(BUGFIXES, "Optional bug fixes. Requires a full game/server restart.");
        config.setCategoryRequiresMcRestart(BUGFIXES, true);
        config.setCategoryComment(OPTIMIZATIONS, "Optional performance patches. Requires a full game/server restart.");
        config.setCategoryRequiresMcRestart(OPTIMIZATIONS, true);
        config.setCategoryComment(CAREER_BEES_TWEAKS, "Optional Career Bees tweaks. Requires a full game/server restart.");
        config.setCategoryRequiresMcRestart(CAREER_BEES_TWEAKS, true);
        config.setCategoryComment(CAREER_BEE_TERRITORY, "Career Bee territory visualization. Client settings control "
                + "buttons and overlays; server settings control Forestry boundary replies and advanced Temporal snapshots. Requires a full game/server restart.");
        config.setCategoryRequiresMcRestart(CAREER_BEE_TERRITORY, true);
        config.setCategoryComment(DEBUG, "Client-side debug visuals. Requires a full client restart. Has no effect on dedicated servers.");
        config.setCategoryRequiresMcRestart(DEBUG, true);
        config.setCategoryComment(JEI, "Optional addon JEI/HEI pages. Requires a full client restart.");
        config.setCategoryRequiresMcRestart(JEI, true);

        // Passes an explicit false default; most other booleans use the overload that defaults to
        // true.
        playerHitboxDebugWireframe = readBoolean(config, DEBUG, "PlayerHitboxDebugWireframe", false,
                "Draw the local player's actual hitbox as a red wireframe. Default: false.");

        // The TOP and JEI categories both contain keys named YenteBee and StudentBee. They stay
        // separate entries because they live in different categories and are stored in different
        // fields.
        topIntegration = readBoolean(config, TOP, "TopIntegration",
                "Master switch for this addon's The One Probe integration.");
        topYenteBee = readBoolean(config, TOP, "YenteBee",
                "Show an attached Yente princess in The One Probe's extended view. Requires TopIntegration.");
        topStudentBee = readBoolean(config, TOP, "StudentBee",
                "Show an attached Student drone in The One Probe's extended view. Requires TopIntegration.");

        minerBeeGunUnbreakableBlockFix = readBoolean(config, BUGFIXES, "MinerBeeGunUnbreakableBlockFix",
                "Prevent Miner, Fortunate Miner and Silky Miner Bees fired from the Bee Gun from mining blocks with negative hardness (such as bedrock). Does not change apiary mining.");
        honeySmelterBeeGunStackFix = readBoolean(config, BUGFIXES, "HoneySmelterBeeGunStackFix",
                "Convert one iron ingot per Honey-Smelter Bee Gun action while preserving the remaining dropped stack. Does not change apiary processing. Disabling restores original Career Bees behavior, including voiding.");
        assassinBeeAutomationFix = readBoolean(config, BUGFIXES, "AssassinBeeAutomationFix",
                "Fix Assassin Bee disappearing and crashing when used in bee housing. Does not change the Bee Gun. Disabling restores original Career Bees behavior, including its known bugs.");
        energyBeeOverflowFix = readBoolean(config, BUGFIXES, "EnergyBeeOverflowFix",
                "Cap excessive Energy Bee output at 2,147,483,647 RF to prevent negative transfers.");
        energyBeeSidedEnergyFix = readBoolean(config, BUGFIXES, "EnergyBeeSidedEnergyFix",
                "Use the touching or hit face when the null-side energy handler is missing or cannot receive.");

        businessBeeTradeGenerationFix = readBoolean(config, OPTIMIZATIONS, "BusinessBeeTradeGenerationFix",
                "Skip vanilla treasure-map and Immersive Engineering ore-vein map/revolver-part trade generation for Business and Junk Seller Bees, and skip Junk Seller trade generation without extractable emeralds in adjacent inventories. Immersive Engineering is optional.");
        beeCanWorkEnvironmentFastPath = readBoolean(config, OPTIMIZATIONS, "BeeCanWorkEnvironmentFastPath",
                "Skip irrelevant rain, light and sky queries for Industrial Apiaries.");
        queenCanWorkCache = readBoolean(config, OPTIMIZATIONS, "QueenCanWorkCache",
                "Reuse the Industrial Apiary queen's canWork result within one world tick.");
        tileApiaryRedstoneLookup = readBoolean(config, OPTIMIZATIONS, "TileApiaryRedstoneLookup",
                "Skip unused Industrial Apiary redstone queries. Controls its supporting accessors too. "
                        + "Automatically skipped when using Gendustry CEu.");
        tileApiaryEmptyCoverTick = readBoolean(config, OPTIMIZATIONS, "TileApiaryEmptyCoverTick",
                "Skip cover traversal for Industrial Apiaries known to have no covers. "
                        + "Automatically skipped when using Gendustry CEu.");

        accurateEffectDescriptions = readBoolean(config, CAREER_BEES_TWEAKS, "AccurateEffectDescriptions",
                "Correct supported Career Bee analyzer effect descriptions. Currently corrects Fortunate Miner, "
                        + "Police, and Ore Crusher descriptions. Client-only; JEI always uses the shared accurate "
                        + "effect values, even when this is disabled. Default: true.");
        revealDireBee = readBoolean(config, CAREER_BEES_TWEAKS, "RevealDireBee", false,
                "Remove the Dire Bee's secret status while retaining its exclusion from discovery totals. Default: false.");
        revealSoaringBee = readBoolean(config, CAREER_BEES_TWEAKS, "RevealSoaringBee", false,
                "Remove the Soaring Bee's secret status while retaining its exclusion from discovery totals. Default: false.");
        revealBensenBee = readBoolean(config, CAREER_BEES_TWEAKS, "RevealBensenBee", false,
                "Remove the Bensen Bee's secret status while retaining its exclusion from discovery totals. Default: false.");
        // The default of 4 is passed explicitly. Any value from 0 up to Integer.MAX_VALUE is kept
        // as read.
        temporalBeeExtraTicks = readNonNegativeInt(config, CAREER_BEES_TWEAKS,
                "TemporalBeeExtraTicks", 4,
                "Extra TileEntity updates per world-tick phase (START and END) for Temporal Bee. "
                        + "Default: 4, giving 8 extra updates per full world tick. "
                        + "4 leaves Career Bees unchanged. 0 disables these extra updates. Random-ticking blocks are unchanged.");
        sharpeningMaxDamageBonus = readNonNegativeInt(config, CAREER_BEES_TWEAKS, "SharpeningMaxDamageBonus", 5,
                "Maximum attack-damage bonus added by Sharpening queens and the Bee-Bee Gun. "
                        + "Default: 5, retaining native Career Bees behavior. Custom limits preserve existing bonuses. "
                        + "0 prevents modifications. Requires a full game/server restart.");
        armorerMaxArmorBonusPercent = readNonNegativeInt(config, CAREER_BEES_TWEAKS,
                "ArmorerMaxArmorBonusPercent", 100,
                "Maximum armor percentage modifier per item added by Armorer queens and the Bee-Bee Gun. "
                        + "Default: 100, retaining native Career Bees behavior. Custom limits preserve existing bonuses. "
                        + "0 prevents modifications. Requires a full game/server restart.");
        // Unlike the other integers, this one is read inline with a range of 1 to 100 attached to
        // the property. The explicit Math.min and Math.max then force the stored value into that
        // range regardless of what the file text holds.
        fortunateMinerFortuneLevel = Math.max(1, Math.min(100, config.get(
                CAREER_BEES_TWEAKS, "FortunateMinerFortuneLevel", 2,
                "Fortune level used by Fortunate Miner queens and the Bee-Bee Gun. Range: 1-100. "
                        + "Default: 2, retaining native Career Bees behavior. Requires a full game/server restart.",
                1, 100
        ).setRequiresMcRestart(true).getInt()));
        // The helper always returns a two-element array with the minimum at index 0 and the
        // maximum at index 1.
        final int[] crusherOutput = readCrusherOutputRange(config);
        crusherMinOutput = crusherOutput[0];
        crusherMaxOutput = crusherOutput[1];

        forestryApiaryTerritory = readBoolean(config, CAREER_BEE_TERRITORY, "ForestryApiary",
                "Enable the Career Bee territory button and overlays for Forestry Apiaries. Does not include Bee Houses or Alvearies.");
        gendustryApiaryTerritory = readBoolean(config, CAREER_BEE_TERRITORY, "GendustryIndustrialApiary",
                "Enable the Career Bee territory button and overlays for Gendustry Industrial Apiaries.");
        advancedTemporalOverlay = readBoolean(config, CAREER_BEE_TERRITORY, "AdvancedTemporalOverlay",
                "Enable sneak-click Temporal target boxes and diagnostics for enabled apiaries. Requests server snapshots every 20 client ticks while active, inspecting loaded chunks.");

        registerJeiPages = readBoolean(config, JEI, "RegisterJeiPages",
                "Master switch for all JEI/HEI pages added by this addon.");
        crusherBee = readBoolean(config, JEI, "CrusherBee",
                "Register the Ore Crusher Bee category, recipes and catalysts. Requires RegisterJeiPages.");
        honeySmelterBee = readBoolean(config, JEI, "HoneySmelterBee",
                "Register the Honey-Smelter Bee category, recipe and catalysts. Requires RegisterJeiPages.");
        chefBee = readBoolean(config, JEI, "ChefBee",
                "Register Chef Bee honey-glazing recipes. Requires RegisterJeiPages.");
        lumberBee = readBoolean(config, JEI, "LumberBee",
                "Register Lumber Bee bark recipes and tree requirements. Requires RegisterJeiPages.");
        masonBee = readBoolean(config, JEI, "MasonBee",
                "Register Mason Bee in-world block conversion recipes. Requires RegisterJeiPages.");
        minerBees = readBoolean(config, JEI, "MinerBees",
                "Register Miner, Fortunate Miner and Silky Miner Bee overview pages and catalysts. Requires RegisterJeiPages.");
        armorerBee = readBoolean(config, JEI, "ArmorerBee",
                "Register Armorer Bee equipment improvement recipes. Requires RegisterJeiPages.");
        sharpeningBee = readBoolean(config, JEI, "SharpeningBee",
                "Register Sharpening Bee equipment improvement recipes. Requires RegisterJeiPages.");
        smelterBee = readBoolean(config, JEI, "SmelterBee",
                "Register Smelter Bee furnace recipes. Requires RegisterJeiPages.");
        policeBee = readBoolean(config, JEI, "PoliceBee",
                "Register the Police Bee hostile mob loot and incident report overview page. Requires RegisterJeiPages.");
        taxcollectorBee = readBoolean(config, JEI, "TaxcollectorBee",
                "Register the Taxcollector Bee information page. Requires RegisterJeiPages.");
        thiefBee = readBoolean(config, JEI, "ThiefBee",
                "Register the Thief Bee player-inventory stealing overview. Requires RegisterJeiPages.");
        assassinBee = readBoolean(config, JEI, "AssassinBee",
                "Register the Assassin Bee information page. Requires RegisterJeiPages.");
        repairBee = readBoolean(config, JEI, "RepairBee",
                "Register the Repair Bee vanilla repair overview page. Requires RegisterJeiPages.");
        retrainingBee = readBoolean(config, JEI, "RetrainingBee",
                "Register the Graduate/PHD Bee retraining overview page. Requires RegisterJeiPages.");
        priestBee = readBoolean(config, JEI, "PriestBee",
                "Register the Priest Bee random enchanting overview page. Requires RegisterJeiPages.");
        husbandryBee = readBoolean(config, JEI, "HusbandryBee",
                "Register the Husbandry Bee animal breeding overview page. Requires RegisterJeiPages.");
        butcherBee = readBoolean(config, JEI, "ButcherBee",
                "Register the Butcher Bee animal loot overview page. Requires RegisterJeiPages.");
        businessBee = readBoolean(config, JEI, "BusinessBee",
                "Register the Business Bee villager trade overview. Requires RegisterJeiPages.");
        junkSellerBee = readBoolean(config, JEI, "JunkSellerBee",
                "Register the Junk Seller Bee villager trade overview. Requires RegisterJeiPages.");
        clockworkBee = readBoolean(config, JEI, "ClockworkBee",
                "Register the Clockwork Bee engine-winding overview. Requires RegisterJeiPages.");
        doctorBee = readBoolean(config, JEI, "DoctorBee",
                "Register the Doctor Bee healing overview. Requires RegisterJeiPages.");
        plagueBee = readBoolean(config, JEI, "PlagueBee",
                "Register the Plague Bee cleansing and zombie-villager curing overviews. Requires RegisterJeiPages.");
        electricianBee = readBoolean(config, JEI, "ElectricianBee",
                "Register Electrician Bee damage and mob conversion pages. Requires RegisterJeiPages.");
        devilBee = readBoolean(config, JEI, "DevilBee",
                "Register the Devil Bee fire overview page. Requires RegisterJeiPages.");
        madScientistBee = readBoolean(config, JEI, "MadScientistBee",
                "Register the Mad Scientist Bee explosion overview page. Requires RegisterJeiPages.");
        quantumBees = readBoolean(config, JEI, "QuantumBees",
                "Register the shared Quantum Charming/Strange Bees Teleposition overview page. Requires RegisterJeiPages.");
        collectingBee = readBoolean(config, JEI, "CollectingBee",
                "Register the Collecting Bee dropped-item collection overview page. Requires RegisterJeiPages.");
        energyBee = readBoolean(config, JEI, "EnergyBee",
                "Register the Energy Bee power generation overview page. Requires RegisterJeiPages.");
        bensenBee = readBoolean(config, JEI, "BensenBee",
                "Register the Bensen Bee jazz overview page. Requires RegisterJeiPages.");
        temporalBee = readBoolean(config, JEI, "TemporalBee",
                "Register the Temporal Bee block acceleration overview page. Requires RegisterJeiPages.");
        direBee = readBoolean(config, JEI, "DireBee",
                "Register the Dire Bee house-building overview and placed block outputs. Requires RegisterJeiPages.");
        artisticBee = readBoolean(config, JEI, "ArtisticBee",
                "Register the Artistic Bee wall decoration overview page. Requires RegisterJeiPages.");
        ncaBee = readBoolean(config, JEI, "NCABee",
                "Register the N.C.A. Bee Creeper spawning overview page. Requires RegisterJeiPages.");
        yenteBee = readBoolean(config, JEI, "YenteBee",
                "Register the Yente Bee overview page. Requires RegisterJeiPages.");
        studentBee = readBoolean(config, JEI, "StudentBee",
                "Register the Student Bee overview page. Requires RegisterJeiPages.");
        // Fixes the order in which keys appear within each category. Each name must match the key
        // used in its read call exactly, so renaming a key means updating it in both places.
        config.setCategoryPropertyOrder(TOP, new ArrayList<>(Arrays.asList(
                "TopIntegration", "YenteBee", "StudentBee")));
        config.setCategoryPropertyOrder(BUGFIXES, new ArrayList<>(Arrays.asList(
                "MinerBeeGunUnbreakableBlockFix", "HoneySmelterBeeGunStackFix",
                "AssassinBeeAutomationFix", "EnergyBeeOverflowFix", "EnergyBeeSidedEnergyFix")));
        config.setCategoryPropertyOrder(OPTIMIZATIONS, new ArrayList<>(Arrays.asList(
                "BusinessBeeTradeGenerationFix", "BeeCanWorkEnvironmentFastPath", "QueenCanWorkCache",
                "TileApiaryRedstoneLookup", "TileApiaryEmptyCoverTick")));
        config.setCategoryPropertyOrder(CAREER_BEES_TWEAKS, new ArrayList<>(Arrays.asList(
                "AccurateEffectDescriptions", "RevealDireBee", "RevealSoaringBee", "RevealBensenBee",
                "TemporalBeeExtraTicks", "SharpeningMaxDamageBonus", "ArmorerMaxArmorBonusPercent",
                "FortunateMinerFortuneLevel", "CrusherOutputRange")));
        config.setCategoryPropertyOrder(CAREER_BEE_TERRITORY, new ArrayList<>(Arrays.asList(
                "ForestryApiary", "GendustryIndustrialApiary", "AdvancedTemporalOverlay")));
        config.setCategoryPropertyOrder(DEBUG, new ArrayList<>(Arrays.asList("PlayerHitboxDebugWireframe")));
        // The order here differs from the read order above (QuantumBees comes near the end). Only
        // the listed order matters for the layout of the category.
        config.setCategoryPropertyOrder(JEI, new ArrayList<>(Arrays.asList(
                "RegisterJeiPages", "CrusherBee", "HoneySmelterBee", "ChefBee", "LumberBee", "MasonBee", "MinerBees",
                "ArmorerBee", "SharpeningBee", "SmelterBee", "PoliceBee", "TaxcollectorBee", "ThiefBee",
                "AssassinBee", "RepairBee", "RetrainingBee", "PriestBee", "HusbandryBee", "ButcherBee",
                "BusinessBee", "JunkSellerBee", "ClockworkBee", "DoctorBee", "PlagueBee", "ElectricianBee",
                "DevilBee", "MadScientistBee", "CollectingBee", "EnergyBee", "BensenBee", "TemporalBee",
                "DireBee", "ArtisticBee", "NCABee", "QuantumBees", "YenteBee", "StudentBee")));

        // Saving only on change avoids rewriting the file on every launch. It still fires the
        // first time, when missing entries are added with their defaults.
        if (config.hasChanged()) {
            config.save();
        }
    }

    /**
     * Returns the lazily built shared instance. The first call triggers the Holder class
     * initialisation, which reads the file; later calls return the same object without touching
     * the disk.
     */
    public static CapnsBeeAddonConfig get() {
        return Holder.INSTANCE;
    }

    /**
     * Requires the master switch and at least one feature under it. For example,
     * TopIntegration=true with both YenteBee and StudentBee false yields false, so the integration
     * is not set up for nothing.
     */
    public boolean isTopIntegrationEnabled() {
        return topIntegration && (topYenteBee || topStudentBee);
    }

    /**
     * Requires the overlay toggle and at least one enabled apiary type, since the overlay only
     * applies to enabled apiaries. AdvancedTemporalOverlay=true with both apiary toggles false
     * yields false.
     */
    public boolean isAdvancedTemporalOverlayEnabled() {
        return advancedTemporalOverlay && (forestryApiaryTerritory || gendustryApiaryTerritory);
    }

    /**
     * Each getter below returns true only when both RegisterJeiPages and its own page flag are
     * true. Turning the master switch off therefore hides every page without clearing the
     * individual flags.
     */
    public boolean isCrusherBeeJeiEnabled() { return registerJeiPages && crusherBee; }
    public boolean isHoneySmelterBeeJeiEnabled() { return registerJeiPages && honeySmelterBee; }
    public boolean isChefBeeJeiEnabled() { return registerJeiPages && chefBee; }
    public boolean isLumberBeeJeiEnabled() { return registerJeiPages && lumberBee; }
    public boolean isMasonBeeJeiEnabled() { return registerJeiPages && masonBee; }
    public boolean isMinerBeesJeiEnabled() { return registerJeiPages && minerBees; }
    public boolean isArmorerBeeJeiEnabled() { return registerJeiPages && armorerBee; }
    public boolean isSharpeningBeeJeiEnabled() { return registerJeiPages && sharpeningBee; }
    public boolean isSmelterBeeJeiEnabled() { return registerJeiPages && smelterBee; }
    public boolean isPoliceBeeJeiEnabled() { return registerJeiPages && policeBee; }
    public boolean isTaxcollectorBeeJeiEnabled() { return registerJeiPages && taxcollectorBee; }
    public boolean isThiefBeeJeiEnabled() { return registerJeiPages && thiefBee; }
    public boolean isAssassinBeeJeiEnabled() { return registerJeiPages && assassinBee; }
    public boolean isRepairBeeJeiEnabled() { return registerJeiPages && repairBee; }
    public boolean isRetrainingBeeJeiEnabled() { return registerJeiPages && retrainingBee; }
    public boolean isPriestBeeJeiEnabled() { return registerJeiPages && priestBee; }
    public boolean isHusbandryBeeJeiEnabled() { return registerJeiPages && husbandryBee; }
    public boolean isButcherBeeJeiEnabled() { return registerJeiPages && butcherBee; }
    public boolean isBusinessBeeJeiEnabled() { return registerJeiPages && businessBee; }
    public boolean isJunkSellerBeeJeiEnabled() { return registerJeiPages && junkSellerBee; }
    public boolean isClockworkBeeJeiEnabled() { return registerJeiPages && clockworkBee; }
    public boolean isDoctorBeeJeiEnabled() { return registerJeiPages && doctorBee; }
    public boolean isPlagueBeeJeiEnabled() { return registerJeiPages && plagueBee; }
    public boolean isElectricianBeeJeiEnabled() { return registerJeiPages && electricianBee; }
    public boolean isDevilBeeJeiEnabled() { return registerJeiPages && devilBee; }
    public boolean isMadScientistBeeJeiEnabled() { return registerJeiPages && madScientistBee; }
    public boolean isQuantumBeesJeiEnabled() { return registerJeiPages && quantumBees; }
    public boolean isCollectingBeeJeiEnabled() { return registerJeiPages && collectingBee; }
    public boolean isEnergyBeeJeiEnabled() { return registerJeiPages && energyBee; }
    public boolean isBensenBeeJeiEnabled() { return registerJeiPages && bensenBee; }
    public boolean isTemporalBeeJeiEnabled() { return registerJeiPages && temporalBee; }
    public boolean isDireBeeJeiEnabled() { return registerJeiPages && direBee; }
    public boolean isArtisticBeeJeiEnabled() { return registerJeiPages && artisticBee; }
    public boolean isNCABeeJeiEnabled() { return registerJeiPages && ncaBee; }
    public boolean isYenteBeeJeiEnabled() { return registerJeiPages && yenteBee; }
    public boolean isStudentBeeJeiEnabled() { return registerJeiPages && studentBee; }

    /**
     * Reads the crusher range as a string and validates it here, because the entry stores two
     * numbers in one value. Any rejected input falls back to 2-4 without rewriting the stored
     * text, so the file keeps what the user typed.
     */
    private static int[] readCrusherOutputRange(final Configuration config) {
        final String value = config.get(CAREER_BEES_TWEAKS, "CrusherOutputRange", "2-4",
                "Dust produced per ore by Ore Crusher queens and the Bee-Bee Gun, as an inclusive min-max range. "
                        + "Examples: 2-4 gives 2, 3, or 4 dust; 4-4 always gives 4. "
                        + "Both endpoints must be within 1-64, with minimum <= maximum. Invalid ranges use 2-4. "
                        + "Default: 2-4, retaining native Career Bees behavior. Requires a full game/server restart.",
                CRUSHER_OUTPUT_RANGE).setRequiresMcRestart(true).getString();
        // matches() must cover the whole string, so trailing text such as "2-4x" or a single
        // number like "3" is rejected.
        final Matcher matcher = CRUSHER_OUTPUT_RANGE.matcher(value);
        if (matcher.matches()) {
            // The regex admits any number of digits, so a run too long for an int such as
            // "99999999999-4" reaches parseInt and throws.
            try {
                final int minimum = Integer.parseInt(matcher.group(1));
                final int maximum = Integer.parseInt(matcher.group(2));
                // Checks bounds and order together. " 3 - 5 " passes as {3, 5}, while "5-3"
                // (minimum above maximum), "0-4" (below 1) and "2-65" (above 64) all fall through
                // to the default.
                if (minimum >= 1 && minimum <= maximum && maximum <= 64) {
                    return new int[]{minimum, maximum};
                }
            } catch (final NumberFormatException ignored) {
                // Digit runs too large for an int fall back to the default range.
            }
        }
        // Default range used for every failed case: no match, overflow, or out-of-range endpoints.
        return new int[]{2, 4};
    }

    /**
     * Reads an integer entry with a 0 to Integer.MAX_VALUE range recorded on the property and
     * marks it as needing a restart. Math.max then makes sure the field never sees a negative
     * stored value.
     */
    private static int readNonNegativeInt(final Configuration config, final String category,
                                          final String name, final int defaultValue,
                                          final String comment) {
        return Math.max(0, config.get(category, name, defaultValue, comment, 0, Integer.MAX_VALUE)
                .setRequiresMcRestart(true).getInt());
    }

    /**
     * Convenience overload used by most toggles. It fixes the default to true, so newly added
     * switches start enabled.
     */
    private static boolean readBoolean(final Configuration config, final String category,
                                       final String name, final String comment) {
        return readBoolean(config, category, name, true, comment);
    }

    /**
     * Fetches or creates the property with the given default and comment, marks it
     * restart-required, and returns its current boolean. Every boolean field goes through here, so
     * each carries the restart flag.
     */
    private static boolean readBoolean(final Configuration config, final String category,
                                       final String name, final boolean defaultValue,
                                       final String comment) {
        // When the key is missing, the configuration adds it with the default, which is what later
        // makes hasChanged() report true and triggers the save.
        final Property property = config.get(category, name, defaultValue, comment);
        property.setRequiresMcRestart(true);
        return property.getBoolean();
    }

    /**
     * Initialisation-on-demand holder. The JVM runs the initializer only once, on the first access
     * from get(), and class initialisation is synchronised, so concurrent first calls still build
     * a single instance. The file path is resolved from the Forge loader's config directory at
     * that moment.
     */
    private static final class Holder {
        private static final CapnsBeeAddonConfig INSTANCE =
                new CapnsBeeAddonConfig(new File(Loader.instance().getConfigDir(), "capnsbeeaddon.cfg"));
    }
}
