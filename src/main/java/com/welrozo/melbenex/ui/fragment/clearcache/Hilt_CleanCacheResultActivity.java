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

import injection.CleanCacheResultInjector;


/**
 * Base for the cache-clean result screen on top of BaseActivity, passing the layout id through and
 * injecting once.
 */
public abstract class Hilt_CleanCacheResultActivity<DB extends androidx.databinding.ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_CleanCacheResultActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener must exist before onCreate so fields are injected before subclass code
        // reads them.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CleanCacheResultActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // The holder is assigned only for a GeneratedComponentManager application; otherwise it stays null.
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
        // Release happens only if inject created a holder.
        SavedStateHandleHolder componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Lazy, thread-safe creation: the volatile check is followed by a locked re-check to avoid
        // duplicate managers.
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
        // Ensures a single injection even if the callback repeats.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleanCacheResultInjector) generatedComponent()).injectActivity((CleanCacheResultActivity) UnsafeCasts.unsafeCast(this));
    }
}
