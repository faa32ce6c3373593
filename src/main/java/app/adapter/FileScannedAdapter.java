package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrozo.melbenex.ui.activity.ImageViewerActivity;
import com.trustedapp.photo.video.recovery.R;

import app.model.PhotoFileItem;

import java.util.ArrayList;
import java.util.List;

import app.listener.SelectionListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FileScannedAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list, replaced wholesale by setFiles.
     */
    List files = new ArrayList<>();
    BitmapDrawable placeholder;
    Context context;
    private SelectionListener selectionListener;
    private boolean viewerMode;
    /**
     * Changed by taps and setSelectedCount only, and never recounted from the items. A caller that
     * changes selection elsewhere must resync it.
     */
    private int selectedCount = 0;
    public class FileViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ConstraintLayout rootLayout;
        View selectedOverlay;

        CheckBox checkBox;
        public FileViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.imgThumb);
            this.rootLayout = ( ConstraintLayout) view.findViewById(R.id.clRoot);
            selectedOverlay = view.findViewById(R.id.flSelected);
            this.checkBox = (CheckBox) view.findViewById(R.id.cbChecked);
        }
    }

    public FileScannedAdapter(Context context2, SelectionListener selectionListener) {
        this.context = context2;
        this.selectionListener = selectionListener;
    }

    /**
     * The holder and file are the ones captured when the row was bound, so the toggle acts on that
     * item's flag and that holder's views.
     */
    private void onItemClick(PhotoFileItem file, FileViewHolder holder, View view) {
        if(viewerMode){
            Intent viewIntent = new Intent(context, ImageViewerActivity.class);
            viewIntent.putExtra("data", "file://" + file.getPath());
            context.startActivity(viewIntent);
        }else{
            if (file.isSelected()) {
                holder.checkBox.setChecked(false);
                holder.selectedOverlay.setVisibility(View.GONE);
                file.setSelected(false);
                // The floor keeps the count from going negative. This happens when an item was
                // already selected while the counter was still 0, for example after setFiles with
                // preselected items: deselecting it would otherwise give -1.
                if(selectedCount > 0){
                    selectedCount--;
                }
            } else {
                holder.checkBox.setChecked(true);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
                file.setSelected(true);
                selectedCount++;
            }

            // Called after every toggle with the new total, e.g. 2 selected then one more tap
            // gives 3.
            selectionListener.onSelectionChanged(selectedCount);
        }
    }


    public int getItemCount() {
        return this.files.size();
    }

    /**
     * Scans every item in list order and returns a new list of the selected ones, or an empty list
     * if none are selected.
     */
    public ArrayList<PhotoFileItem> getSelectedFiles() {
        ArrayList selectedFiles = new ArrayList<>();
        List list = this.files;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (((PhotoFileItem) this.files.get(i)).isSelected()) {
                    selectedFiles.add((PhotoFileItem) this.files.get(i));
                }
            }
        }
        return selectedFiles;
    }

    /**
     * Holders are recycled, so the checkbox and overlay must be reset from the item's flag on each
     * bind. In viewer mode only the overlay is hidden, and the checkbox keeps whatever state the
     * recycled view had.
     */
    public void bindFile(FileViewHolder holder, int position) {
          PhotoFileItem file = (PhotoFileItem) this.files.get(position);
          if(viewerMode){
              holder.selectedOverlay.setVisibility(View.GONE);
          }else{
              holder.checkBox.setChecked(file.isSelected());
              if (file.isSelected()) {
                  holder.selectedOverlay.setVisibility(View.VISIBLE);
              } else {
                  holder.selectedOverlay.setVisibility(View.GONE);
              }
          }

        // Glide caches both the source and the transformed image on disk and shows ic_error if
        // loading fails. Only exceptions thrown while building the request reach this catch and
        // show a toast.
        try{
            // Glide
            RequestBuilder<Drawable> glideReq = com.bumptech.glide.Glide.with(context).load("file://" + file.getPath())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .centerCrop()
                    .error(R.drawable.ic_error)
                    .placeholder(placeholder);
            glideReq.into(holder.thumbnail);
        }catch (Exception ex){
            Toast.makeText(context, "Exception: " + ex.getMessage(), Toast.LENGTH_SHORT).show();

        }



        // The listener is replaced on every bind, so a recycled holder never keeps a lambda tied
        // to the item it showed before.
        holder.rootLayout.setOnClickListener(view -> onItemClick(file, holder, view));

    }



    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_scanned, parent, false));
    }

    /**
     * Item flags are copied in as they are, and selectedCount is not changed, so callers use
     * setSelectedCount to match it.
     */
    public void setFiles(List files) {
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((FileViewHolder) holder, position);
    }

    /**
     * Lets the caller resync the tap counter, for example to 0 after clearing or to
     * getSelectedFiles().size().
     */
    public void setSelectedCount(int i) {
        selectedCount = i;
    }
}
