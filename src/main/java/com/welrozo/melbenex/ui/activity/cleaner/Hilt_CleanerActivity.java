/*
 * Base class for CleanerActivity that adds Hilt injection to a BaseActivity typed by its data
 * binding DB. The constructor passes the layout id up and registers a context-available listener
 * whose inject() hands the activity to CleanerInjector.injectCleanerActivity once. In onCreate it
 * takes the SavedStateHandleHolder from the lazily built ActivityComponentManager, and onDestroy
 * clears it. ViewModels come from Hilt's activity factory, with the superclass factory as the
 * delegate.
 */
package com.welrozo.melbenex.ui.activity.cleaner;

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

import cleaner.CleanerInjector;

public abstract class Hilt_CleanerActivity<DB extends ViewDataBinding> extends BaseActivity<DB>
        implements GeneratedComponentManager<Object> {
    /**
     * Set only in injectIfNeeded, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which onDestroy checks for.
     */
    private SavedStateHandleHolder contextHelper;

    // Generated component holder. `volatile` for double-checked locking.
    private volatile ActivityComponentManager componentManager;

    // Used for double-checked locking.
    private final Object componentLock = new Object();
    /**
     * One-shot guard, so inject() reaches the component at most once even if the listener fires
     * again.
     */
    private boolean injected = false;

    Hilt_CleanerActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor, so the listener exists before onCreate makes the context
        // available.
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
            // An invalid holder is given this activity's default ViewModel creation extras; a
            // valid one is left as it is.
            if (contextHelper.isInvalid()) {
                contextHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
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

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so if the listener already ran inject(), the component
        // manager exists and is reused here.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guard is needed because contextHelper is still null when injectIfNeeded skipped
        // fetching the holder.
        if (contextHelper != null) {
            contextHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked read skips the lock once the manager is published; the second read under
        // the lock stops two threads from both creating one.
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
            // The flag is set before the injector call, so a re-entrant inject() during injection
            // returns at once.
            injected = true;
            ((CleanerInjector) generatedComponent()).injectCleanerActivity((CleanerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
