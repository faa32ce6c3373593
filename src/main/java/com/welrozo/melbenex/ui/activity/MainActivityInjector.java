package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into a MainActivity.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
