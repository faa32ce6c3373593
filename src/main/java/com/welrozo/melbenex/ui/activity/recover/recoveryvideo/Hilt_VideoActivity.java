package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import tl.b_2;
import tl.d_2;

/**
 * Base for the video screen, with the same lazy component and one-time injection as the album
 * screen.
 */
public abstract class Hilt_VideoActivity extends AppCompatActivity implements b_2 {
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private rl.g_2 savedStateHandleHolder;

    Hilt_VideoActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered here so injection precedes onCreate code in subclasses.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_VideoActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // Without a b_2 application the holder stays null and nothing is released on destroy.
        if (getApplication() instanceof b_2) {
            rl.g_2 h = getComponentManager().b();
            this.savedStateHandleHolder = h;
            if (h.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rl.a_2 getComponentManager() {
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
        // Guards against a second injection if the context listener fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoActivityInjector) i()).injectActivity((VideoActivity) d_2.a(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the holder is set only when inject ran with a b_2 application.
        rl.g_2 componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }
}
