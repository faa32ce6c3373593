/*
 * Fills one list row from a RecoveryFile. The two constructors map either binding's views onto the
 * same thumbnail, overlay and text slots, and bind writes to whichever slots the chosen layout
 * has. The text slots are null for the album preview layout, so the ?. assignments skip them
 * there. Audio and document items get fixed icons; all other items get a thumbnail that Glide
 * loads from their file path.
 */
package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads4.FileFormatUtils
import app.databinding.FileItemScannedBinding
import audio.AudioFile
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.trustedapp.photo.video.recovery.R
import databinding.ItemImageVideoBinding
import model.DocumentItem
import model.FileItem
import model.RecoveryFile

/**
 * The V1 row of the scanned-file lists (item_file_scanned_v1: name, date, size and an icon or
 * thumbnail) or of the album previews (item_image_video: thumbnail and play overlay).
 */
open class ContentLockViewHolder private constructor(
    root: View,
    private val thumb: ImageView,
    private val playIcon: ImageView?,
    private val nameText: TextView?,
    private val dateText: TextView?,
    private val sizeText: TextView?,
) : RecyclerView.ViewHolder(root) {

    /**
     * In this layout txtThird carries the date and txtSecond the size; imgSecond is the thumbnail
     * and imgThird the play overlay.
     */
    constructor(binding: FileItemScannedBinding) : this(
        binding.root, binding.imgSecond, binding.imgThird, binding.txtFirst, binding.txtThird, binding.txtSecond
    )

    constructor(binding: ItemImageVideoBinding) : this(binding.root, binding.imgThumb, binding.imgVideo, null, null, null)

    /** The click listener is set on every bind, so a recycled holder never keeps an earlier item's callback. */
    fun bind(file: Any, onItemClick: (() -> Unit)?) {
        itemView.setOnClickListener { onItemClick?.invoke() }
        // Items of any other type still get the click listener but leave every view untouched.
        val item = file as? RecoveryFile ?: return
        nameText?.text = item.name
        dateText?.text = FileFormatUtils.formatDate(item.lastModified)
        sizeText?.text = FileFormatUtils.formatSize(item.size)
        // Only videos (FileItem) show the play overlay; every other item resets it to GONE on each
        // bind.
        playIcon?.visibility = if (item is FileItem) View.VISIBLE else View.GONE
        when (item) {
            is AudioFile -> thumb.setImageResource(R.drawable.ic_audio)
            is DocumentItem -> thumb.setImageResource(R.drawable.ic_doc_v2)
            else -> Glide.with(itemView)
                .load("file://${item.path}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .error(if (item is FileItem) R.drawable.ic_video_thumb_error else R.drawable.ic_error)
                .centerCrop()
                .into(thumb)
        }
    }
}
