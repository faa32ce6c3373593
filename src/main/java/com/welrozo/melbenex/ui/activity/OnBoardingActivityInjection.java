/*
 * Static helper that writes a SettingsRepository straight into an OnBoardingActivity's
 * settingsRepository field.
 */
package com.welrozo.melbenex.ui.activity;

import app.config2.SettingsRepository;

public abstract class OnBoardingActivityInjection {
  public static void injectOnBoardingField(OnBoardingActivity instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
