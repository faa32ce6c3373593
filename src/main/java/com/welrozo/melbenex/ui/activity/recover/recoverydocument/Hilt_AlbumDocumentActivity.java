/*
 * Base class for AlbumDocumentActivity that connects Hilt injection to the BaseActivity lifecycle.
 * The constructor registers a context-available listener, and that listener's injectActivity call
 * casts the component to AlbumDocumentActivityComponent and injects this instance. The component
 * comes from an ActivityComponentManager, which is built lazily and at most once under a lock.
 * After the superclass onCreate, the manager's SavedStateHandleHolder gets the default view-model
 * creation extras, and onDestroy clears it.
 */
package com.welrozo.melbenex.ui.activity.recover.recoverydocument;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.AlbumDocumentActivityComponent;

import com.welrozo.melbenex.base.BaseActivity;


public abstract class Hilt_AlbumDocumentActivity<DB extends androidx.databinding.ViewDataBinding> extends BaseActivity<DB> implements GeneratedComponentManager<Object> {

    // Lazily created component manager and the lock guarding its creation.
    private final Object componentManagerLock = new Object();
    /**
     * Volatile, so a manager built under the lock by one thread is seen fully built by threads
     * reading it outside the lock.
     */
    private volatile ActivityComponentManager componentManager;

    // Receives the default view-model creation extras in onCreate.
    private SavedStateHandleHolder componentManagerHandle;

    @SuppressWarnings("this-escape")
    Hilt_AlbumDocumentActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        if ((getApplication() instanceof GeneratedComponentManager)) {
            // Creation extras are passed only when the application also implements GeneratedComponentManager<Object> and the
            // holder reports isInvalid() as true.
            componentManagerHandle = getComponentManager().getSavedStateHandleHolder();
            if (componentManagerHandle.isInvalid()) {
                componentManagerHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory is built around the one the superclass would have returned.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a GeneratedComponentManager, because
        // injectOnCreate then never assigns it.
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check avoids locking once the manager exists, and the locked check stops
        // two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so a later call returns without injecting again. The cast
            // throws ClassCastException if this object is not an AlbumDocumentActivity.
            injected = true;
            ((AlbumDocumentActivityComponent) generatedComponent())
                    .inject(((AlbumDocumentActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
