/*
 * Shows up to three preview thumbnails of one album inside an album row. The holder type is chosen
 * when each holder is created, from SettingsReader.isUiVersionV1. It is either PreviewViewHolder,
 * whose SquareImageView is loaded by Glide, or ContentLockViewHolder, which gets the item and a
 * callback. Both kinds report the album position, not the thumbnail position, to the
 * ItemClickListener, so any tap opens the whole album.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrozo.melbenex.ui.customview.SquareImageView;
import com.trustedapp.photo.video.recovery.R;

import app.databinding.FileItemScannedBinding;

import app.ads4.SettingsReader;

import app.model.PhotoFileItem;

import java.util.ArrayList;

import kotlin.Unit;

import app.listener.ItemClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.viewholder.ContentLockViewHolder;

public class ImagePreviewAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the list reference it was given; it is not copied.
     */
    private final ArrayList items;
    /**
     * Fixed at construction as min(size, 3): 5 files give 3 previews, 2 give 2, and an empty album
     * gives none. Later growth of the list is not shown.
     */
    int previewCount;
    /**
     * Must be set through setClickListener before any tap, because both click paths call it
     * directly.
     */
    private ItemClickListener clickListener;
    private final Context context;
    int albumPosition;

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        protected SquareImageView thumbnail;

        public PreviewViewHolder(View view) {
            super(view);
            thumbnail = (SquareImageView) view.findViewById(R.id.imgThumb);
        }
    }

    public ImagePreviewAdapter(Context context2, ArrayList list, int albumPosition) {
        this.items = list;
        this.context = context2;
        this.albumPosition = albumPosition;
        this.previewCount = Math.min(list.size(), 3);
    }

    private void onPreviewClick(View view) {
        clickListener.onItemClick(albumPosition);
    }

    /**
     * Callback in Kotlin function form, passed to ContentLockViewHolder.bind. It forwards the
     * album position just like a thumbnail tap.
     */
    private Unit onMoreClick() {
        clickListener.onItemClick(albumPosition);
        return null;
    }

    public int getItemCount() {
        return previewCount;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * The branch follows the holder's runtime class. No view type is declared, so every holder
     * made while one UI setting holds is of the same kind.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoFileItem data = (PhotoFileItem) items.get(position);

        if (holder instanceof PreviewViewHolder) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
            try {
                // Glide
                RequestBuilder<Drawable> glideReq
                        = com.bumptech.glide.Glide.with(context)
                                .load("file://" + data.getPath())

                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH)
                                .centerCrop()
                                .error(R.drawable.ic_error);
                glideReq.into(previewHolder.thumbnail);
            } catch (Exception ex) {
                Toast.makeText(context, "Exception: " + ex.getMessage(), Toast.LENGTH_SHORT).show();

            }

            // Only the image view is clickable here, not the whole item view.
            previewHolder.thumbnail.setOnClickListener(this::onPreviewClick);
        } else {
            ContentLockViewHolder lockViewHolder = (ContentLockViewHolder) holder;
            lockViewHolder.bind(data, this::onMoreClick);
        }


    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes in item_image are not
        // applied against the RecyclerView.
        if (!SettingsReader.INSTANCE.isUiVersionV1()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
            return new PreviewViewHolder(view);
        } else {
            return new ContentLockViewHolder(FileItemScannedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }


}
