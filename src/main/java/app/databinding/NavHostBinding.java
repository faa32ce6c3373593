/*
 * Holds the FragmentContainerView of a single-container layout as a final field; a subclass finds
 * the view and runs the binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView navHostMain;

  protected NavHostBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FragmentContainerView navHostMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostMain = navHostMain;
  }
}
