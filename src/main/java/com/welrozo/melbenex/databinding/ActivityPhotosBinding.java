/*
 * Holds typed references to the views of the photos screen so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves each required child by id in a fixed order and stops at the first one not found with a
 * NullPointerException naming that resource. The included shimmer block gets its own
 * ShimmerNativeBinding, and getRoot returns the RelativeLayout that the whole layout hangs from.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;

public final class ActivityPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnDate;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ConstraintLayout btnSize;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RecyclerView gvFolder;

  @NonNull
  public final ImageView imgCloseSort;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgSize;

  /**
   * Nested binding for the included shimmer layout, built from the view found under id
   * includeShimmer rather than stored as a plain widget.
   */
  @NonNull
  public final ShimmerNativeBinding includeShimmer;

  @NonNull
  public final RelativeLayout layoutContainerBtnRestore;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final RelativeLayout lnLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvtDate;

  @NonNull
  public final TextView tvtSize;

  @NonNull
  public final TextView txtAdsReward;

  @NonNull
  public final TextView txtTypeSort;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ActivityPhotosBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout btnDate,
      @NonNull Button btnRestore, @NonNull ConstraintLayout btnSize,
      @NonNull FrameLayout flAdNative, @NonNull RecyclerView gvFolder,
      @NonNull ImageView imgCloseSort, @NonNull ImageView imgDate, @NonNull ImageView imgSize,
      @NonNull ShimmerNativeBinding includeShimmer,
      @NonNull RelativeLayout layoutContainerBtnRestore, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llSortBy, @NonNull RelativeLayout lnLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvtDate, @NonNull TextView tvtSize,
      @NonNull TextView txtAdsReward, @NonNull TextView txtTypeSort) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnRestore = btnRestore;
    this.btnSize = btnSize;
    this.flAdNative = flAdNative;
    this.gvFolder = gvFolder;
    this.imgCloseSort = imgCloseSort;
    this.imgDate = imgDate;
    this.imgSize = imgSize;
    this.includeShimmer = includeShimmer;
    this.layoutContainerBtnRestore = layoutContainerBtnRestore;
    this.linearLayout2 = linearLayout2;
    this.llSortBy = llSortBy;
    this.lnLoading = lnLoading;
    this.toolbar = toolbar;
    this.tvtDate = tvtDate;
    this.tvtSize = tvtSize;
    this.txtAdsReward = txtAdsReward;
    this.txtTypeSort = txtTypeSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because an attached inflate returns the
    // parent instead of the layout root, and bind needs the root. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path
    // with id still holding that view's resource; the block itself always ends in a return, so
    // only a break reaches the code after it.
    missingId: {
      id = R.id.btnDate;
      ConstraintLayout btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSize;
      ConstraintLayout btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      // Ids written with underscores map to camel-case fields, for example R.id.gv_folder becomes
      // gvFolder and R.id.ln_loading becomes lnLoading.
      id = R.id.gv_folder;
      RecyclerView gvFolder = ViewBindings.findChildViewById(rootView, id);
      if (gvFolder == null) {
        break missingId;
      }

      id = R.id.imgCloseSort;
      ImageView imgCloseSort = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSort == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgSize;
      ImageView imgSize = ViewBindings.findChildViewById(rootView, id);
      if (imgSize == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because the fields of the include are typed by its own binding;
      // ShimmerNativeBinding.bind then resolves that block's contents.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      ShimmerNativeBinding binding_includeShimmer = ShimmerNativeBinding.bind(includeShimmer);

      id = R.id.layoutContainerBtnRestore;
      RelativeLayout layoutContainerBtnRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerBtnRestore == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llSortBy;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      RelativeLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvtDate;
      TextView tvtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvtDate == null) {
        break missingId;
      }

      id = R.id.tvtSize;
      TextView tvtSize = ViewBindings.findChildViewById(rootView, id);
      if (tvtSize == null) {
        break missingId;
      }

      id = R.id.txtAdsReward;
      TextView txtAdsReward = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsReward == null) {
        break missingId;
      }

      id = R.id.txtTypeSort;
      TextView txtTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeSort == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded; the argument order must match the
      // private constructor exactly, because several arguments share a type.
      return new ActivityPhotosBinding((RelativeLayout) rootView, btnDate, btnRestore, btnSize,
          flAdNative, gvFolder, imgCloseSort, imgDate, imgSize, binding_includeShimmer,
          layoutContainerBtnRestore, linearLayout2, llSortBy, lnLoading, toolbar, tvtDate, tvtSize,
          txtAdsReward, txtTypeSort);
    }
    // Turns the numeric id into a readable name, so a missing toolbar gives a message ending in
    // ":id/toolbar"; an id the resources do not know would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
