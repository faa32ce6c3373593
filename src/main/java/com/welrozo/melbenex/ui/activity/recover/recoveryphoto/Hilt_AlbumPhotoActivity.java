/*
 * Base class for AlbumPhotoActivity, built directly on AppCompatActivity, that wires in Hilt
 * injection. The no-argument constructor registers a context-available listener, and its
 * injectActivity call injects this instance once through AlbumPhotoActivityInjector. The component
 * is taken from an ActivityComponentManager created lazily under a lock. onCreate forwards
 * view-model creation extras to the manager's SavedStateHandleHolder after the superclass runs,
 * and onDestroy clears that holder.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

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


public abstract class Hilt_AlbumPhotoActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // Lazily created component manager and the lock guarding its creation.
    private final Object componentManagerLock = new Object();
    /**
     * Volatile, so the manager published under the lock is seen complete by threads that read it
     * without locking.
     */
    private volatile ActivityComponentManager componentManager;

    // Receives the default view-model creation extras in onCreate.
    private SavedStateHandleHolder componentManagerHandle;

    @SuppressWarnings("this-escape")
    Hilt_AlbumPhotoActivity() {
        // Registered before any lifecycle callback, so the listener is already present when the
        // context becomes available.
        registerContextListener();
    }

    @SuppressWarnings("this-escape")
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
            // Extras are forwarded only when the application implements GeneratedComponentManager<Object> and isInvalid() is true.
            componentManagerHandle = getComponentManager().getSavedStateHandleHolder();
            if (componentManagerHandle.isInvalid()) {
                componentManagerHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test prevents a second creation.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private boolean injected = false;

    protected void injectActivity() {
        if (!injected) {
            // Setting the flag before injecting makes any repeat call return at once. The cast
            // throws ClassCastException unless this object is an AlbumPhotoActivity.
            injected = true;
            ((AlbumPhotoActivityInjector) generatedComponent())
                    .inject(((AlbumPhotoActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null whenever the application is not a GeneratedComponentManager, because injectOnCreate
        // then skips assigning it.
        if (componentManagerHandle != null) {
            componentManagerHandle.clear();
        }
    }
}
