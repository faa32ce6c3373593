/*
 * Horizontal thumbnail strip for one album, showing at most three files. The view holder type is
 * chosen by SettingsReader.isUiVersionV1(): a ContentLockViewHolder from the data-binding layout,
 * or a ThumbnailViewHolder whose image Glide fills. Every click from either holder type reports
 * the album index given at construction to the listener set through setListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrozo.melbenex.ui.customview.SquareImageView;
import com.trustedapp.photo.video.recovery.R;

import model.FileItem;

import java.util.ArrayList;

import databinding.ItemImageVideoBinding;

import kotlin.Unit;

import listener.ItemClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads4.SettingsReader;

import holders.ContentLockViewHolder;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Album index from the parent list, reported unchanged by every click in this strip.
     */
    int position;
    int count;
    private ArrayList images;
    private Context context;
    private ItemClickListener listener;

    /**
     * The list reference is stored, not copied, and count is fixed here from its size at
     * construction time.
     */
    public ThumbnailAdapter(Context context, ArrayList images, int position) {
        this.images = images;
        this.context = context;
        this.position = position;
        // At most three thumbnails are shown per album.
        this.count = Math.min(images.size(), 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
        // Safe to index because holderPosition is below count, which never exceeds the list size
        // fixed at construction.
        FileItem image = (FileItem) images.get(holderPosition);
        if (holder instanceof ThumbnailViewHolder) {
            ThumbnailViewHolder vh = (ThumbnailViewHolder) holder;
            try {
                int placeholder = R.drawable.ic_error;
                // With the V1 setting the video icon is hidden and a different error drawable is
                // used for failed loads.
                if (SettingsReader.INSTANCE.isUiVersionV1()) {
                    vh.videoIcon.setVisibility(View.GONE);
                    placeholder = R.drawable.ic_video_thumb_error;
                }
                Glide.with(context)
                        .load("file://" + image.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .error(placeholder)
                        .into(vh.thumbImage);
            } catch (Exception ex) {
                Toast.makeText(context, "Exception: " + ex.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            vh.thumbImage.setOnClickListener(v -> ThumbnailAdapter.this.onThumbnailClick(v));
        } else {
            ((ContentLockViewHolder) holder).bind(image, () -> notifyItemSelected());
        }
    }

    /**
     * Reports the album position, so any thumbnail in the strip yields the same value.
     */
    private Unit notifyItemSelected() {
        listener.onItemClick(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type depends on the setting at creation time, and onBindViewHolder tells the
        // two types apart with instanceof.
        if (SettingsReader.INSTANCE.isUiVersionV1()) {
            ItemImageVideoBinding binding = ItemImageVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentLockViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_video, null);
            return new ThumbnailViewHolder(view);
        }
    }

    /**
     * Same result as notifyItemSelected: the album index, not the tapped thumbnail's index.
     */
    private void onThumbnailClick(View v) {
        listener.onItemClick(position);
    }

    /**
     * Capped at three by the constructor, so additional files in an album are never bound.
     */
    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Must be called before any click arrives, because onThumbnailClick and notifyItemSelected
     * call the listener without a null check.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        protected SquareImageView thumbImage;
        protected SquareImageView videoIcon;

        public ThumbnailViewHolder(View v) {
            super(v);
            thumbImage = v.findViewById(R.id.imgThumb);
            videoIcon = v.findViewById(R.id.imgVideo);
        }
    }
}
