/*
 * Fragment base that connects Hilt's FragmentComponentManager to LoadingFileFragment. On attach it
 * builds a wrapped context once and injects once, casting itself to LoadingFileFragment and its
 * component to LoadingFileFragmentInjector. getContext and onGetLayoutInflater hand out
 * component-wrapped contexts, so inflated views and default ViewModels use this fragment's
 * component. The component manager is created lazily under a lock.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.Analytics;

import com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file.LoadingFileFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends Analytics implements GeneratedComponentManager<Object> {

    /**
     * volatile makes the double-checked creation in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix. When false, getContext returns null whenever the
     * framework context is null; when true, it falls through to the stored wrapper.
     */
    private boolean contextReady;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The AndroidX Fragment onAttach(Context) also calls onAttach(Activity) when the host is
        // an activity. So both overloads can run ensureContext and inject for one attach, and the
        // null check and injected flag make the second run do nothing.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(
                        contextWrapper == null
                                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }


    /**
     * Built only on the first attach and reused afterwards, which is why the Activity overload
     * checks that later attaches use the same activity.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag limits injection to once per instance. The cast requires this object to be
     * a LoadingFileFragment and its component to implement LoadingFileFragmentInjector, or a
     * ClassCastException is thrown.
     */
    protected void inject() {

       if (!injected) {
            injected = true;
            LoadingFileFragmentInjector injector = ( LoadingFileFragmentInjector) generatedComponent();
            injector.injectLoadingFileFragment((LoadingFileFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt-provided ViewModels can be created while
        // others still use the default path.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater into the wrapped component context so inflated views can be injected.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component context, so views inflated through this fragment can be
        // injected from its component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Returns the component manager, creating it lazily on first use.
     */
    public final FragmentComponentManager getComponentManager() {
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
    protected FragmentComponentManager createComponentManager() {
        // Protected so a subclass can supply its own manager; getComponentManager calls it at most
        // once.
        return new FragmentComponentManager(this);
    }
}
