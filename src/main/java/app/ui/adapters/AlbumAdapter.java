/*
 * RecyclerView adapter that shows one card per AlbumItem: a plural file-count label, the last path
 * segment as the title, and a horizontal strip driven by a fresh ThumbnailAdapter. One
 * ItemClickListener is shared by the card holders and every thumbnail strip, so clicks on either
 * report an album index.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

import model.AlbumItem;
import model.FileItem;

import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Owned by the adapter. setItems copies entries into it rather than keeping the caller's list,
     * so later changes to that list are not seen.
     */
    private List<AlbumItem> items;
    private Context context;
    private ItemClickListener listener;

    public AlbumAdapter(Context context, ItemClickListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * An empty list clears every card. A null list throws from addAll after the old items are
     * already cleared.
     */
    public void setItems(List<AlbumItem> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_albums_new, parent, false);
        return new AlbumViewHolder(v, listener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The file count is passed twice, once to choose the plural form and once as the format
     * argument. For example, 5 files picks the "other" form filled with 5.
     */
    public void bindItem(AlbumViewHolder viewHolder, int i) {
        viewHolder.totalFileText.setText(context.getResources().getQuantityString(R.plurals.video_quantity,
                items.get(i).getFiles().size(), items.get(i).getFiles().size()));

        String path = items.get(i).getPath();
        // Takes the text after the last '/'. For example, "/sdcard/DCIM/Camera" gives "Camera". A
        // path with no slash gives lastIndexOf -1 + 1 = 0, which is the whole path, and a trailing
        // slash gives an empty title.
        String folderName = path.substring(path.lastIndexOf("/") + 1);
        viewHolder.titleText.setText(folderName);

        ArrayList<FileItem> videos = items.get(i).getFiles();

        // A new ThumbnailAdapter is built on every bind and receives the album index i, so its
        // clicks report the album, not the thumbnail.
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(context, videos, i);
        thumbnailAdapter.setListener(listener);
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewHolder.recyclerView.setAdapter(thumbnailAdapter);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView totalFileText;
        TextView titleText;
        protected RecyclerView recyclerView;
        ItemClickListener listener;

        public AlbumViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view_list);
            totalFileText = itemView.findViewById(R.id.txtTotalFile);
            titleText = itemView.findViewById(R.id.tvtTitle);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, and that value is passed to the listener unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
