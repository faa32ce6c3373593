/*
 * Static helper that assigns a SettingsRepository directly to a SplashActivityLib instance's
 * settingsRepository field.
 */
package com.welrozo.melbenex.ui.activity;

import app.config2.SettingsRepository;

public abstract class SplashActivityLibSetters {
    public static void setSettingsRepository(SplashActivityLib instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
