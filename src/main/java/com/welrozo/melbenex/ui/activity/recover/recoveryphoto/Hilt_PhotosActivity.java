package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import tl.b_2;
import tl.d_2;

/**
 * Base for PhotosActivity: a lazily built component and a single field injection on first context.
 */
public abstract class Hilt_PhotosActivity extends AppCompatActivity implements b_2 {

    // Lazily created component manager and the lock guarding its creation.
    private final Object componentManagerLock = new Object();
    private volatile rl.a_2 componentManager;

    // Receives the default view-model creation extras in onCreate.
    private rl.g_2 componentManagerHandle;

    /**
     * Registering here means injection happens before subclass onCreate bodies run.
     */
    @SuppressWarnings("this-escape")
    Hilt_PhotosActivity() {
        registerContextListener();
    }

    @SuppressWarnings("this-escape")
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
            // Extras are forwarded only when the application implements b_2 and b() is true.
            componentManagerHandle = getComponentManager().b();
            if (componentManagerHandle.b()) {
                componentManagerHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking on a volatile field keeps exactly one manager per activity.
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

    /**
     * Makes injection a one-time step for each instance.
     */
    private boolean injected = false;

    /**
     * The flag is set before the cast, so a failed inject is not repeated.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PhotosActivityInjector) i())
                    .inject(((PhotosActivity) d_2.a(this)));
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
        if (componentManagerHandle != null) {
            componentManagerHandle.a();
        }
    }
}
