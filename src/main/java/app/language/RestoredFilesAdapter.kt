/*
 * Shows one category of recovered files at a time in a RecyclerView list, with mediaType choosing
 * which of four lists feeds the count and the binding (0 photos, 1 videos, 2 audios, any other
 * value documents). The setX methods replace one list, leave selection mode and redraw every row.
 * Each row shows the name, size and date and either a Glide thumbnail or a fixed document icon,
 * and it sends checkbox, row and long-press taps to the ItemStateListener. The playIcon opens a
 * DeleteConfirmDialog whose callback deletes the file, removes it from the matching list, copies
 * that list into App.storageCommon and calls EmptyStateListener when the list becomes empty.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import audio.AudioFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Priority
import com.welrozo.melbenex.App
import com.trustedapp.photo.video.recovery.R
import app.databinding.RestoredFileItemBinding
import app.dialog.DeleteConfirmDialog
import model.DocumentItem
import app.model.PhotoFileItem
import app.ads4.FileFormatUtils
import app.ads4.MediaScanner
import model.FileItem
import com.welrozo.melbenex.ext.gone
import com.welrozo.melbenex.ext.visible
import fileutil.FileExtensions
import java.io.File
import java.text.DateFormat

/**
 * Implements DeleteListener itself so that each row's dialog can call back into onDeleteItem with
 * that row's position.
 */
class RestoredFilesAdapter(
    val onItemStateChange: ItemStateListener,
    private val onDataChanged: EmptyStateListener,
    private val context: Context,
): RecyclerView.Adapter<RestoredFilesAdapter.ItemViewHolder>(), DeleteConfirmDialog.DeleteListener {
    private var documents = ArrayList<DocumentItem>()
    private var audios = ArrayList<AudioFile>()
    private var photos = ArrayList<PhotoFileItem>()
    private var videos = ArrayList<FileItem>()
    /**
     * -1 makes getItemCount return 0, so no row binds. The setX methods never change this value,
     * so the caller sets it separately and must redraw after changing it.
     */
    var mediaType: Int = -1
    /**
     * Readable from outside but written only here. A long press or changeSelectionMode sets it to
     * true, and any setX call sets it back to false. Rows show the change only when they are next
     * bound.
     */
    var isSelectionMode: Boolean = false
        private set
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RestoredFileItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Passes the adapter's own context rather than the parent's, so the holder's Glide loads,
        // toasts and dialogs use that context.
        return ItemViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Uses the same branches as getItemCount, so documents serve every mediaType except 0 to
        // 2. -1 never gets here because its count is zero.
        when (mediaType) {
            0 -> holder.bindPhoto(photos[position], position)
            1 -> holder.bindVideo(videos[position], position)
            2 -> holder.bindAudio(audios[position], position)
            else -> holder.bindDocument(documents[position], position)
        }
    }

    override fun getItemCount(): Int = when (mediaType) {
        -1 -> 0
        0 -> photos.size
        1 -> videos.size
        2 -> audios.size
        else -> documents.size
    }

    /**
     * The dialog calls this with the position the row captured when it was bound. Example: with
     * mediaType 1, three videos and position 2, it deletes the third file, leaves two videos and
     * rewrites App.storageCommon.listVideo to hold those two. A mediaType outside 0 to 3 deletes
     * nothing but still redraws.
     */
    override fun onDeleteItem(position: Int) {
        when (mediaType) {
            0 -> {
                MediaScanner.deleteFile(context, photos[position].getPathPhoto())
                photos.removeAt(position)
                // Clears and refills the list instead of assigning a new one, so the same list
                // object in App.storageCommon now holds the new contents.
                App.storageCommon.listPhoto.clear()
                App.storageCommon.listPhoto.addAll(photos)
                // onEmpty runs only when this delete leaves the list empty, and it runs before the
                // redraw.
                if (photos.isEmpty()) {
                    onDataChanged.onEmpty()
                }
            }
            1 -> {
                MediaScanner.deleteFile(context, videos[position].getPathPhoto())
                videos.removeAt(position)
                App.storageCommon.listVideo.clear()
                App.storageCommon.listVideo.addAll(videos)
                if (videos.isEmpty()) {
                    onDataChanged.onEmpty()
                }
            }
            2 -> {
                MediaScanner.deleteFile(context, audios[position].getPathPhoto())
                audios.removeAt(position)
                App.storageCommon.listAudio.clear()
                App.storageCommon.listAudio.addAll(audios)
                if (audios.isEmpty()) {
                    onDataChanged.onEmpty()
                }
            }
            3 -> {
                MediaScanner.deleteFile(context, documents[position].getPathDocument())
                documents.removeAt(position)
                App.storageCommon.listDocument.clear()
                App.storageCommon.listDocument.addAll(documents)
                if (documents.isEmpty()) {
                    onDataChanged.onEmpty()
                }
            }
        }
        // Redraws every row instead of notifying one removal, so each row is bound again and its
        // listeners get the shifted positions.
        notifyDataSetChanged()
    }

    /**
     * Only changes the flag. Checkboxes appear after the caller redraws, whereas the long-press
     * path redraws by itself.
     */
    fun changeSelectionMode(isEnable: Boolean) {
        isSelectionMode = isEnable
    }

    private fun resetSelectionMode(isEnable: Boolean) {
        isSelectionMode = isEnable
    }

    /**
     * Copies the references into the adapter's own list, so later changes to listPhoto do not
     * reach the adapter. The item objects themselves are still shared.
     */
    fun setPhotos(listPhoto: ArrayList<PhotoFileItem>) {
        this.photos.clear()
        this.photos.addAll(listPhoto)
        resetSelectionMode(false)
        notifyDataSetChanged()
    }

    fun setVideos(listVideo: ArrayList<FileItem>) {
        this.videos.clear()
        this.videos.addAll(listVideo)
        resetSelectionMode(false)
        notifyDataSetChanged()
    }

    /**
     * Stores the flag on the item object so it survives rebinding. The else branch sends every
     * other mediaType to documents.
     */
    fun setItemSelected(position: Int, isCheck: Boolean) {
        when (mediaType) {
            0 -> photos[position].setSelected(isCheck)
            1 -> videos[position].setSelected(isCheck)
            2 -> audios[position].setSelected(isCheck)
            else -> documents[position].setSelected(isCheck)
        }
    }

    fun setAudios(listAudio: ArrayList<AudioFile>) {
        this.audios.clear()
        this.audios.addAll(listAudio)
        resetSelectionMode(false)
        notifyDataSetChanged()
    }

    fun setDocuments(listDocument: ArrayList<DocumentItem>) {
        this.documents.clear()
        this.documents.addAll(listDocument)
        resetSelectionMode(false)
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can reach the adapter's lists, isSelectionMode, setItemSelected and
     * notifyDataSetChanged.
     */
    inner class ItemViewHolder(private val binding: RestoredFileItemBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * For an extension in the table it hides thumbnailContainer and shows cardIcon. For any
         * other extension both views keep the visibility the recycled row last gave them.
         */
        private fun setDocumentIcon(model: DocumentItem) {
            binding.imgStarred.gone()
            // Matching is an exact, case-sensitive string compare on what FileExtensions returns.
            // For example, both "doc" and "docx" map to ic_doc.
            val extension = FileExtensions.getExtension(model.getPathDocument())
            val thumbnail = when (extension) {
                "txt" -> R.drawable.ic_txt
                "doc" -> R.drawable.ic_doc
                "docx" -> R.drawable.ic_doc
                "pdf" -> R.drawable.ic_pdf
                "ppt" -> R.drawable.ic_ppt
                "pptx" -> R.drawable.ic_ppt
                "xls" -> R.drawable.ic_xls
                "xlsm" -> R.drawable.ic_xls
                "xlsx" -> R.drawable.ic_xls
                "apk" -> R.drawable.ic_apk
                "aab" -> R.drawable.ic_aab
                "zip" -> R.drawable.ic_zip
                "vvc" -> R.drawable.ic_vvc
                else -> -1
            }
            if (thumbnail != -1) {
                binding.thumbnailContainer.gone()
                binding.cardIcon.visible()
                binding.shareIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, thumbnail)
                )
            }
        }

        private fun loadThumbnail(path: String, thumbType: Int) {
            binding.thumbnailContainer.visible()
            binding.cardIcon.gone()
            try {
                when (thumbType) {
                    // Photo
                    0 -> {
                        Glide.with(context)
                            .load("file://$path")
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .error(R.drawable.ic_folder_photo)
                            .placeholder(R.drawable.ic_folder_photo)
                            .into(binding.deleteIcon)
                        binding.imgStarred.gone()
                    }
                    // Video
                    1 -> {
                        Glide.with(context)
                            .load("file://$path")
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .error(R.drawable.icon_video_scan)
                            .placeholder(R.drawable.icon_video_scan)
                            .into(binding.deleteIcon)
                        binding.imgStarred.visible()
                    }
                    // Audio
                    2 -> {
                        Glide.with(context)
                            .load("file://$path")
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .error(R.drawable.audio)
                            .placeholder(R.drawable.audio)
                            .into(binding.deleteIcon)
                        binding.imgStarred.visible()
                    }
                }
            } catch (ex: Exception) {
                Toast.makeText(context, "Exception: ${ex.message}", Toast.LENGTH_SHORT).show()
            }
        }

        fun bindDocument(documentModel: DocumentItem, position: Int) {
            setDocumentIcon(documentModel)
            bindDetails(
                documentModel.getPathDocument(),
                documentModel.getSize(),
                documentModel.getDateModified(),
                documentModel.getSelected(),
                position
            )
        }

        fun bindPhoto(photoModel: PhotoFileItem, position: Int) {
            loadThumbnail(photoModel.getPathPhoto(), 0)
            bindDetails(
                photoModel.getPathPhoto(),
                photoModel.getSize(),
                photoModel.getDateModified(),
                photoModel.isSelected(),
                position
            )
        }

        fun bindVideo(videoModel: FileItem, position: Int) {
            loadThumbnail(videoModel.getPathPhoto(), 1)
            bindDetails(
                videoModel.getPathPhoto(),
                videoModel.getSize(),
                videoModel.getDateModified(),
                videoModel.isSelected(),
                position
            )
        }

        fun bindAudio(audioModel: AudioFile, position: Int) {
            // Rounds the container only on audio rows. The photo and video binds leave the radius
            // as it is.
            binding.thumbnailContainer.radius = 100f
            loadThumbnail(audioModel.getPathPhoto(), 2)
            bindDetails(
                audioModel.getPathPhoto(),
                audioModel.getSize(),
                audioModel.getDateModified(),
                audioModel.isSelected(),
                position
            )
        }

        /**
         * The shared last step of every bind. It sets the checkbox state and the text, shows
         * either the checkbox or playIcon depending on selection mode, and attaches new listeners
         * that capture this position and path. The date is read as epoch milliseconds and
         * formatted in the default locale's date style.
         */
        private fun bindDetails(path: String, size: Long, date: Long, isSelected: Boolean, position: Int) {
            binding.checkbox.isChecked = isSelected
            binding.checkbox.setOnClickListener {
                onCheckClick(
                    position,
                    path
                )
            }
            if (isSelectionMode) {
                binding.checkbox.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
            } else {
                binding.checkbox.visibility = View.GONE
                binding.playIcon.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener { onRowClick() }
            binding.root.setOnLongClickListener { onRowLongClick() }
            binding.playIcon.setOnClickListener { onMenuClick(position) }
            binding.title.text = File(path).name
            binding.size.text = FileFormatUtils.formatSize(size)
            binding.date.text = DateFormat.getDateInstance().format(date)
        }

        /**
         * Runs after the checkbox has already toggled itself, so isChecked holds the new state.
         * That state is written to the item and passed to the listener.
         */
        private fun onCheckClick(position: Int, path: String) {
            binding.checkbox.isChecked
            setItemSelected(position, binding.checkbox.isChecked)
            onItemStateChange.onItemChecked(
                path,
                binding.checkbox.isChecked,
                position
            )
        }

        /**
         * Outside selection mode, a plain row tap does nothing here.
         */
        private fun onRowClick() {
            if (isSelectionMode) {
                binding.checkbox.performClick()
            }
        }

        /**
         * Outside selection mode, it first toggles this row through performClick, which runs
         * onCheckClick. It then enters selection mode and redraws so every row shows its checkbox.
         * Inside selection mode it only sends onSelectionModeStarted again and redraws. Returning
         * true consumes the press.
         */
        private fun onRowLongClick(): Boolean {
            if (!isSelectionMode) {
                binding.checkbox.performClick()
            }
            changeSelectionMode(true)
            onItemStateChange.onSelectionModeStarted()
            notifyDataSetChanged()
            return true
        }

        private fun onMenuClick(position: Int) {
            // Gives the dialog this row's bound position, and the dialog later passes it to
            // onDeleteItem on this adapter.
            val dialog = DeleteConfirmDialog(context, null, position)
            dialog.setListener(this@RestoredFilesAdapter)
            dialog.show()
        }
    }

    /**
     * onDeleteItem calls this when a delete leaves the current list empty.
     */
    interface EmptyStateListener {
        fun onEmpty()
    }

    /**
     * onItemChecked runs on every checkbox toggle, including those caused by row taps and long
     * presses. onSelectionModeStarted runs on every long press.
     */
    interface ItemStateListener {
        fun onItemChecked(path: String, isChecked: Boolean, position: Int)
        fun onSelectionModeStarted()
    }
}
