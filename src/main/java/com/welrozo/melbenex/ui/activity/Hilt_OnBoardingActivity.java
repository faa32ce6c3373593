package com.welrozo.melbenex.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import g.OnContextAvailableListener;
import tl.d_2;

/**
 * Injection runs once, from the context-available callback, which fires during super.onCreate
 * before the subclass body runs.
 */
public abstract class Hilt_OnBoardingActivity extends ComponentActivity implements tl.b_2 {
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built instance.
   */
  private volatile rl.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private rl.g_2 componentHandle;

  private boolean injected = false;

  Hilt_OnBoardingActivity() {
    super();
    // Registered in the constructor so it exists before onCreate dispatches context-available
    // callbacks.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the application does not implement tl.b_2, componentHandle stays null and onDestroy skips
    // it.
    setupComponent();
  }

  private void setupComponent() {
    boolean hasHolder = getApplication() instanceof tl.b_2;
    if (hasHolder) {
      componentHandle = getComponentManager().b();
      if (componentHandle.b()) {
        componentHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when setupComponent skipped the handle or onCreate never ran.
    if (componentHandle != null) {
      componentHandle.a();
    }
  }

  public final rl.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager returned by {@link #getComponentManager}.
   */
  protected rl.a_2 createComponentManager() {
    return new rl.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ql.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component */
  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  protected void inject() {
    if (!injected) {
      // Set before the call so a repeated or reentrant call does not inject twice.
      injected = true;
      ((OnBoardingActivityInjector) i()).injectOnBoardingActivity(
          (OnBoardingActivity) d_2.a(this));
    }
  }
}
