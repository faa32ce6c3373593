/*
 * Binds the restored-photo screen layout to typed references. inflate turns the layout resource
 * into a view tree, bind looks up the four required child views by id, and the private constructor
 * stores them with the LinearLayout root. Callers read the public fields only after inflate or
 * bind returns. A missing view stops binding with an exception instead of leaving a null field.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welrozo.melbenex.R;

public final class ActivityRestoredPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gvFolder;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvtTotalSize;

  private ActivityRestoredPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gvFolder, @NonNull LottieAnimationView loading,
      @NonNull Toolbar toolbar, @NonNull TextView tvtTotalSize) {
    this.rootView = rootView;
    this.gvFolder = gvFolder;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tvtTotalSize = tvtTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoredPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoredPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_restored_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoredPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id at
    // the first view not found, and the error below names that view.
    missingId: {
      id = R.id.gv_folder;
      RecyclerView gvFolder = ViewBindings.findChildViewById(rootView, id);
      if (gvFolder == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvtTotalSize;
      TextView tvtTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvtTotalSize == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a LinearLayout, or binding fails
      // with a ClassCastException.
      return new ActivityRestoredPhotoBinding((LinearLayout) rootView, gvFolder, loading, toolbar,
          tvtTotalSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
