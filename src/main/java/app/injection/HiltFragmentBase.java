package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.Analytics;

import com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file.LoadingFileFragment;

import rl.f_2;

/**
 * Base for a fragment that gets its fields injected on attach; the component manager and the
 * wrapped context are created once per instance.
 */
public abstract class HiltFragmentBase extends Analytics implements tl.b_2 {

    /**
     * Volatile so the double-checked lazy init in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapped context has to exist before inject(), since injection resolves through the
        // component manager.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be attached again to a different activity.
        tl.c_2.c(
                        contextWrapper == null
                                || f_2.d(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }


    /**
     * Only the first attach builds the wrapper; later calls keep it, which is what the activity
     * check in onAttach(Activity) compares against.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextReady = nl.a_2.a(super.getContext());
        }
    }

    protected void inject() {

       // Guards against a second injection when both onAttach overloads run on the same attach.
       if (!injected) {
            injected = true;
            LoadingFileFragmentInjector injector = ( LoadingFileFragmentInjector) i();
            injector.injectLoadingFileFragment((LoadingFileFragment) tl.d_2.a(this));
        }
    }

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, with no readiness recorded, this returns null rather than building a
        // wrapper around a null base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ql.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater into the wrapped component context so inflated views can be injected.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new clone; the base inflater itself is left unchanged.
        return baseLayoutInflater.cloneInContext(f_2.c(baseLayoutInflater, this));
    }

    /**
     * Returns the component manager, creating it lazily on first use.
     */
    public final f_2 getComponentManager() {
        // Double-checked locking: the unsynchronized read handles the common case, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }
}
