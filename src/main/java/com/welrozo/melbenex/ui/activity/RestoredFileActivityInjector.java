package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into a RestoredFileActivity.
 */
public interface RestoredFileActivityInjector {
  void injectRestoredFileActivity(RestoredFileActivity restoredFileActivity);
}
