/*
 * Shows DocumentItem entries in a RecyclerView and reports selection changes through
 * FileSelectionListener. The public selectMode flag picks the row type: when true, rows are
 * ContentLockViewHolder instances built from a data binding and given a callback that reports the
 * item as deselected; otherwise FileViewHolder binds name, size, date, a checkbox and a selected
 * overlay. selectMode is read in both onCreateViewHolder and onBindViewHolder, so it has to be set
 * before items are shown and kept fixed, or the holder cast fails. The listener is used without
 * null checks, so it must be set before any click or callback fires.
 */
package app.scanlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

import fileutil.FileExtensions;

import app.databinding.FileItemScannedBinding;

import holders.ContentLockViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import model.DocumentItem;

import app.ads4.FileFormatUtils;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private List<DocumentItem> files = new ArrayList();
   private FileSelectionListener listener;
   private final Context context;
   private Boolean showSelection = true;
   private Boolean hideSingle = false;
   public boolean selectMode = false;

   public FileAdapter(Context context) {
      this.context = context;
   }

   /**
    * Callback given to ContentLockViewHolder; it only reports the item at the bound position as
    * deselected and leaves the item's own selected flag unchanged.
    */
   private Unit deselectItem(int position) {
      this.listener.onItemSelected((DocumentItem)this.files.get(position), false);
      return null;
   }

   @Override
   public int getItemCount() {
      return this.files.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Holder type here must match the one chosen in onCreateViewHolder, since both branches read
      // the same selectMode flag.
      if (this.selectMode) {
         ((ContentLockViewHolder)holder).bind(this.files.get(position), () -> this.deselectItem(position));
      } else {
         ((FileViewHolder)holder).bind((DocumentItem)this.files.get(position));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)(this.selectMode ? new ContentLockViewHolder(FileItemScannedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) : new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_scanned, parent, false)));
   }

   /**
    * Contents are copied into the adapter's own list, so later changes to the caller's list do not
    * show until setItems is called again; every row is rebound.
    */
   public void setItems(List<DocumentItem> files) {
      this.files.clear();
      this.files.addAll(files);
      this.notifyDataSetChanged();
   }

   public void setShowSelection(Boolean showSelection) {
      this.showSelection = showSelection;
   }

   public void setSingleSelection(Boolean show) {
   }

   public void setListener(FileSelectionListener listener) {
      this.listener = listener;
   }

   public interface FileSelectionListener {
      void onItemSelected(DocumentItem item, Boolean selected);
   }

   class FileViewHolder extends RecyclerView.ViewHolder {
      LinearLayout infoLayout;
      CheckBox checkBox;
      TextView fileName;
      TextView fileSize;
      TextView lastModified;
      ImageView thumbnail;
      View selectedOverlay;
      ConstraintLayout rootLayout;

      public FileViewHolder(View itemView) {
         super(itemView);
         this.infoLayout = (LinearLayout)itemView.findViewById(R.id.llFileInfo);
         this.thumbnail = (ImageView)itemView.findViewById(R.id.imgThumb);
         this.fileName = (TextView)itemView.findViewById(R.id.txtFileName);
         this.fileSize = (TextView)itemView.findViewById(R.id.txtFileSize);
         this.lastModified = (TextView)itemView.findViewById(R.id.txtLastModified);
         this.rootLayout = (ConstraintLayout)itemView.findViewById(R.id.clRoot);
         this.selectedOverlay = itemView.findViewById(R.id.flSelected);
         this.checkBox = (CheckBox)itemView.findViewById(R.id.cbChecked);
      }

      /**
       * Flips the item's selected flag and updates the checkbox and overlay at once, without a
       * rebind, then reports the new state. 8 is View.GONE and 0 is View.VISIBLE.
       */
      private void toggleItem(DocumentItem item, View v) {
         if (item.isSelected()) {
            this.checkBox.setChecked(false);
            this.selectedOverlay.setVisibility(8);
            item.setSelected(false);
            FileAdapter.this.listener.onItemSelected(item, false);
         } else {
            this.checkBox.setChecked(true);
            this.selectedOverlay.setVisibility(0);
            item.setSelected(true);
            FileAdapter.this.listener.onItemSelected(item, true);
         }

      }

      /**
       * Reports the opposite of the current state but changes neither the item nor the views;
       * whoever handles the listener owns the state change.
       */
      private void notifySelection(DocumentItem item, View v) {
         if (item.isSelected()) {
            FileAdapter.this.listener.onItemSelected(item, false);
         } else {
            FileAdapter.this.listener.onItemSelected(item, true);
         }

      }

      public void bind(DocumentItem item) {
         this.infoLayout.setVisibility(0);
         this.thumbnail.setImageDrawable(ContextCompat.getDrawable(FileAdapter.this.context, R.drawable.ic_doc_v2));
         this.fileName.setVisibility(0);
         this.fileName.setText(FileExtensions.normalize(item.getName()));
         this.fileSize.setText(FileFormatUtils.formatFileSize(item.getSize()));
         // A new formatter is built for each bind; the timestamp is read as epoch milliseconds and
         // shown as day/month/year.
         this.lastModified.setText((new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())).format(Long.valueOf(item.getLastModified())));
         if (!FileAdapter.this.selectMode) {
            if (FileAdapter.this.hideSingle && FileAdapter.this.files.size() == 1) {
               this.selectedOverlay.setVisibility(8);
            }

            // Holders are recycled, so the checkbox and overlay are reset from the item each bind
            // rather than keeping the previous row's look.
            this.checkBox.setChecked(item.isSelected());
            if (item.isSelected()) {
               this.selectedOverlay.setVisibility(0);
            } else {
               this.selectedOverlay.setVisibility(8);
            }

            // The lambda captures this bind's item, so after recycling a click acts on the row's
            // current item.
            this.rootLayout.setOnClickListener((v) -> this.toggleItem(item, v));
         } else {
            this.rootLayout.setOnClickListener((v) -> this.notifySelection(item, v));
         }

      }
   }
}
