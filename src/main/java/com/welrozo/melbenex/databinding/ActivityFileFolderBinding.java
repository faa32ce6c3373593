/*
 * Holds typed references to the views of the activity_file_folder layout and offers static ways to
 * create or attach them. The inflate overloads pass R.layout.activity_file_folder to
 * ViewDataBinding.inflateInternal, and bind uses the same id, so the runtime supplies the concrete
 * subclass that fills the fields. Here ads is a plain FrameLayout, while iclShimmer and
 * includeLayoutV2 are nested bindings of included layouts. The fields are final and assigned once
 * in the constructor.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.melbenex.R;

public abstract class ActivityFileFolderBinding extends ViewDataBinding {
  /**
   * A view container, unlike the same-named field in the album binding, which is a nested binding.
   */
  @NonNull
  public final FrameLayout ads;

  @NonNull
  public final AppCompatButton btnRestoreFile;

  @NonNull
  public final ConstraintLayout clLayoutV1;

  @NonNull
  public final FrameLayout flLayoutV2;

  /**
   * Nested binding of an included layout; it is observed as local field 0 by the subclass.
   */
  @NonNull
  public final ShimmerNativeBinding iclShimmer;

  @NonNull
  public final ImageView imgCloseSort;

  /**
   * Nested binding of an included layout; it is observed as local field 1 by the subclass.
   */
  @NonNull
  public final ActivityListFileBinding includeLayoutV2;

  @NonNull
  public final RelativeLayout layoutContainerBtnRestore;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final RecyclerView rvListFile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAdsReward;

  @NonNull
  public final TextView txtTypeSort;

  /**
   * Takes views the subclass has already located; _localFieldCount tells ViewDataBinding how many
   * local fields are observed, which is 2 for this layout.
   */
  protected ActivityFileFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ads, AppCompatButton btnRestoreFile, ConstraintLayout clLayoutV1,
      FrameLayout flLayoutV2, ShimmerNativeBinding iclShimmer, ImageView imgCloseSort,
      ActivityListFileBinding includeLayoutV2, RelativeLayout layoutContainerBtnRestore,
      LinearLayout llSortBy, RecyclerView rvListFile, Toolbar toolbar, TextView txtAdsReward,
      TextView txtTypeSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.btnRestoreFile = btnRestoreFile;
    this.clLayoutV1 = clLayoutV1;
    this.flLayoutV2 = flLayoutV2;
    this.iclShimmer = iclShimmer;
    this.imgCloseSort = imgCloseSort;
    this.includeLayoutV2 = includeLayoutV2;
    this.layoutContainerBtnRestore = layoutContainerBtnRestore;
    this.llSortBy = llSortBy;
    this.rvListFile = rvListFile;
    this.toolbar = toolbar;
    this.txtAdsReward = txtAdsReward;
    this.txtTypeSort = txtTypeSort;
  }

  /**
   * Supplies the default component; with attachToRoot false, root only provides layout parameters
   * and the caller adds the view.
   */
  @NonNull
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The public inflate overloads end here or in the two-argument form below, both keyed on the
   * same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileFolderBinding>inflateInternal(inflater, R.layout.activity_file_folder, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileFolderBinding>inflateInternal(inflater, R.layout.activity_file_folder, null, false, component);
  }

  /**
   * Binds an existing view, which must have been inflated from activity_file_folder because the
   * result is cast to this type.
   */
  public static ActivityFileFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileFolderBinding)bind(component, view, R.layout.activity_file_folder);
  }
}
