package com.welrozo.melbenex.ui.fragment.clearcache;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.base.BaseActivity;

import injection.CleaningInjector;

import tl.b_2;
import tl.d_2;

/**
 * Base for the cleaning progress screen, which injects itself once through CleaningInjector.
 */
public abstract class Hilt_CleaningActivity<DB extends androidx.databinding.g_2> extends BaseActivity<DB> implements b_2 {
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private rl.g_2 savedStateHandleHolder;

    Hilt_CleaningActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Must run in the constructor so the context callback triggers injection ahead of
        // onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_CleaningActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // The holder is only created when the application implements b_2.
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
        // Null holder means inject skipped setup, so there is nothing to release.
        rl.g_2 componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }

    public final rl.a_2 getComponentManager() {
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

    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    protected void injectIfNecessary() {
        // Repeated context callbacks return here without reinjecting.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleaningInjector) i()).injectActivity((CleaningActivity) d_2.a(this));
    }
}
