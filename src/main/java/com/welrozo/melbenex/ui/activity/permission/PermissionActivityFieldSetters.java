package com.welrozo.melbenex.ui.activity.permission;

import app.config2.SettingsRepository;

/**
 * Static helper that writes a SettingsRepository into PermissionActivity's settingsRepository
 * field, with no null check or other side effect.
 */
public abstract class PermissionActivityFieldSetters {
    public static void setSettingsRepository(PermissionActivity instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
