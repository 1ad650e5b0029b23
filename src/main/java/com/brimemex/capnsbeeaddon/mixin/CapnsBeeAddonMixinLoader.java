/*
 * Acts as both the late mixin loader and the config plugin for one JSON mixin config. It loads the
 * addon config before any decision and, in onLoad, records whether gendustry is present and older
 * than 1.6.6.0. shouldApplyMixin then gates each known mixin by class name. Fix mixins follow
 * boolean flags. Tweak mixins apply only when a configured value differs from a fixed constant.
 * The gendustry patches also need the older version. Any name not listed is applied.
 */
package com.brimemex.capnsbeeaddon.mixin;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.versioning.DefaultArtifactVersion;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import zone.rong.mixinbooter.ILateMixinLoader;

public final class CapnsBeeAddonMixinLoader implements ILateMixinLoader, IMixinConfigPlugin {
    /**
     * Case labels join this prefix to a relative name and must match the full class name exactly.
     * A renamed or moved mixin falls through to default and is always applied.
     */
    private static final String MIXIN_PACKAGE = "com.brimemex.capnsbeeaddon.mixin.";

    private boolean useLegacyGendustryApiaryPatches;

    @Override
    public List<String> getMixinConfigs() {
        CapnsBeeAddonConfig.get(); // Ensure config is loaded before mixin initialization.
        return Collections.singletonList("capnsbeeaddon.mixins.json");
    }

    @Override
    public void onLoad(String mixinPackage) {
        // The config is loaded again here so it is ready whichever entry point the loader calls
        // first.
        CapnsBeeAddonConfig.get();
        ModContainer gendustry = Loader.instance().getIndexedModList().get("gendustry");
        useLegacyGendustryApiaryPatches = gendustry != null
                && gendustry.getProcessedVersion().compareTo(new DefaultArtifactVersion("gendustry", "1.6.6.0")) < 0;
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
        // The concatenated case labels are compile-time constants, which is what lets a string
        // switch use them.
        switch (mixinClassName) {
            case MIXIN_PACKAGE + "client.CareerBeeEffectDescriptionMixin":
                return config.accurateEffectDescriptions;
            case MIXIN_PACKAGE + "client.ForestryApiaryTerritoryMixin":
                return config.forestryApiaryTerritory;
            case MIXIN_PACKAGE + "careerbees.EffectAccelerationAccessor":
                return config.isAdvancedTemporalOverlayEnabled();
            case MIXIN_PACKAGE + "careerbees.tweaks.CareerBeeEntryRevealMixin":
                // The reveal mixin is applied if any one of the three reveal flags is on.
                return config.revealDireBee || config.revealSoaringBee || config.revealBensenBee;
            case MIXIN_PACKAGE + "careerbees.tweaks.EffectAccelerationExtraTicksMixin":
                // Each tweak applies only when its value moves off the fixed number. Here
                // temporalBeeExtraTicks 4 skips the mixin and 6 applies it.
                return config.temporalBeeExtraTicks != 4;
            case MIXIN_PACKAGE + "careerbees.tweaks.EffectSharpenLimitsMixin":
                return config.sharpeningMaxDamageBonus != 5;
            case MIXIN_PACKAGE + "careerbees.tweaks.EffectArmorerLimitsMixin":
                return config.armorerMaxArmorBonusPercent != 100;
            case MIXIN_PACKAGE + "careerbees.tweaks.EffectDiggingFortuneMixin":
                return config.fortunateMinerFortuneLevel != 2;
            case MIXIN_PACKAGE + "careerbees.tweaks.EffectOreCrushingOutputMixin":
                // A change to either bound applies the mixin. For example, min 2 with max 5
                // applies it, while 2 and 4 skip it.
                return config.crusherMinOutput != 2 || config.crusherMaxOutput != 4;
            case MIXIN_PACKAGE + "careerbees.EffectDiggingMixin":
                return config.minerBeeGunUnbreakableBlockFix;
            case MIXIN_PACKAGE + "careerbees.EntityBeeSwarmHoneySmelterMixin":
                return config.honeySmelterBeeGunStackFix;
            case MIXIN_PACKAGE + "careerbees.EffectAssassinMixin":
                return config.assassinBeeAutomationFix;
            case MIXIN_PACKAGE + "careerbees.EffectPowerOverflowMixin":
                return config.energyBeeOverflowFix;
            case MIXIN_PACKAGE + "careerbees.EffectPowerSidedEnergyMixin":
                return config.energyBeeSidedEnergyFix;
            case MIXIN_PACKAGE + "careerbees.EffectBuisnessTradeGenerationMixin":
                return config.businessBeeTradeGenerationFix;
            case MIXIN_PACKAGE + "forestry.BeeCanWorkEnvironmentFastPathMixin":
                return config.beeCanWorkEnvironmentFastPath;
            case MIXIN_PACKAGE + "forestry.QueenCanWorkCacheMixin":
                return config.queenCanWorkCache;
            // These three names fall through to one shared condition, so the accessors and the
            // lookup mixin are always applied or skipped together.
            case MIXIN_PACKAGE + "gendustry.TileApiaryRedstoneLookupMixin":
            case MIXIN_PACKAGE + "gendustry.TileApiaryAccessor":
            case MIXIN_PACKAGE + "gendustry.TileApiaryServerTickClosureAccessor":
                return useLegacyGendustryApiaryPatches && config.tileApiaryRedstoneLookup;
            case MIXIN_PACKAGE + "gendustry.TileApiaryEmptyCoverTickMixin":
                return useLegacyGendustryApiaryPatches && config.tileApiaryEmptyCoverTick;
            default:
                return true;
        }
    }

    @Override
    public List<String> getMixins() {
        // Returning null adds no mixins beyond those named in the JSON config.
        return null;
    }

    /**
     * The remaining hooks are empty: no target bookkeeping or class-node edits happen around
     * application.
     */
    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
