/*
 * Shows a list of albums, one row each, with three parts: the file count as a plural string, the
 * last segment of the album path as the title, and a nested horizontal RecyclerView driven by a
 * fresh ImagePreviewAdapter. setAlbums copies the caller's list into the adapter's own list and
 * redraws every row. A tap on a row and a tap on any of its preview thumbnails both reach the same
 * ItemClickListener, each reporting the album's adapter position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

import model.AlbumItem;

import app.listener.ItemClickListener;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own copy, filled only by setAlbums. Later changes to the caller's list do not
     * show until setAlbums is called again.
     */
    private ArrayList albums = new ArrayList<>();
    private ItemClickListener itemClickListener;

    /**
     * The whole row view is the click target, and it shares the adapter's listener.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        protected RecyclerView innerRecycler;
        TextView countText;
        ItemClickListener clickListener;
        TextView titleText;

        public AlbumViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            this.innerRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            this.countText = (TextView) view.findViewById(R.id.txtTotalFile);
            this.titleText = (TextView) view.findViewById(R.id.tvtTitle);
            this.clickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
         * position, so the listener may receive -1.
         */
        public void onClick(View view) {
            this.clickListener.onItemClick(getAdapterPosition());
        }
    }

    public AlbumAdapter(Context context2, ItemClickListener itemClickListener2) {
        this.context = context2;
        this.itemClickListener = itemClickListener2;
    }

    public int getItemCount() {
        return this.albums.size();
    }

    /**
     * Any exception, such as a null path, null file list or wrong element type, is caught and
     * printed. The row is then left partly bound and can keep text from the item this recycled
     * holder showed before.
     */
    public void bindAlbum(final AlbumViewHolder holder, final int position) {
        try {
            TextView textView = holder.countText;
            // The file count both picks the plural form and fills the format argument. For
            // example, 1 file picks the "one" form and 5 files pick the "other" form.
            textView.setText(this.context.getResources().getQuantityString(R.plurals.video_quantity, ((AlbumItem) this.albums.get(position)).getFiles().size(), new Object[]{Integer.valueOf(((AlbumItem) this.albums.get(position)).getFiles().size())}));
            String name = ((AlbumItem) this.albums.get(position)).getPath();
            // lastIndexOf gives -1 when there is no slash, so +1 starts at 0 and keeps the whole
            // name. "/storage/DCIM/Camera" becomes "Camera", and a trailing slash yields an empty
            // title.
            name = name.substring(name.lastIndexOf("/") + 1);
            holder.titleText.setText(name);
            ArrayList pathList = ((AlbumItem) this.albums.get(position)).getFiles();
            // A new inner adapter is built on every bind and given this row's position, so its
            // clicks report the album rather than the thumbnail.
            ImagePreviewAdapter innerAdapter = new ImagePreviewAdapter(this.context, pathList, position);
            innerAdapter.setClickListener(this.itemClickListener);
            holder.innerRecycler.setHasFixedSize(true);
            holder.innerRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            holder.innerRecycler.setAdapter(innerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_albums_new, parent, false), this.itemClickListener);
    }

    public void setAlbums(ArrayList albums2) {
        this.albums.clear();
        this.albums.addAll(albums2);
        notifyDataSetChanged();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AlbumViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumViewHolder) holder, position);
    }
}
