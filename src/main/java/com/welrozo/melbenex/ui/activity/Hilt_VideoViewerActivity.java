/*
 * Package-private base that gives VideoViewerActivity Hilt injection on top of AppCompatActivity.
 * Its constructor registers a context-available listener that injects once via
 * VideoViewerActivityInjector. The component comes from a single ActivityComponentManager created
 * lazily under a lock. onCreate takes the saved-state holder from that manager when the
 * application is a component manager, and onDestroy clears it.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VideoViewerActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Non-null only after onCreate ran with an application that is a GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * volatile so the unsynchronised check in getComponentProvider sees a completely constructed
   * manager.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection if the listener is triggered again.
   */
  private boolean injected = false;

  Hilt_VideoViewerActivity() {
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
      // An invalid holder gets this activity's default view-model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentProvider() {
    // The outer check avoids the lock after creation, and the inner check blocks a duplicate
    // manager under contention.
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
   * Override point for manager creation, reached at most once per instance.
   */
  protected ActivityComponentManager createComponentProvider() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's helper wraps the superclass default factory for view-model creation.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentProvider().generatedComponent();
  }

  protected void injectMembers() {
    // Setting the flag before injecting keeps this one-shot. The component must implement
    // VideoViewerActivityInjector, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((VideoViewerActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<VideoViewerActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nothing to clear when onCreate never obtained a holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
