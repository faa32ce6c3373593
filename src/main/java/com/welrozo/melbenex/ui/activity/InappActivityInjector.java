package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into an InappActivity.
 */
public interface InappActivityInjector {
  void injectInappActivity(InappActivity inappActivity);
}
