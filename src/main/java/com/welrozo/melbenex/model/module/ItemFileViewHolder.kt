/*
 * Binds one scanned audio, document, photo or video item into a RecyclerView row. onBind picks a
 * per-type binder from the item's runtime type. Each binder calls the shared private onBind, which
 * fills the name, date and size text and hides the play overlay before running the binder's own
 * thumbnail block. Photos and videos load a file thumbnail through Glide, and audio and documents
 * get a fixed icon. Any other type leaves the row's earlier contents in place.
 */
package com.welrozo.melbenex.model.module

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welrozo.melbenex.R
import com.welrozo.melbenex.databinding.ItemFileScannedV1Binding
import com.welrozo.melbenex.ext.visible
import com.welrozo.melbenex.model.module.recoveryaudio.Model.AudioModel
import com.welrozo.melbenex.model.module.recoverydocument.Model.DocumentModel
import com.welrozo.melbenex.model.module.recoveryphoto.Model.PhotoModel
import com.welrozo.melbenex.model.module.recoveryvideo.Model.VideoModel
import com.welrozo.melbenex.utilts.Utils

class ItemFileViewHolder(private val binding: ItemFileScannedV1Binding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is replaced on every bind, so a recycled row invokes only the latest
     * callback. A null callback makes taps do nothing.
     */
    fun onBind(file: Any, onItemClick: (() -> Unit)? = null)  {
        itemView.setOnClickListener {
            onItemClick?.invoke()
        }

        when (file) {
            is AudioModel -> onBindAudio(file)
            is DocumentModel -> onBindDocument(file)
            is PhotoModel -> onBindPhoto(file)
            is VideoModel -> onBindVideo(file)
        }
    }

    private fun onBindAudio(audio: AudioModel) = onBind(audio.pathPhoto, audio.lastModified, audio.sizePhoto) {
        it.imgFileType.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_audio_v3))
    }

    private fun onBindDocument(document: DocumentModel) = onBind(document.pathDocument, document.lastModified, document.sizeDocument) {
        it.imgFileType.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_doc_v3))
    }

    private fun onBindPhoto(photo: PhotoModel) = onBind(photo.pathPhoto, photo.lastModified, photo.sizePhoto) {
        try {
            // Glide loads the path as a file URI, caches it on disk and shows ic_error on failure.
            // The load finishes asynchronously, so this try only catches errors raised while the
            // request is built.
            Glide.with(itemView)
                .load("file://${photo.pathPhoto}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .error(R.drawable.ic_error)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(it.imgFileType)

        } catch (e: Exception) {
            // A failure is shown to the user as a short toast with the exception message.
            Toast.makeText(
                itemView.context,
                "Exception: ${e.message}",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun onBindVideo(video: VideoModel) = onBind(video.pathPhoto, video.lastModified, video.sizePhoto) {
        try {
            // This is the same request as for photos, differing only in the error drawable.
            Glide.with(itemView)
                .load("file://${video.pathPhoto}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .error(R.drawable.ic_video_thumb_error)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(it.imgFileType)

            // The play overlay is made visible only here; the shared onBind hides it for every
            // other item.
            it.imgPlayVideo.visible()
        } catch (e: Exception) {
            Toast.makeText(
                itemView.context,
                "Exception: ${e.message}",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Resets every text field and hides the overlay before block runs, so a recycled row keeps
     * nothing from its previous item unless block sets it again.
     */
    private fun onBind(path: String, lastModified: Long, size: Long, block: (ItemFileScannedV1Binding) -> Unit) {
        binding.let {
            it.tvFileName.text = Utils.getFileName(path)
            it.tvLastModified.text = Utils.formatDate(lastModified)
            it.tvFileSize.text = Utils.formatSize(size)
            it.imgPlayVideo.visibility = View.GONE
            block.invoke(it)
        }
    }
}
