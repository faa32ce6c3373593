/*
 * Lists DocumentFolder entries in a RecyclerView. Each row shows the folder name, a pluralized
 * file count and a nested RecyclerView previewing at most three of the folder's files. Each
 * FolderViewHolder owns one FileAdapter set to select mode, so the preview rows use
 * ContentLockViewHolder. A click on the row, a click on the count button and a preview item's
 * callback all end in the outer ItemClickListener's onFolderClick, with the adapter position and
 * the normalized folder name.
 */
package app.scanlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.trustedapp.photo.video.recovery.R;

import fileutil.FileExtensions;

import app.databinding.ItemAlbumDocumentBinding;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

import model.DocumentFolder;
import model.DocumentItem;

public class FolderAdapter extends RecyclerView.Adapter {
   private final List<DocumentFolder> items = new ArrayList();
   private final Context context;
   private final ItemClickListener listener;
   private final int previewLimit = 3;

   public FolderAdapter(Context context, ItemClickListener listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void bindFolder(FolderViewHolder holder, int position) {
      // Position indexes straight into items, so it has to be within getItemCount.
      holder.bind(((DocumentFolder)this.items.get(position)).getFiles(), ((DocumentFolder)this.items.get(position)).getName(), position);
   }

   @Override
   public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new FolderViewHolder(ItemAlbumDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
   }

   public void setItems(List<DocumentFolder> files) {
      this.items.clear();
      this.items.addAll(files);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindFolder((FolderAdapter.FolderViewHolder)holder, position);
   }

   public class FolderViewHolder extends RecyclerView.ViewHolder implements ItemClickListener {
      private final ItemAlbumDocumentBinding binding;
      private final FileAdapter fileAdapter;

      public FolderViewHolder(ItemAlbumDocumentBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         // One inner adapter per holder, reused across rebinds; selectMode is set before it gets
         // items so its row type never changes.
         this.fileAdapter = new FileAdapter(FolderAdapter.this.context);
         this.fileAdapter.selectMode = true;
      }

      /**
       * Selection details from the preview are ignored; any preview callback just opens the
       * folder.
       */
      private void onInnerSelect(int position, String folderName, DocumentItem item, Boolean isSelected) {
         FolderAdapter.this.listener.onFolderClick(position, FileExtensions.normalize(folderName));
      }

      private void onRootClick(int position, String folderName, View view) {
         this.onFolderClick(position, FileExtensions.normalize(folderName));
      }

      private void onButtonClick(int position, String folderName, View view) {
         this.onFolderClick(position, FileExtensions.normalize(folderName));
      }

      public void bind(List<DocumentItem> files, String folderName, int position) {
         this.binding.txtParentFolder.setText(FileExtensions.normalize(folderName));
         // The plural form is chosen from the full file count, which is also the format argument;
         // a folder with 5 files reports 5 even though only 3 are previewed.
         String text = FolderAdapter.this.context.getResources().getQuantityString(R.plurals.file, files.size(), files.size());
         this.binding.btnTotalFile.setText(text);
         // Only the first three files of a folder are previewed
         List<DocumentItem> filesToShow = files.size() > 3 ? files.subList(0, 3) : files;
         // The listener is replaced on every bind so callbacks carry this bind's position and
         // folder name, not a recycled row's.
         this.fileAdapter.setListener((item, selected) -> this.onInnerSelect(position, folderName, item, selected));
         // subList is a view of the folder's list, but setItems copies its elements, so the
         // preview does not track later changes to the folder.
         this.fileAdapter.setItems(filesToShow);
         this.fileAdapter.setSingleSelection(true);
         this.fileAdapter.setShowSelection(true);
         this.binding.recyclerView.setAdapter(this.fileAdapter);
         // The root and the count button both lead to onFolderClick with the normalized name.
         this.binding.getRoot().setOnClickListener((view) -> this.onRootClick(position, folderName, view));
         this.binding.btnTotalFile.setOnClickListener((view) -> this.onButtonClick(position, folderName, view));
      }

      @Override
      public void onItemClick(int position) {
      }

      /**
       * Forwards to the adapter's listener; the holder implements ItemClickListener so row clicks
       * reach that listener through this method.
       */
      @Override
      public void onFolderClick(int position, String folderName) {
         FolderAdapter.this.listener.onFolderClick(position, folderName);
      }
   }
}
