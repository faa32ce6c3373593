package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into a MenuRestoredFileActivity.
 */
public interface MenuRestoredFileActivityInjector {
  void injectMenuRestoredFileActivity(MenuRestoredFileActivity menuRestoredFileActivity);
}
