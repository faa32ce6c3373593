/*
 * Static helper that stores a SettingsRepository in a LanguageActivity's field named viewModel,
 * with no null check.
 */
package com.welrozo.melbenex.ui.activity;

import app.config2.SettingsRepository;

public abstract class LanguageActivityFieldSetters {
    public static void setViewModel(LanguageActivity instance, SettingsRepository viewModel) {
        instance.viewModel = viewModel;
    }
}
