package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base for the video screen, with the same lazy component and one-time injection as the album
 * screen.
 */
public abstract class Hilt_VideoActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_VideoActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered here so injection precedes onCreate code in subclasses.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VideoActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // Without a GeneratedComponentManager application the holder stays null and nothing is released on destroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder h = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = h;
            if (h.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read avoids locking once the manager exists; the re-check under the lock
        // keeps it a single instance.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectIfNecessary() {
        // Guards against a second injection if the context listener fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoActivityInjector) generatedComponent()).injectActivity((VideoActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the holder is set only when inject ran with a GeneratedComponentManager application.
        SavedStateHandleHolder componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }
}
