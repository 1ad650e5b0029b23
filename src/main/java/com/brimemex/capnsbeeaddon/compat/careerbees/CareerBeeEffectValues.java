/*
 * Returns the Career Bees effect tuning values by reading the addon config on each call, so
 * nothing is cached here.
 */
package com.brimemex.capnsbeeaddon.compat.careerbees;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

public final class CareerBeeEffectValues {
    private CareerBeeEffectValues() {
    }

    public static double getSharpeningMaxDamageBonus() {
        return CapnsBeeAddonConfig.get().sharpeningMaxDamageBonus;
    }

    public static double getArmorerMaxArmorBonus() {
        // The config holds a percent, returned as a fraction, e.g. 25 becomes 0.25.
        return CapnsBeeAddonConfig.get().armorerMaxArmorBonusPercent / 100.0;
    }

    public static int getFortuneLevel() {
        return CapnsBeeAddonConfig.get().fortunateMinerFortuneLevel;
    }

    public static int getCrusherMinOutput() {
        return CapnsBeeAddonConfig.get().crusherMinOutput;
    }

    public static int getCrusherMaxOutput() {
        return CapnsBeeAddonConfig.get().crusherMaxOutput;
    }
}
