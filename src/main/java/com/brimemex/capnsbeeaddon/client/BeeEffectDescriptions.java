/*
 * Rewrites three CareerBees effect description keys to this addon's own keys before calling the
 * wrapped formatting operation, and passes every other key through unchanged. The fortune and
 * crusher texts get fresh values from CareerBeeEffectValues, and the police text reuses the
 * caller's arguments.
 */
package com.brimemex.capnsbeeaddon.client;

import com.brimemex.capnsbeeaddon.compat.careerbees.CareerBeeEffectValues;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

public final class BeeEffectDescriptions {

    private BeeEffectDescriptions() {
    }

    public static String format(String key, Object[] arguments, Operation<String> original) {
        switch (key) {
            case "careerbees.allele.effect.miner.fortune.desc":
                // The cast to Object stops varargs from spreading the array, so call receives a
                // key and one argument array, the same shape as the pass-through call below.
                return original.call("effect.capnsbeeaddon.miner.fortune.desc",
                        (Object) new Object[]{CareerBeeEffectValues.getFortuneLevel()});
            case "careerbees.allele.effect.steal.mob.desc":
                return original.call("effect.capnsbeeaddon.police.desc", (Object) arguments);
            case "careerbees.allele.effect.crusher.desc":
                return original.call("effect.capnsbeeaddon.crusher.desc",
                        (Object) new Object[]{CareerBeeEffectValues.getCrusherMinOutput(),
                                CareerBeeEffectValues.getCrusherMaxOutput()});
            default:
                return original.call(key, (Object) arguments);
        }
    }
}
