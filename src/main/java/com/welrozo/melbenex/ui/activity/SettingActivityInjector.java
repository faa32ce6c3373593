/*
 * Single-method contract for supplying dependencies into a SettingActivity.
 */
package com.welrozo.melbenex.ui.activity;

public interface SettingActivityInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
