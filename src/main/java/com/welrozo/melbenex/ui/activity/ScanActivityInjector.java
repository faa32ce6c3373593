package com.welrozo.melbenex.ui.activity;

/**
 * Component entry point that injects ScanActivity.
 */
public interface ScanActivityInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
