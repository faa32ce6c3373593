/*
 * Adds Hilt wiring on top of BaseActivity for ProtectFileActivity. A lazily built
 * ActivityComponentManager supplies the component that injects the activity once its context is
 * available, and also supplies the view-model factory. After onCreate, the manager's saved-state
 * holder is taken and given creation extras when invalid. onDestroy clears it.
 */
package com.welrozo.melbenex.ui.activity.protect_file;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.base.BaseActivity;

import filescan.StorageScanInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ProtectFileActivity; injects on context availability and manages the saved-state holder
 * lifetime.
 */
public abstract class Hilt_ProtectFileActivity<DB extends ViewDataBinding> extends BaseActivity<DB>
         implements GeneratedComponentManager<Object> {
   /**
    * Set only by injectIfNeeded, so it stays null when the application is not a
    * GeneratedComponentManager.
    */
   private SavedStateHandleHolder contextHelper;

   // Generated component holder. `volatile` for double-checked locking.
   private volatile ActivityComponentManager componentManager;

   // Used for double-checked locking.
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Package-private, so only classes in this package, such as ProtectFileActivity, can extend it.
    */
   Hilt_ProtectFileActivity(int contentLayoutId) {
      super(contentLayoutId);
      // Listener must exist before the first context callback, so it is added in the constructor.
      registerContextListener();
   }

   private void registerContextListener() {
      addOnContextAvailableListener(
              new OnContextAvailableListener() {
                 @Override
                 public void onContextAvailable(Context context) {
                    // This callback runs inside the super.onCreate chain, so the activity is
                    // injected before BaseActivity calls initViews.
                    inject();
                 }
              });
   }

   private void injectIfNeeded() {
      if (getApplication() instanceof GeneratedComponentManager) {
         contextHelper = getComponentManager().getSavedStateHandleHolder();
         // Only an invalid holder receives extras; a valid one keeps its existing state.
         if (contextHelper.isInvalid()) {
            contextHelper.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   /**
    * viewModels() requests go through Hilt's activity factory, which falls back on the superclass
    * factory it is given.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(
              this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs after super.onCreate returns, which is after BaseActivity's initViews.
      injectIfNeeded();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Null when the application is not a generated component manager.
      if (contextHelper != null) {
         contextHelper.clear();
      }
   }

   /**
    * The first caller builds the manager; every later call, from any thread, gets that same
    * instance.
    */
   public final ActivityComponentManager getComponentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   /**
    * Creates a new component manager each time it is called. In most cases,
    * one only needs to call {@link #getComponentManager()}.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * injected is set before the call, so inject is attempted at most once per instance.
    */
   protected void inject() {
      if (!injected) {
         // The component must implement StorageScanInjector, or this cast throws
         // ClassCastException.
         injected = true;
         ((StorageScanInjector) generatedComponent()).injectProtectFileActivity((ProtectFileActivity) UnsafeCasts.unsafeCast(this));
      }
   }
}
