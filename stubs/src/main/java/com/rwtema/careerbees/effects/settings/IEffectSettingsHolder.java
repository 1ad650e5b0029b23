// Stand-in for Career Bees's com.rwtema.careerbees.effects.settings.IEffectSettingsHolder: only the members the add-on calls.
package com.rwtema.careerbees.effects.settings;

/** The settings an effect runs with (a settings frame sets them); effects here use the defaults. */
public interface IEffectSettingsHolder {
    IEffectSettingsHolder DEFAULT_INSTANCE = new IEffectSettingsHolder() {
    };
}
