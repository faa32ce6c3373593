/*
 * Gives SplashActivity Hilt member injection on top of AppCompatActivity. A context-available
 * listener, added in the constructor, injects once through SplashActivityInjector. The component
 * it uses comes from an ActivityComponentManager built lazily under a lock and reused by
 * generatedComponent. onCreate takes the saved-state holder from that manager when the application
 * is a component manager, and onDestroy clears the holder.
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

 public abstract class Hilt_SplashActivity extends AppCompatActivity
     implements GeneratedComponentManager<Object> {

   /**
    * Assigned only inside injectIfNeeded; it stays null when the application is not a
    * GeneratedComponentManager.
    */
   private SavedStateHandleHolder componentManager;
   /**
    * volatile lets the lock-free null check in getComponentProvider safely see a manager stored by
    * another thread.
    */
   private volatile ActivityComponentManager component;
   private final Object componentLock = new Object();
   /**
    * Ensures the injector runs at most once for this activity instance.
    */
   private boolean injected = false;

   Hilt_SplashActivity() {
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
       // A holder not yet valid receives this activity's default view-model creation extras before
       // any view model needs them.
       if (componentManager.isInvalid()) {
         componentManager.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   public final ActivityComponentManager getComponentProvider() {
     // The first check skips locking once the manager exists; the second, inside the lock,
     // prevents a duplicate when two threads race.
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
    * Subclasses may override how the manager is built; it is called only once per instance.
    */
   protected ActivityComponentManager createComponentProvider() {
     return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     // Hilt's helper wraps the superclass default factory, and the wrapped factory is what view
     // models are created with.
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
     return getComponentProvider().generatedComponent();
   }

   protected void injectMembers() {
     // The flag flips before injection, so later calls return at once. The component must
     // implement SplashActivityInjector, or the cast throws ClassCastException.
     if (!injected) {
       injected = true;
       ((SplashActivityInjector) generatedComponent())
           .inject(UnsafeCasts.<SplashActivity>unsafeCast(this));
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
     // Skipped when onCreate never obtained a holder.
     if (componentManager != null) {
       componentManager.clear();
     }
   }
 }
