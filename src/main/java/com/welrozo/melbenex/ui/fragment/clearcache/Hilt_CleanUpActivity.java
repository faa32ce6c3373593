package com.welrozo.melbenex.ui.fragment.clearcache;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.base.BaseActivity;

import injection.CleanUpInjector;

import tl.b_2;
import tl.d_2;

/**
 * Base for the clean-up screen, with the same once-only injection and lazy component as the other
 * cache screens.
 */
public abstract class Hilt_CleanUpActivity<DB extends androidx.databinding.g_2> extends BaseActivity<DB> implements b_2 {
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private rl.g_2 savedStateHandleHolder;

    Hilt_CleanUpActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction so injection happens before onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_CleanUpActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // A non-b_2 application leaves the holder null.
        if (getApplication() instanceof b_2) {
            rl.g_2 h = getComponentManager().b();
            this.savedStateHandleHolder = h;
            if (h.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ql.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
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
        rl.g_2 componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }

    public final rl.a_2 getComponentManager() {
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

    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    protected void injectIfNecessary() {
        // The flag prevents injecting twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleanUpInjector) i()).injectActivity((CleanUpActivity) d_2.a(this));
    }
}
