/*
 * Grid adapter for scanned FileItems with tap-to-select. Each bind loads a thumbnail through Glide
 * and attaches a click handler that flips the item's selected flag, updates the checkbox and
 * overlay, and reports a running count to the SelectionListener. getSelectedItems rebuilds the
 * selection from the items' flags, while selectedCount is a separate counter that only
 * toggleSelection and setSelectedCount change.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.trustedapp.photo.video.recovery.R;

import java.util.ArrayList;

import model.FileItem;

import listener.SelectionListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FileScanAdapter extends RecyclerView.Adapter {

    /**
     * Raw list. Every element is cast to FileItem on use, so any other type fails with
     * ClassCastException at bind or in getSelectedItems.
     */
    ArrayList items = new ArrayList();
    Context context;
    Activity activity;
    private SelectionListener selectionListener;
    private boolean selectionMode;
    /**
     * Not recomputed from items. It goes up and down one step per toggle and can be overwritten
     * through setSelectedCount.
     */
    private int selectedCount = 0;

    public FileScanAdapter(Context context, Activity activity, SelectionListener listener) {
        this.context = context;
        this.activity = activity;
        this.selectionListener = listener;
    }

    public void setItems(ArrayList mItems) {
        items.clear();
        items.addAll(mItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFileItem((FileScanViewHolder) holder, position);
    }

    @Override
    public FileScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_scanned, parent, false);
        return new FileScanViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list holding the selected items in adapter order. An empty adapter gives an
     * empty list.
     */
    public ArrayList<FileItem> getSelectedItems() {
        ArrayList selectedItems = new ArrayList();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (((FileItem) items.get(i)).isSelected()) {
                    selectedItems.add((FileItem) items.get(i));
                }
            }
        }
        return selectedItems;
    }

    public void bindFileItem(FileScanViewHolder viewHolder, int i) {
        FileItem item = (FileItem) items.get(i);

        // When selectionMode is true, only the overlay is hidden and the checkbox keeps whatever
        // state the recycled view last had. Otherwise both the checkbox and the overlay follow
        // item.isSelected().
        if (selectionMode) {
            viewHolder.selectedOverlay.setVisibility(View.GONE);
        } else {
            viewHolder.checkBox.setChecked(item.isSelected());
            if (item.isSelected()) {
                viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedOverlay.setVisibility(View.GONE);
            }
        }

        try {
            Glide.with(context)
                    .load("file://" + item.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .error(R.drawable.ic_error)
                    .into(viewHolder.thumbImage);
        } catch (Exception ex) {
            Toast.makeText(context, "Exception: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The listener is replaced on every bind, so a recycled view always toggles the item it
        // currently shows.
        viewHolder.rootLayout.setOnClickListener(v -> {
            toggleSelection(item, viewHolder, v);
        });
    }

    /**
     * The view and the FileItem are updated together, so a later rebind reflects the new state.
     */
    private void toggleSelection(FileItem item, FileScanViewHolder viewHolder, View v) {
        if (!item.isSelected()) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
            item.setSelected(true);
            selectedCount++;
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.selectedOverlay.setVisibility(View.GONE);
            item.setSelected(false);
            // The count never drops below zero. For example, with selectedCount 0, deselecting an
            // item pre-selected elsewhere leaves it at 0, and the listener still receives 0.
            if (selectedCount > 0) {
                selectedCount--;
            }
        }
        selectionListener.onSelectionCountChanged(selectedCount);
    }

    /**
     * The caller must keep this value consistent with the items' selected flags, because toggles
     * only step from whatever value is stored.
     */
    public void setSelectedCount(int i) {
        this.selectedCount = i;
    }

    public class FileScanViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        ConstraintLayout rootLayout;
        View selectedOverlay;
        CheckBox checkBox;

        public FileScanViewHolder(View v) {
            super(v);
            thumbImage = v.findViewById(R.id.imgThumb);
            rootLayout = v.findViewById(R.id.clRoot);
            selectedOverlay = v.findViewById(R.id.flSelected);
            checkBox = v.findViewById(R.id.cbChecked);
        }
    }
}
