/*
 * Gives typed access to the views of the container_main layout: action cards, layout rows, a
 * toolbar, scan controls, an ad frame and a progress indicator, plus a nested binding for an
 * included section. The inflate overloads create the view tree and pass it to bind, which also
 * works on a view inflated elsewhere. bind resolves each required child in field order, stops at
 * the first one missing and throws. Otherwise it hands all views to the private constructor in the
 * same order. The fields are final and set once, so a binding keeps pointing at the views of the
 * tree it was built from, and each inflate call produces a new binding.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.skyfishjy.library.RippleBackground;
import com.welrozo.melbenex.R;

/**
 * Holds nothing but view references and never creates or changes views after construction.
 */
public final class ContainerMainBinding implements ViewBinding {
  /**
   * Kept private so callers use getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final Button buyProApp;

  @NonNull
  public final LinearLayout collage;

  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final CardView cvDocument;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvProtectFile;

  @NonNull
  public final CardView cvRestoredFile;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final LinearLayout editFunction;

  @NonNull
  public final FrameLayout frAds;

  /**
   * A RippleBackground from the ripple library, unlike imScanBg2, which is a plain ImageView.
   */
  @NonNull
  public final RippleBackground imScanBg;

  @NonNull
  public final ImageView imScanBg2;

  /**
   * Typed as a LottieAnimationView, so the Lottie animation API is available without a cast.
   */
  @NonNull
  public final LottieAnimationView ivSearch;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llProtectFile;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final LinearLayout lnRestoreFile;

  @NonNull
  public final RelativeLayout lvActivate;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowThirst;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout scanDoc;

  /**
   * Not a view but the binding of the included section; that section's views are reached through
   * this object.
   */
  @NonNull
  public final LayoutNativeHomeBinding shimmerContainerNative;

  /**
   * A ShimmerTextView from the shimmer text library rather than a plain TextView.
   */
  @NonNull
  public final ShimmerTextView stvScan;

  @NonNull
  public final RelativeLayout takePhoto;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar, so it is the type accepted by
   * AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private and called only by bind after every lookup has succeeded; the arguments follow the
   * same alphabetical order as the fields and the lookups.
   */
  private ContainerMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnScan,
      @NonNull Button buyProApp, @NonNull LinearLayout collage, @NonNull CardView cvAudio,
      @NonNull CardView cvDocument, @NonNull CardView cvImage, @NonNull CardView cvProtectFile,
      @NonNull CardView cvRestoredFile, @NonNull CardView cvVideo, @NonNull LinearLayout editFunction,
      @NonNull FrameLayout frAds, @NonNull RippleBackground imScanBg, @NonNull ImageView imScanBg2,
      @NonNull LottieAnimationView ivSearch, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llProtectFile, @NonNull LinearLayout llTool,
      @NonNull LinearLayout lnRestoreFile, @NonNull RelativeLayout lvActivate,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlRate,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowThirst, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout scanDoc, @NonNull LayoutNativeHomeBinding shimmerContainerNative,
      @NonNull ShimmerTextView stvScan, @NonNull RelativeLayout takePhoto,
      @NonNull Toolbar toolbar, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.buyProApp = buyProApp;
    this.collage = collage;
    this.cvAudio = cvAudio;
    this.cvDocument = cvDocument;
    this.cvImage = cvImage;
    this.cvProtectFile = cvProtectFile;
    this.cvRestoredFile = cvRestoredFile;
    this.cvVideo = cvVideo;
    this.editFunction = editFunction;
    this.frAds = frAds;
    this.imScanBg = imScanBg;
    this.imScanBg2 = imScanBg2;
    this.ivSearch = ivSearch;
    this.llFunction = llFunction;
    this.llProtectFile = llProtectFile;
    this.llTool = llTool;
    this.lnRestoreFile = lnRestoreFile;
    this.lvActivate = lvActivate;
    this.progressCircular = progressCircular;
    this.rlRate = rlRate;
    this.rowFirst = rowFirst;
    this.rowThirst = rowThirst;
    this.rowTwo = rowTwo;
    this.scanDoc = scanDoc;
    this.shimmerContainerNative = shimmerContainerNative;
    this.stvScan = stvScan;
    this.takePhoto = takePhoto;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching, the parent still shapes the layout params
    // and the view is added afterwards, so the inflater returns the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.container_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it holds the first id that could not be
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so the
    // success path can end only in the return at the block's end.
    missingId: {
      // No field aliases the root here, so every view comes from a child search.
      id = R.id.btnScan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.buyProApp;
      Button buyProApp = ViewBindings.findChildViewById(rootView, id);
      if (buyProApp == null) {
        break missingId;
      }

      id = R.id.collage;
      LinearLayout collage = ViewBindings.findChildViewById(rootView, id);
      if (collage == null) {
        break missingId;
      }

      id = R.id.cvAudio;
      CardView cvAudio = ViewBindings.findChildViewById(rootView, id);
      if (cvAudio == null) {
        break missingId;
      }

      id = R.id.cvDocument;
      CardView cvDocument = ViewBindings.findChildViewById(rootView, id);
      if (cvDocument == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvProtectFile;
      CardView cvProtectFile = ViewBindings.findChildViewById(rootView, id);
      if (cvProtectFile == null) {
        break missingId;
      }

      id = R.id.cvRestoredFile;
      CardView cvRestoredFile = ViewBindings.findChildViewById(rootView, id);
      if (cvRestoredFile == null) {
        break missingId;
      }

      id = R.id.cvVideo;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.editFunction;
      LinearLayout editFunction = ViewBindings.findChildViewById(rootView, id);
      if (editFunction == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.im_scan_bg;
      RippleBackground imScanBg = ViewBindings.findChildViewById(rootView, id);
      if (imScanBg == null) {
        break missingId;
      }

      id = R.id.im_scan_bg2;
      ImageView imScanBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imScanBg2 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      LottieAnimationView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llFunction;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.llProtectFile;
      LinearLayout llProtectFile = ViewBindings.findChildViewById(rootView, id);
      if (llProtectFile == null) {
        break missingId;
      }

      id = R.id.llTool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.ln_restore_file;
      LinearLayout lnRestoreFile = ViewBindings.findChildViewById(rootView, id);
      if (lnRestoreFile == null) {
        break missingId;
      }

      id = R.id.lv_activate;
      RelativeLayout lvActivate = ViewBindings.findChildViewById(rootView, id);
      if (lvActivate == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.row_first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.row_thirst;
      LinearLayout rowThirst = ViewBindings.findChildViewById(rootView, id);
      if (rowThirst == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.scanDoc;
      LinearLayout scanDoc = ViewBindings.findChildViewById(rootView, id);
      if (scanDoc == null) {
        break missingId;
      }

      id = R.id.shimmerContainerNative;
      // Looked up as a plain View because only the included section's root is needed here; it is
      // passed whole to LayoutNativeHomeBinding.bind in the next step.
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      // Runs inside the block after the null check, so the nested bind only receives a found view,
      // and it runs before later lookups such as stvScan.
      LayoutNativeHomeBinding binding_shimmerContainerNative = LayoutNativeHomeBinding.bind(shimmerContainerNative);

      id = R.id.stvScan;
      ShimmerTextView stvScan = ViewBindings.findChildViewById(rootView, id);
      if (stvScan == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      RelativeLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every required view is present.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ContainerMainBinding((RelativeLayout) rootView, btnScan, buyProApp, collage,
          cvAudio, cvDocument, cvImage, cvProtectFile, cvRestoredFile, cvVideo, editFunction,
          frAds, imScanBg, imScanBg2, ivSearch, llFunction, llProtectFile, llTool, lnRestoreFile,
          lvActivate, progressCircular, rlRate, rowFirst, rowThirst, rowTwo, scanDoc,
          binding_shimmerContainerNative, stvScan, takePhoto, toolbar, tvNumber);
    }
    // Reached only by break; getResourceName converts the id into its full resource name, e.g. a
    // missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
