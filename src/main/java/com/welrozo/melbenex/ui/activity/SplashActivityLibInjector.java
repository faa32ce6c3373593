package com.welrozo.melbenex.ui.activity;

/**
 * Component entry point that injects SplashActivityLib.
 */
public interface SplashActivityLibInjector {
  void injectSplashActivityLib(SplashActivityLib splashActivityLib);
}
