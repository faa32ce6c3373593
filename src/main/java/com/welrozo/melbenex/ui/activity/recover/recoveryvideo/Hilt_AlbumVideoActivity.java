package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import tl.b_2;
import tl.d_2;

/**
 * Base for the album video screen: builds its component lazily and injects the activity once, as
 * soon as a context is available.
 */
public abstract class Hilt_AlbumVideoActivity extends AppCompatActivity implements b_2 {
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private rl.g_2 savedStateHandleHolder;

    Hilt_AlbumVideoActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs before onCreate of any subclass reads
        // injected fields.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_AlbumVideoActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        if (getApplication() instanceof b_2) {
            // Only done when the application implements b_2; otherwise no holder is kept and
            // onDestroy skips its release.
            rl.g_2 h = getComponentManager().b();
            this.savedStateHandleHolder = h;
            // The creation extras are handed over only when the holder reports it needs them.
            if (h.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rl.a_2 getComponentManager() {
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

    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ql.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    protected void injectIfNecessary() {
        // The flag makes repeated context callbacks harmless; injection happens at most once per
        // instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AlbumVideoActivityInjector) i()).injectActivity((AlbumVideoActivity) d_2.a(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when inject found an application that is not b_2, so the release call is guarded.
        rl.g_2 componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }
}
