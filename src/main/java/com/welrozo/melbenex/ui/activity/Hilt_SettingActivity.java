/*
 * Adds Hilt dependency injection to SettingActivity on top of BaseActivity. A component manager is
 * created lazily, once per instance, and shared by injection, generatedComponent and the
 * saved-state setup. When the context becomes available, a listener registered in the constructor
 * injects members a single time through SettingActivityInjector. onCreate then takes the
 * saved-state holder from the same manager when the application is a component manager, and
 * onDestroy clears it. The view-model factory is routed through Hilt's activity factory helper.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * DB is the data-binding type, handed to BaseActivity together with the layout id from the
 * constructor.
 */
public abstract class Hilt_SettingActivity<DB extends ViewDataBinding> extends BaseActivity<DB>
    implements GeneratedComponentManager<Object> {

  /**
   * Set only in onCreate, and only when the application is a GeneratedComponentManager; otherwise
   * it stays null.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * volatile so the unlocked first read in getComponentProvider sees a fully built manager once
   * another thread has stored it.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Makes injectMembers a one-time action per instance, even if the context listener fires more
   * than once.
   */
  private boolean injected = false;

  Hilt_SettingActivity(int layoutResID) {
    super(layoutResID);
    // Registering here, during construction, means the listener exists before the context becomes
    // available, which is the moment injection runs.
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
      // An invalid holder has no creation extras yet, so it is seeded with this activity's default
      // view-model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to Hilt's helper, and the factory it returns is the
    // one view models get.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentProvider().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null whenever onCreate skipped the holder setup, so there is nothing to clear in that case.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  public final ActivityComponentManager getComponentProvider() {
    // Double-checked locking: the outer check avoids locking after the first call, and the inner
    // check stops two racing threads from each creating a manager.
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
   * Overridable creation hook; getComponentProvider calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentProvider() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    // The flag is set before the cast and injector call, so a repeat call never injects twice,
    // even if the first attempt threw. The cast throws ClassCastException if the component does
    // not implement SettingActivityInjector.
    if (!injected) {
      injected = true;
      ((SettingActivityInjector) generatedComponent())
          .injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
    }
  }
}
