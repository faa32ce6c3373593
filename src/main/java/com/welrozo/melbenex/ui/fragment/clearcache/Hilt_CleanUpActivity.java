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

import injection.CleanUpInjector;


/**
 * Base for the clean-up screen, with the same once-only injection and lazy component as the other
 * cache screens.
 */
public abstract class Hilt_CleanUpActivity<DB extends androidx.databinding.ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_CleanUpActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction so injection happens before onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CleanUpActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // A non-GeneratedComponentManager application leaves the holder null.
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
        // Skipped when no holder was created in inject.
        SavedStateHandleHolder componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The second null check under the lock stops a second manager from being created by a
        // racing thread.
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
        // The flag prevents injecting twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleanUpInjector) generatedComponent()).injectActivity((CleanUpActivity) UnsafeCasts.unsafeCast(this));
    }
}
