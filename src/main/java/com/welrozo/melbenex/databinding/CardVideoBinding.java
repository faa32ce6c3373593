/*
 * Gives typed access to the views of the card_video layout: a checkbox, a square image inside a
 * card, and three text views. The inflate overloads build the view tree and hand it to bind, which
 * also accepts a view that is already inflated. bind checks each required child by id and throws
 * if one is absent, so every field is non-null once an instance exists.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;
import com.welrozo.melbenex.ui.customview.SquareImageView;

public final class CardVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout albumCard;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private CardVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout albumCard,
      @NonNull AppCompatCheckBox cbSelected, @NonNull CardView imageLayout,
      @NonNull SquareImageView ivImage, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.albumCard = albumCard;
    this.cbSelected = cbSelected;
    this.imageLayout = imageLayout;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.card_video, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, since findChildViewById searches only below the
      // given view.
      RelativeLayout albumCard = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it names the first view found missing.
      id = R.id.cbSelected;
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new CardVideoBinding((RelativeLayout) rootView, albumCard, cbSelected, imageLayout,
          ivImage, tvDate, tvName, tvSize);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
