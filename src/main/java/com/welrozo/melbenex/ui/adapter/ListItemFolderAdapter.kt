/*
 * RecyclerView adapter that shows one row per scanned folder for a single media kind, chosen by
 * fileType. The caller fills the matching album list and sets fileType. getItemCount and
 * onBindViewHolder both switch on that value, so they read the same list. Each bind gives the
 * folder model to the view holder. The holder casts it, shows the folder's last path segment and
 * file count, and builds a new nested adapter for the folder's files. Row clicks and clicks inside
 * the nested list both go to the same onClickItemListener.
 */
package com.welrozo.melbenex.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrozo.melbenex.databinding.ItemFolderScannedBinding
import com.welrozo.melbenex.listener.OnClickItemListener
import com.welrozo.melbenex.model.module.recoveryaudio.Model.AlbumAudio
import com.welrozo.melbenex.model.module.recoveryaudio.adapter.SectionListAudioAdapter
import com.welrozo.melbenex.model.module.recoverydocument.Model.AlbumDocument
import com.welrozo.melbenex.model.module.recoverydocument.adapter.DocumentAdapter
import com.welrozo.melbenex.model.module.recoveryphoto.Model.AlbumPhoto
import com.welrozo.melbenex.model.module.recoveryvideo.Model.AlbumVideo
import com.welrozo.melbenex.model.module.recoveryvideo.adapter.SectionListDataAdapter

import org.apache.commons.io.FilenameUtils

class ListItemFolderAdapter(


    val context: Context,
    val onClickItemListener: OnClickItemListener

) : RecyclerView.Adapter<ListItemFolderAdapter.ListItemFolderViewHolder>() {


    /**
     * Selects the active list: 0 is photo, 2 is audio and 3 is document. Null or any other value
     * falls to video. Set it before the list is laid out, because item count and binding both
     * depend on it.
     */
    var fileType: Int? = null

    /**
     * Only the list that matches fileType is read; the other three are ignored while that type is
     * active.
     */
    val albumPhoto = arrayListOf<AlbumPhoto>()
    val albumDocList = arrayListOf<AlbumDocument>()
    val albumAudio = arrayListOf<AlbumAudio>()
    val albumVideo = arrayListOf<AlbumVideo>()

    inner class ListItemFolderViewHolder(val binding: ItemFolderScannedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // type: 0 = photo, 2 = audio, 3 = document, anything else = video
        fun onBind(model: Any, type: Int, position: Int) {
            // The branch decides the cast, so model must be the class that branch expects, or the
            // cast throws ClassCastException.
            when (type) {
                0 -> {
                    val folderItem = model as AlbumPhoto
                    // Keeps the text after the last slash, so "/storage/emulated/0/DCIM" becomes
                    // "DCIM". With no slash, lastIndexOf gives -1, the +1 makes it 0, and the
                    // whole string is kept.
                    val folder = folderItem.str_folder.substring(
                        folderItem.str_folder.lastIndexOf(
                            "/"
                        ) + 1
                    )
                    binding.txtTitle.text = folder
                    binding.txtTotalFile.text = folderItem.listPhoto.size.toString()
                    val listPhoto = folderItem.listPhoto
                    // Fully qualified because the imported SectionListDataAdapter is the video
                    // one. The row position is passed so clicks inside the nested list can report
                    // which folder they came from.
                    val sectionListDataAdapter =
                        com.welrozo.melbenex.model.module.recoveryphoto.adapter.SectionListDataAdapter(context, listPhoto, position)
                    sectionListDataAdapter.setOnClickListener(onClickItemListener)
                    binding.rvListFile.adapter = sectionListDataAdapter
                }

                2 -> {
                    val folderItem = model as AlbumAudio
                    val folder = folderItem.str_folder.substring(
                        folderItem.str_folder.lastIndexOf(
                            "/"
                        ) + 1
                    )
                    binding.txtTitle.text = folder
                    binding.txtTotalFile.text = folderItem.listPhoto.size.toString()
                    val listAudio = folderItem.listPhoto
                    val sectionListDataAdapter = SectionListAudioAdapter(context)
                    sectionListDataAdapter.setData(listAudio, position)
                    sectionListDataAdapter.setOnClickListener(onClickItemListener)
                    binding.rvListFile.adapter = sectionListDataAdapter
                }

                3 -> {
                    val folderItem = model as AlbumDocument
                    val folder = folderItem.str_folder.substring(
                        folderItem.str_folder.lastIndexOf(
                            "/"
                        ) + 1
                    )
                    binding.txtTitle.text = folder
                    binding.txtTotalFile.text = folderItem.listDocument.size.toString()

                    val documentAdapter = DocumentAdapter(context)
                    documentAdapter.isFromAlbumDocument = true
                    // Clears the selection flag on every document in the folder, not only the
                    // three shown. This changes the shared model objects themselves.
                    folderItem.listDocument.forEach {
                        it.isSelected = false
                    }
                    // Ignores which document was tapped. It reports the row position and only the
                    // folder's final name segment, while the row click below passes the full
                    // str_folder path.
                    documentAdapter.setOnItemClick { _, _ ->
                        val name = FilenameUtils.getName((model as AlbumDocument).str_folder)
                        onClickItemListener.onClickItem(position, name)
                    }

                    // The preview holds at most three documents: a folder of 5 shows items 0 to 2,
                    // and a folder of 2 shows both. subList is a view backed by the folder's own
                    // list.
                    if (folderItem.listDocument.size >= 3) {
                        documentAdapter.setDocumentModelList(folderItem.listDocument.subList(0,3))
                    } else {
                        documentAdapter.setDocumentModelList(folderItem.listDocument)
                    }
                    documentAdapter.inAlbumDocumentActivity = true
                    documentAdapter.setHideCheckBox(true)
                    binding.rvListFile.adapter = documentAdapter
                }

                else -> {
                    val folderItem = model as AlbumVideo
                    val folder = folderItem.str_folder.substring(folderItem.str_folder.lastIndexOf("/") + 1)
                    binding.txtTitle.text = folder
                    binding.txtTotalFile.text = folderItem.listPhoto.size.toString()
                    val listVideo = folderItem.listPhoto
                    val sectionListAudioAdapter = SectionListDataAdapter(context, listVideo, position)
                    sectionListAudioAdapter.setClickItemListener(onClickItemListener)
                    binding.rvListFile.adapter = sectionListAudioAdapter
                }
            }
        }
    }


    /**
     * Inflated with attachToParent false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemFolderViewHolder {
        val binding = ItemFolderScannedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListItemFolderViewHolder(binding)
    }

    /**
     * Each click lambda captures the position passed to this bind, so it reports the index at bind
     * time.
     */
    override fun onBindViewHolder(holder: ListItemFolderViewHolder, position: Int) {
        when (fileType) {
            0 -> {
                // Photo, audio and video rows call the single-argument onClickItem. Only the
                // document branch also passes the folder path.
                holder.binding.root.setOnClickListener { onClickItemListener.onClickItem(position) }
                holder.onBind(
                    model = albumPhoto[position],
                    type = fileType!!,
                    position = position
                )
            }

            3 -> {
                holder.binding.root.setOnClickListener {
                    val name = albumDocList[position].str_folder
                    onClickItemListener.onClickItem(position, name)
                }
                holder.onBind(
                    model = albumDocList[position],
                    type = fileType!!,
                    position = position
                )
            }

            2 -> {
                holder.binding.root.setOnClickListener { onClickItemListener.onClickItem(position) }
                holder.onBind(
                    model = albumAudio[position],
                    type = fileType!!,
                    position = position
                )
            }

            else -> {
                holder.binding.root.setOnClickListener { onClickItemListener.onClickItem(position) }
                holder.onBind(
                    model = albumVideo[position],
                    type = fileType ?: -1,
                    position = position
                )
            }
        }
    }

    /**
     * Must count the same list that onBindViewHolder indexes, or binding would go past the end of
     * a shorter list.
     */
    override fun getItemCount(): Int {
        return when (fileType) {
            0 -> albumPhoto.size
            3 -> albumDocList.size
            2 -> albumAudio.size
            else -> albumVideo.size
        }
    }


}
