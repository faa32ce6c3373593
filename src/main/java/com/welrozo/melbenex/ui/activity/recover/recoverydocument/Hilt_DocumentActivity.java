package com.welrozo.melbenex.ui.activity.recover.recoverydocument;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import injection.DocumentActivityComponent;

import com.welrozo.melbenex.base.BaseActivity;

import tl.b_2;
import tl.d_2;

/**
 * Base for the activity: it builds its component lazily and injects fields once, when a context
 * first becomes available.
 */
public abstract class Hilt_DocumentActivity<DB extends androidx.databinding.g_2> extends BaseActivity<DB> implements b_2 {

    // Lazily created component manager and the lock guarding its creation.
    private final Object componentManagerLock = new Object();
    private volatile rl.a_2 componentManager;

    // Receives the default view-model creation extras in onCreate.
    private rl.g_2 componentManagerHandle;

    /**
     * Registering in the constructor lets injection run before any onCreate code reads injected
     * fields.
     */
    @SuppressWarnings("this-escape")
    Hilt_DocumentActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        if ((getApplication() instanceof b_2)) {
            // Creation extras are passed only when the application also implements b_2 and the
            // handle reports b() as true.
            componentManagerHandle = getComponentManager().b();
            if (componentManagerHandle.b()) {
                componentManagerHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ql.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }

    /**
     * Double-checked locking on a volatile field yields one component manager even when several
     * threads call this first.
     */
    public final rl.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected rl.a_2 createComponentManager() {
        return new rl.a_2(this);
    }

    /**
     * Guards against a second inject if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * The flag is set before inject, so an exception thrown during inject is not retried.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((DocumentActivityComponent) i())
                    .inject(((DocumentActivity) d_2.a(this)));
        }
    }
}
