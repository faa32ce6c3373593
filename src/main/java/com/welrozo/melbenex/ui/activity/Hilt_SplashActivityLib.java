/*
 * Adds Hilt injection to SplashActivityLib by extending FOSplashActivity. The constructor
 * registers a listener that, once a context exists, casts the lazily built component to
 * SplashActivityLibInjector and injects a single time. The same ActivityComponentManager is
 * created once under a lock and serves generatedComponent and the saved-state holder. onCreate
 * sets up that holder when the application is a component manager, and onDestroy clears it.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.elrino.firstopen.template1.splash.FOSplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivityLib extends FOSplashActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Stays null unless onCreate ran with an application that is a GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * volatile so a manager published by one thread is visible to the unlocked read in another.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Guards against repeated injection when the context listener is dispatched again.
   */
  private boolean injected = false;

  Hilt_SplashActivityLib() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectMembers();
          }
        });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentProvider().getSavedStateHandleHolder();
      // When the holder is invalid it is given the activity's default view-model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory view models use is Hilt's activity factory, built around the superclass default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentProvider().generatedComponent();
  }

  public final ActivityComponentManager getComponentProvider() {
    // Double-checked creation: only the first caller takes the lock, and the inner check stops a
    // second manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentProvider();
        }
      }
    }
    return component;
  }

  /**
   * Hook for supplying a different manager; invoked at most once per instance.
   */
  protected ActivityComponentManager createComponentProvider() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where no holder was obtained in onCreate.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectMembers() {
    // Marking the flag first keeps injection single even after a failure. The cast throws
    // ClassCastException unless the component implements SplashActivityLibInjector.
    if (!injected) {
      injected = true;
      ((SplashActivityLibInjector) generatedComponent())
          .injectSplashActivityLib(UnsafeCasts.<SplashActivityLib>unsafeCast(this));
    }
  }
}
