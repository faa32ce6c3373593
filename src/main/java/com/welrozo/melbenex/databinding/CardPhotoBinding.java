/*
 * Binds the card_photo layout: a LinearLayout root holding a header RelativeLayout, a check-mark
 * image, a SquareImageView, a text container and three text views for date, size and file name.
 * inflate creates the tree and calls bind. bind resolves seven children in order and stops with an
 * error at the first missing ID. The root doubles as albumCard, so callers can style the card
 * through either reference.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;
import com.welrozo.melbenex.ui.customview.SquareImageView;

/**
 * 图片
 */
public final class CardPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView. bind passes the root for both parameters instead of looking
   * it up.
   */
  public final LinearLayout albumCard;

  public final RelativeLayout headerAlbumCard;

  public final ImageView isChecked;

  /**
   * Declared as the project's SquareImageView type. bind casts the found view to it, so the layout
   * must use that class at iv_image.
   */
  public final SquareImageView ivImage;

  public final LinearLayout linearCardText;

  public final TextView tvDate;

  public final TextView tvSize;

  public final TextView txtFileName;

  private CardPhotoBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull SquareImageView squareImageView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = linearLayout;
    this.albumCard = linearLayout2;
    this.headerAlbumCard = relativeLayout;
    this.isChecked = imageView;
    this.ivImage = squareImageView;
    this.linearCardText = linearLayout3;
    this.tvDate = textView;
    this.tvSize = textView2;
    this.txtFileName = textView3;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CardPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root. When z is true it then adds that
   * root to viewGroup, which cannot be null in that case.
   */
  @NonNull
  public static CardPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.card_photo, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static CardPhotoBinding bind(@NonNull View view) {
    // Cast once so the root can fill both the rootView and albumCard parameters.
    LinearLayout linearLayout = (LinearLayout) view;
    // i moves with each lookup. If tvSize were absent, the chain would exit with i equal to
    // R.id.tvSize, and that name would appear in the error.
    int i = R.id.header_album_card;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header_album_card);
    if (relativeLayout != null) {
      i = R.id.isChecked;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.isChecked);
      if (imageView != null) {
        i = R.id.iv_image;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (squareImageView != null) {
          i = R.id.linear_card_text;
          LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_card_text);
          if (linearLayout2 != null) {
            i = R.id.tvDate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
            if (textView != null) {
              i = R.id.tvSize;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSize);
              if (textView2 != null) {
                i = R.id.txtFileName;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtFileName);
                if (textView3 != null) {
                  // Reached only when all seven children are found. linearLayout is passed twice,
                  // and linearLayout2 is the text container.
                  return new CardPhotoBinding(linearLayout, linearLayout, relativeLayout, imageView, squareImageView, linearLayout2, textView, textView2, textView3);
                }
              }
            }
          }
        }
      }
    }
    // A missing child is reported as a NullPointerException carrying the package:id/entry name of
    // the first failing ID.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
