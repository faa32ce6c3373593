/*
 * Holds typed references to the views of the activity_album layout and offers static ways to
 * create or attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_album, and bind goes through ViewDataBinding.bind with the same layout id, so
 * the data binding runtime chooses the concrete subclass that fills the fields. The fields are
 * final and set once in the constructor. ads and includeLayoutV2 are nested bindings of included
 * layouts, not plain views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.melbenex.R;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view; the subclass registers it as a contained binding
   * so its rebinds run through this one.
   */
  @NonNull
  public final ShimmerNativeBinding ads;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final FrameLayout frLayoutV2;

  @NonNull
  public final ImageView imgScannedType;

  /**
   * Also a nested binding; like ads, it is one of the two observed local fields that the subclass
   * tracks with its own dirty bits.
   */
  @NonNull
  public final ActivityScanResultV2Binding includeLayoutV2;

  @NonNull
  public final RelativeLayout rlLayoutV1;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFileType;

  @NonNull
  public final TextView txtScannedType;

  @NonNull
  public final TextView txtTotalFile;

  @NonNull
  public final TextView txtTotalFolder;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Stores views already located by the subclass; _localFieldCount goes to ViewDataBinding and
   * tells it how many observed local fields the subclass uses, which is 2 here.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerNativeBinding ads, ConstraintLayout clRoot, FrameLayout flAdNative,
      FrameLayout frLayoutV2, ImageView imgScannedType,
      ActivityScanResultV2Binding includeLayoutV2, RelativeLayout rlLayoutV1, RecyclerView rvFolder,
      Toolbar toolbar, TextView txtFileType, TextView txtScannedType, TextView txtTotalFile,
      TextView txtTotalFolder, LinearLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.clRoot = clRoot;
    this.flAdNative = flAdNative;
    this.frLayoutV2 = frLayoutV2;
    this.imgScannedType = imgScannedType;
    this.includeLayoutV2 = includeLayoutV2;
    this.rlLayoutV1 = rlLayoutV1;
    this.rvFolder = rvFolder;
    this.toolbar = toolbar;
    this.txtFileType = txtFileType;
    this.txtScannedType = txtScannedType;
    this.txtTotalFile = txtTotalFile;
    this.txtTotalFolder = txtTotalFolder;
    this.viewHeader = viewHeader;
  }

  /**
   * Supplies the default binding component; with attachToRoot true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The public overloads funnel here or into the matching overload below, so layout inflation for
   * this binding happens in one call.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place binding.getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must come from activity_album, because the result
   * is cast to this type.
   */
  public static ActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
  }
}
