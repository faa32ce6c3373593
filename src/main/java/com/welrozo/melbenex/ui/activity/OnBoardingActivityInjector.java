package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into an OnBoardingActivity.
 */
public interface OnBoardingActivityInjector {
  void inject(OnBoardingActivity onBoardingActivity);
}
