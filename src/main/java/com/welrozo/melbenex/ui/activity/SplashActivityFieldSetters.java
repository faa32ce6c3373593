/*
 * Two static helpers write a RemoteConfigRepository and a SettingsRepository straight into a
 * SplashActivity's fields; each helper touches only its own field.
 */
package com.welrozo.melbenex.ui.activity;

import app.config2.RemoteConfigRepository;
import app.config2.SettingsRepository;

public abstract class SplashActivityFieldSetters {
    public static void setDataRepository(SplashActivity instance, RemoteConfigRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }

    public static void setSettingsRepository(SplashActivity instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
