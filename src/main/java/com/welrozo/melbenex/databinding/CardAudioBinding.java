/*
 * Binds the card_audio layout: a ConstraintLayout root with an audio RecyclerView, album name and
 * file count text views, and a divider view. The root serves as both rootView and ctlAlbum.
 * inflate builds the tree and hands it to bind. bind resolves four children in order and throws
 * with the name of the first missing ID.
 */
package com.welrozo.melbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrozo.melbenex.R;

/**
 * 音频
 */
public final class CardAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both parameters.
   */
  public final ConstraintLayout ctlAlbum;

  public final RecyclerView rvListAudio;

  public final TextView txtAlbumName;

  public final TextView txtTotalFile;

  public final View viewLine;

  private CardAudioBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
    this.rootView = constraintLayout;
    this.ctlAlbum = constraintLayout2;
    this.rvListAudio = recyclerView;
    this.txtAlbumName = textView;
    this.txtTotalFile = textView2;
    this.viewLine = view;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CardAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When z is true, the root is added
   * afterwards, so viewGroup must then be non-null.
   */
  @NonNull
  public static CardAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    View inflate = layoutInflater.inflate(R.layout.card_audio, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  @NonNull
  public static CardAudioBinding bind(@NonNull View view) {
    // The root is cast once and reused as ctlAlbum, since findChildViewById does not match the
    // root itself.
    ConstraintLayout constraintLayout = (ConstraintLayout) view;
    // i names the lookup in progress. A missing txtTotalFile, for example, ends the chain with i
    // at R.id.txtTotalFile.
    int i = R.id.rvListAudio;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListAudio);
    if (recyclerView != null) {
      i = R.id.txtAlbumName;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtAlbumName);
      if (textView != null) {
        i = R.id.txtTotalFile;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTotalFile);
        if (textView2 != null) {
          i = R.id.viewLine;
          // Kept as a plain View, so any widget type with this ID satisfies the lookup.
          View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewLine);
          if (findChildViewById != null) {
            // The root appears twice: once as the binding root and once as ctlAlbum.
            return new CardAudioBinding(constraintLayout, constraintLayout, recyclerView, textView, textView2, findChildViewById);
          }
        }
      }
    }
    // The exception message carries the full resource name of the first ID not found.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
