/*
 * Base class for PermissionActivity that adds Hilt injection to a plain ComponentActivity. The
 * no-argument constructor registers a context-available listener, and its inject() casts the
 * generated component to PermissionActivityInjector and passes this activity in once. After
 * super.onCreate, injectIfNeeded pulls the SavedStateHandleHolder from the lazily created
 * ActivityComponentManager, and onDestroy clears it. The default ViewModel factory is Hilt's
 * activity factory, which wraps the inherited one.
 */
package com.welrozo.melbenex.ui.activity.permission;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PermissionActivity extends ComponentActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless the application is a GeneratedComponentManager, because only then does
     * injectIfNeeded assign it.
     */
    private SavedStateHandleHolder contextHelper;
    // Generated component holder. `volatile` for double-checked locking.
    private volatile ActivityComponentManager componentManager;

    // Used for double-checked locking.
    private final Object componentLock = new Object();
    /**
     * Makes inject() one-shot; later listener callbacks see true and do nothing.
     */
    private boolean injected = false;

    Hilt_PermissionActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void injectIfNeeded() {
        // Without a Hilt-generated application there is no component to ask, so the holder step is
        // skipped entirely.
        if (getApplication() instanceof GeneratedComponentManager) {
            contextHelper = getComponentManager().getSavedStateHandleHolder();
            if (contextHelper.isInvalid()) {
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the component manager through getComponentManager.
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contextHelper != null) {
            // This null check covers the case where injectIfNeeded never fetched a holder.
            contextHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: after publication, readers skip the lock; under the lock, the second
        // null test keeps creation to a single manager.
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

    protected void inject() {
        if (!injected) {
            // The flag is flipped before injecting, so a nested inject() call does not inject a
            // second time.
            injected = true;
            ((PermissionActivityInjector) generatedComponent()).inject((PermissionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
