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
 * Base for the album video screen: builds its component lazily and injects the activity once, as
 * soon as a context is available.
 */
public abstract class Hilt_AlbumVideoActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_AlbumVideoActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs before onCreate of any subclass reads
        // injected fields.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AlbumVideoActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only done when the application implements GeneratedComponentManager<Object>; otherwise no holder is kept and
            // onDestroy skips its release.
            SavedStateHandleHolder h = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = h;
            // The creation extras are handed over only when the holder reports it needs them.
            if (h.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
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
        // The flag makes repeated context callbacks harmless; injection happens at most once per
        // instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AlbumVideoActivityInjector) generatedComponent()).injectActivity((AlbumVideoActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when inject found an application that is not GeneratedComponentManager, so the release call is guarded.
        SavedStateHandleHolder componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }
}
