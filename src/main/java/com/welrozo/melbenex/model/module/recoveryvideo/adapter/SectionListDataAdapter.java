/*
 * Shows up to three video previews for one section in a RecyclerView. The remote V1 result-scan
 * flag picks between a plain thumbnail row and a bound ItemFileViewHolder. Both holder kinds bind
 * items from the same VideoModel list. Any tap reports the section position given at construction
 * to the click listener, not the index of the tapped item.
 */
package com.welrozo.melbenex.model.module.recoveryvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welrozo.melbenex.R;
import com.welrozo.melbenex.databinding.ItemFileScannedV1Binding;
import com.welrozo.melbenex.listener.OnClickItemListener;
import com.welrozo.melbenex.model.module.ItemFileViewHolder;
import com.welrozo.melbenex.model.module.recoveryvideo.Model.VideoModel;
import com.welrozo.melbenex.ui.customview.SquareImageView;
import com.welrozo.melbenex.utilts.RemoteUtil;

import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row count is fixed at construction, so later changes to the list are not reflected; a list
     * of 5 gives 3 rows and a list of 2 gives 2.
     */
    int size;
    /**
     * Index of the section this adapter belongs to; every tap passes this value to the listener.
     */
    int postion;
    private Context mContext;
    private ArrayList<VideoModel> itemsList;
    private OnClickItemListener clickItemListener;

    /**
     * Set this before any row can be tapped, since both click handlers call the listener without a
     * null check.
     */
    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public SectionListDataAdapter(Context context, ArrayList<VideoModel> allSampleData, int position) {
        this.itemsList = allSampleData;
        this.mContext = context;
        this.postion = position;
        // A section shows at most three previews
        size = Math.min(allSampleData.size(), 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type argument is ignored; the remote flag alone picks the holder, and it is
        // read again for every row created.
        if (!RemoteUtil.INSTANCE.isUsingV1ResultScan()) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_video, null);
            SingleItemRowHolder mh = new SingleItemRowHolder(v);
            return mh;

        }
        ItemFileScannedV1Binding binding = ItemFileScannedV1Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemFileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        VideoModel mSongList = itemsList.get(i);
        if (v instanceof SingleItemRowHolder) {
            SingleItemRowHolder holder = (SingleItemRowHolder) v;
            try {
                int error;
                // The flag is read again here, and a SingleItemRowHolder is only created while it
                // is false, so the else branch runs only if the flag changed after creation.
                if (!RemoteUtil.INSTANCE.isUsingV1ResultScan()) {
                    error = R.drawable.ic_error;
                } else {
                    holder.imgVideo.setVisibility(View.GONE);
                    error = R.drawable.ic_video_thumb_error;
                }
                // The stored path is prefixed to form a file URI, and a failed load shows the
                // error drawable chosen above.
                Glide.with(mContext).load("file://" + mSongList.getPathPhoto()).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        priority(Priority.HIGH).
                        centerCrop().
                        error(error).
                        into(holder.itemImage);
            } catch (Exception e) {
                // An exception thrown while starting the load is shown as a toast and does not
                // propagate, so the click handler below is still attached.
                Toast.makeText(mContext, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            holder.itemImage.setOnClickListener(view -> {
                clickItemListener.onClickItem(postion);
            });

        } else {
            ((ItemFileViewHolder) v).onBind(mSongList, () -> {
                clickItemListener.onClickItem(postion);
                return null;
            });
        }


    }


    @Override
    public int getItemCount() {
        return size;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected SquareImageView itemImage;
        protected SquareImageView imgVideo;

        public SingleItemRowHolder(View view) {
            super(view);
            // Both views are looked up in the inflated item_image_video layout; imgVideo is only
            // hidden in the flag-true branch of binding.
            this.itemImage = (SquareImageView) view.findViewById(R.id.imgThumb);
            this.imgVideo = (SquareImageView) view.findViewById(R.id.imgVideo);

        }

    }

}
