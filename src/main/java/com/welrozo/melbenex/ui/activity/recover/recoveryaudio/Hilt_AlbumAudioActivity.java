/*
 * Base class for AlbumAudioActivity that adds Hilt injection to an AppCompatActivity. Its
 * constructor registers a context-available listener whose inject() casts the generated component
 * to AlbumAudioActivityInjector and passes this activity in once. After super.onCreate,
 * injectIfNeeded reads the SavedStateHandleHolder from the ActivityComponentManager, which is
 * built lazily under a lock, and onDestroy clears that holder. The default ViewModel factory is
 * Hilt's activity factory, which wraps the inherited one.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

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

public abstract class Hilt_AlbumAudioActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Assigned only when the application is a GeneratedComponentManager; otherwise it remains null
     * through onDestroy.
     */
    private SavedStateHandleHolder contextHelper;

    // Generated component holder. `volatile` for double-checked locking.
    private volatile ActivityComponentManager componentManager;

    // Used for double-checked locking.
    private final Object componentLock = new Object();
    /**
     * Guard that limits injection to the first inject() call.
     */
    private boolean injected = false;

    Hilt_AlbumAudioActivity() {
        // Registering here puts the listener in place before onCreate makes the context available.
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
        if (getApplication() instanceof GeneratedComponentManager) {
            contextHelper = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras; a valid
            // holder keeps its own.
            if (contextHelper.isInvalid()) {
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The lock is taken only while the manager is unset, and the inner test ensures that at
        // most one manager is created.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Setting the flag first means a nested inject() returns without injecting again.
            injected = true;
            ((AlbumAudioActivityInjector) generatedComponent()).inject((AlbumAudioActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, so any manager created during context-listener injection is
        // reused.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy checks for null because the holder is skipped without a Hilt application.
        if (contextHelper != null) {
            contextHelper.clear();
        }
    }
}
