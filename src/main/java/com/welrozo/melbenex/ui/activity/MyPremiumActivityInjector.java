package com.welrozo.melbenex.ui.activity;

/**
 * Single-method contract for supplying dependencies into a MyPremiumActivity.
 */
public interface MyPremiumActivityInjector {
  void injectMyPremiumActivity(MyPremiumActivity myPremiumActivity);
}
