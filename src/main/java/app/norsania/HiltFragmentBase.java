/*
 * Builds a Hilt fragment component for this fragment on demand and injects the fragment into it
 * when it attaches. Either onAttach overload first wraps the host context in a Hilt context
 * wrapper, then runs injection, which a flag limits to at most once per instance. getContext and
 * the layout inflater hand out Hilt-wrapped contexts, so views and lookups made through them can
 * reach the fragment's component. The component manager is created lazily under double-checked
 * locking on a volatile field. Injection casts the component to ConsumeDataInjector and this
 * object to ConsumeDataFragment, so a concrete subclass must be that fragment type.
 */
package app.norsania;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.ConsumeDataFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.Analytics;

public abstract class HiltFragmentBase extends Analytics implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   private boolean fromHiltContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // The wrapper is created only once, so attaching again to a different activity would keep
      // the first activity's component; the check fails at once in that case instead.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   private void initContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so a second onAttach call, or a call reached during
         // injection, does not inject twice.
         this.injected = true;
         ((ConsumeDataInjector)this.generatedComponent()).inject((ConsumeDataFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Reports no context when detached, unless Hilt's fragment getContext fix is disabled, in
      // which case the wrapper is returned.
      if (super.getContext() == null && !this.fromHiltContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context lets views inflated for this fragment resolve
      // the fragment component rather than only the activity one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         // Second null check under the lock stops two threads that both saw null from each
         // creating a manager; volatile makes the finished manager visible to other threads.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory; getComponentManager calls it at most once per instance.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }
}
