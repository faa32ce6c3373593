/*
 * Holds direct references to the root RelativeLayout of activity_file_info and its thirteen child
 * views, with no observable state or rebinding. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id and either creates the object or throws with the name of
 * the first id it could not find. Instances come only from bind, since the constructor is private.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;

public final class ActivityFileInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout lnLoading;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final LinearLayout shimmerLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ActivityFileInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpen,
      @NonNull Button btnRestore, @NonNull Button btnShare, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout frAds, @NonNull ImageView ivVideo, @NonNull RelativeLayout lnLoading,
      @NonNull LinearLayout lvContent, @NonNull LinearLayout shimmerLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvSize,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRestore = btnRestore;
    this.btnShare = btnShare;
    this.flAdplaceholder = flAdplaceholder;
    this.frAds = frAds;
    this.ivVideo = ivVideo;
    this.lnLoading = lnLoading;
    this.lvContent = lvContent;
    this.shimmerLoading = shimmerLoading;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  /**
   * Returns the inflated root itself, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller places getRoot() where needed.
   */
  @NonNull
  public static ActivityFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, because LayoutInflater returns
    // the parent rather than the inflated view when attaching, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.activity_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the block it names the view that was
    // missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block; reaching its end means all
    // thirteen children were found under rootView.
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      RelativeLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      LinearLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type fails here with
      // ClassCastException.
      return new ActivityFileInfoBinding((RelativeLayout) rootView, btnOpen, btnRestore, btnShare,
          flAdplaceholder, frAds, ivVideo, lnLoading, lvContent, shimmerLoading, toolbar, tvDate,
          tvSize, tvType);
    }
    // Turns the numeric id into its full resource name in the form package:id/name, so a missing
    // tvSize yields a message ending in "id/tvSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
