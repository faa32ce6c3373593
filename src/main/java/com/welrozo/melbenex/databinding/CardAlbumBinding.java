/*
 * Binds the card_album layout: a RelativeLayout root containing an arrow image, a CardView, a
 * LinearLayout, a RecyclerView and a folder text view. inflate builds the tree and passes the root
 * to bind. bind resolves the five children in order and raises an error naming the first missing
 * one. Fields give callers typed access without repeated findViewById calls.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;

/**
 * 相册
 */
public final class CardAlbumBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to RelativeLayout when constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  public final ImageView imArrow;

  public final CardView imageLayout;

  public final LinearLayout lvContent;

  public final RecyclerView recyclerViewList;

  public final TextView tvFolder2;

  private CardAlbumBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = relativeLayout;
    this.imArrow = imageView;
    this.imageLayout = cardView;
    this.lvContent = linearLayout;
    this.recyclerViewList = recyclerView;
    this.tvFolder2 = textView;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CardAlbumBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates against the parent for its layout params but attaches only if z is true, in which
   * case viewGroup must not be null.
   */
  @NonNull
  public static CardAlbumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.card_album, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static CardAlbumBinding bind(@NonNull View view) {
    // i follows each lookup so that the exception can name whichever child was absent. For
    // example, a layout without tv_folder2 fails with i equal to R.id.tv_folder2.
    int i = R.id.im_arrow;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.im_arrow);
    if (imageView != null) {
      i = R.id.imageLayout;
      CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.imageLayout);
      if (cardView != null) {
        i = R.id.lv_content;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lv_content);
        if (linearLayout != null) {
          i = R.id.recycler_view_list;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_list);
          if (recyclerView != null) {
            i = R.id.tv_folder2;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder2);
            if (textView != null) {
              // Only reached once all five children exist. The root is used directly and is not
              // searched for by ID.
              return new CardAlbumBinding((RelativeLayout) view, imageView, cardView, linearLayout, recyclerView, textView);
            }
          }
        }
      }
    }
    // Converts the failing ID into its package:id/entry name for the exception text.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
