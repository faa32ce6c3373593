/*
 * Lists recovered files by path and tracks which ones stay selected. setPaths fills the path list
 * and the selected list with the same entries, so every row starts ticked. setFileType picks one
 * thumbnail kind for all rows. Binding reads each file's name, size and date from the file system.
 * A tap adds or removes the path and sends a fresh copy of the selection to the callback, so the
 * caller never holds the adapter's own list.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads4.FileFormatUtils
import com.bumptech.glide.Glide
import com.trustedapp.photo.video.recovery.R
import java.io.File

/**
 * The restore result list (item_file_scanned rows): the recovered paths, every one selected at
 * first. Each tap toggles one and hands a copy of the selected paths to [onSelectionChanged].
 */
class DocumentFolderAdapter(
    private val context: Context,
    private val onSelectionChanged: (ArrayList<String>) -> Unit,
) : RecyclerView.Adapter<DocumentFolderAdapter.Holder>() {

    private val paths = ArrayList<String>()
    /**
     * Paths currently ticked. Membership is checked with a linear contains, so its cost grows with
     * the number of selected entries.
     */
    private val selected = ArrayList<String>()

    /** 0 photo, 1 video, 2 audio, else document: picks the thumbnail. */
    private var fileType = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.imgThumb)
        val overlay: View = view.findViewById(R.id.flSelected)
        val checkBox: CheckBox = view.findViewById(R.id.cbChecked)
        val name: TextView = view.findViewById(R.id.txtFileName)
        val size: TextView = view.findViewById(R.id.txtFileSize)
        val date: TextView = view.findViewById(R.id.txtLastModified)
        init { view.findViewById<View>(R.id.llFileInfo).visibility = View.VISIBLE }
    }

    /** Copies the paths, so the caller's list stays the caller's. */
    fun setPaths(list: ArrayList<String>) {
        paths.clear()
        paths.addAll(list)
        // Both lists are rebuilt together, so selections from an earlier path set never carry
        // over.
        selected.clear()
        selected.addAll(list)
        notifyDataSetChanged()
    }

    fun setFileType(type: Int) {
        fileType = type
        // Redraws every row, because the thumbnail kind applies to all of them at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_file_scanned, parent, false))

    override fun getItemCount() = paths.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = paths[position]
        val file = File(path)
        holder.name.text = file.name
        // Read from disk at bind time. File.length and lastModified return 0 for a path that no
        // longer exists, and that 0 is what gets formatted.
        holder.size.text = FileFormatUtils.formatSize(file.length())
        holder.date.text = FileFormatUtils.formatDate(file.lastModified())
        when (fileType) {
            0, 1 -> Glide.with(context).load("file://$path").centerCrop().error(R.drawable.ic_error).into(holder.thumb)
            2 -> holder.thumb.setImageResource(R.drawable.ic_audio)
            else -> holder.thumb.setImageResource(R.drawable.ic_doc_v2)
        }
        showSelected(holder, path in selected)
        holder.itemView.setOnClickListener {
            // remove returns false when the path was not selected, so this one line toggles it
            // either way. With duplicate paths, only the first copy is removed.
            if (!selected.remove(path)) selected.add(path)
            showSelected(holder, path in selected)
            // Hands over a new list each time, so the list the caller received does not change on
            // later taps.
            onSelectionChanged(ArrayList(selected))
        }
    }

    private fun showSelected(holder: Holder, isSelected: Boolean) {
        holder.checkBox.isChecked = isSelected
        holder.overlay.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
