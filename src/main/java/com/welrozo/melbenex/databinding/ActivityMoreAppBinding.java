/*
 * Plain view binding for the more-apps screen. inflate builds the layout, then bind finds the
 * close button and the app list under the root and keeps them in final fields. The root must be a
 * RelativeLayout, and if either view is missing, construction stops with an exception naming its
 * id.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;

public final class ActivityMoreAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvStoreApp;

  private ActivityMoreAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvStoreApp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvStoreApp = rvStoreApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params. It is
    // added by hand only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_store_app;
      RecyclerView rvStoreApp = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreApp == null) {
        break missingId;
      }

      return new ActivityMoreAppBinding((RelativeLayout) rootView, ivClose, rvStoreApp);
    }
    // getResourceName turns the failed id into its resource name for the message, e.g. the
    // iv_close entry when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
