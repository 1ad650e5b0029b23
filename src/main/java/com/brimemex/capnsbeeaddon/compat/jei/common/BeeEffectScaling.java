package com.brimemex.capnsbeeaddon.compat.jei.common;

import javax.annotation.Nullable;

/**
 * Whether an effect is scaled by the speed gene and by production modifiers, with an optional
 * explanation shown in the tooltip.
 */
public enum BeeEffectScaling {
    /**
     * BeeEffectTooltips reads these flags to print yes or no for the speed gene and for
     * production.
     */
    ATTEMPT_RATE(
            true,
            true,
            "jei.capnsbeeaddon.effect_modifiers.attempt_rate"),
    ENERGY_OUTPUT(
            true,
            true,
            "jei.capnsbeeaddon.effect_modifiers.energy_output"),
    CLOCKWORK_WINDING(
            true,
            false,
            "jei.capnsbeeaddon.effect_modifiers.clockwork_winding"),
    /**
     * A null explanation key adds no extra tooltip line.
     */
    UNAFFECTED(false, false, null);

    final boolean speedAffected;
    final boolean productionAffected;
    @Nullable
    final String explanationKey;

    BeeEffectScaling(
            boolean speedAffected,
            boolean productionAffected,
            @Nullable String explanationKey) {
        this.speedAffected = speedAffected;
        this.productionAffected = productionAffected;
        this.explanationKey = explanationKey;
    }
}
