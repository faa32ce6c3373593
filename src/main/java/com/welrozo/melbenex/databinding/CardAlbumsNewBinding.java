/*
 * Declares the data-binding class for the card_albums_new layout. It exposes a RecyclerView, title
 * and file-count text views, and a divider view. The static inflate and bind overloads all go
 * through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that take one. The concrete
 * subclass is created by the data-binding framework from the layout ID.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.melbenex.R;

public abstract class CardAlbumsNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView tvtTitle;

  @NonNull
  public final TextView txtTotalFile;

  @NonNull
  public final View viewLine;

  /**
   * obj is the binding component and i is the number of observed fields handed to ViewDataBinding;
   * the subclass passes 0.
   */
  protected CardAlbumsNewBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, TextView textView2, View view2) {
    super(obj, view, i);
    this.recyclerViewList = recyclerView;
    this.tvtTitle = textView;
    this.txtTotalFile = textView2;
    this.viewLine = view2;
  }

  /**
   * Supplies the default component. Attachment follows z, as in LayoutInflater.
   */
  @NonNull
  public static CardAlbumsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates card_albums_new and returns the binding the framework associates with
   * that layout, cast to this type.
   */
  @Deprecated
  @NonNull
  public static CardAlbumsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    return (CardAlbumsNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_albums_new, viewGroup, z, obj);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static CardAlbumsNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardAlbumsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    return (CardAlbumsNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.card_albums_new, null, false, obj);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static CardAlbumsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's static bind with the layout ID, so the view must come from
   * card_albums_new for the cast to hold.
   */
  @Deprecated
  public static CardAlbumsNewBinding bind(@NonNull View view, @Nullable Object obj) {
    return (CardAlbumsNewBinding) bind(obj, view, R.layout.card_albums_new);
  }
}
