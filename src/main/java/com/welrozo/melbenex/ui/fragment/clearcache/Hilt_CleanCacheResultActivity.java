package com.welrozo.melbenex.ui.fragment.clearcache;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.base.BaseActivity;

import injection.CleanCacheResultInjector;

import tl.b_2;
import tl.d_2;

/**
 * Base for the cache-clean result screen on top of BaseActivity, passing the layout id through and
 * injecting once.
 */
public abstract class Hilt_CleanCacheResultActivity<DB extends androidx.databinding.g_2> extends BaseActivity<DB> implements b_2 {
    private volatile rl.a_2 componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private rl.g_2 savedStateHandleHolder;

    Hilt_CleanCacheResultActivity(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener must exist before onCreate so fields are injected before subclass code
        // reads them.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                Hilt_CleanCacheResultActivity.this.injectIfNecessary();
            }
        });
    }

    private void inject() {
        // The holder is assigned only for a b_2 application; otherwise it stays null.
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
        // Release happens only if inject created a holder.
        rl.g_2 componentManagerHandle = this.savedStateHandleHolder;
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }

    public final rl.a_2 getComponentManager() {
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

    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    protected void injectIfNecessary() {
        // Ensures a single injection even if the callback repeats.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CleanCacheResultInjector) i()).injectActivity((CleanCacheResultActivity) d_2.a(this));
    }
}
