/*
 * Injects dependencies into this activity, cast down to NoFileActiviy, and replaces its default
 * ViewModel factory with Hilt's. The constructor registers a listener that calls inject() when a
 * context becomes available, and inject() casts the component from getComponentManager() to
 * NoFileActiviyInjector. That manager is built lazily once and also provides the
 * SavedStateHandleHolder that onCreate sets up and onDestroy clears.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_NoFileActiviy
    extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a reader outside the lock sees either null or a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder componentHandle;

  /**
   * Set ahead of the injector call, so the activity is injected at most once and a throwing
   * injector is not retried.
   */
  private boolean injected = false;

  Hilt_NoFileActiviy() {
    super();
    // Registering here makes super.onCreate's context-available dispatch call inject(), so fields
    // are injected before the remaining onCreate code.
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
    // If the application does not implement GeneratedComponentManager, componentHandle stays null and onDestroy skips
    // it.
    setupComponent();
  }

  private void setupComponent() {
    boolean hasHolder = getApplication() instanceof GeneratedComponentManager;
    if (hasHolder) {
      componentHandle = getComponentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHandle != null) {
      componentHandle.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Repeated check inside the lock: two threads that both saw null end up sharing the single
        // manager made by whichever locked first.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NoFileActiviyInjector) generatedComponent()).inject(
          (NoFileActiviy) UnsafeCasts.unsafeCast(this));
    }
  }
}
