package com.welrozo.melbenex.ui.fragment.clearcache;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.welrozo.melbenex.base.BaseActivity;

import injection.CleaningInjector;


/**
 * Base for the cleaning progress screen, which injects itself once through CleaningInjector.
 */
public abstract class Hilt_CleaningActivity<DB extends androidx.databinding.ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_CleaningActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Must run in the constructor so the context callback triggers injection ahead of
        // onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CleaningActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // The holder is only created when the application implements GeneratedComponentManager<Object>.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder h = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = h;
            if (h.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null holder means inject skipped setup, so there is nothing to release.
        SavedStateHandleHolder componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking over a volatile field yields exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        // Repeated context callbacks return here without reinjecting.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleaningInjector) generatedComponent()).injectActivity((CleaningActivity) UnsafeCasts.unsafeCast(this));
    }
}
