/*
 * Backs a RecyclerView of AudioFile rows for picking files. setData swaps in a new list and
 * redraws it. Each bound row shows the audio icon, name, size and date, and a click flips that
 * item's own isSelected flag, steps the running count and pushes the count to the callback. The
 * flags on the AudioFile objects drive getSelectedList. selectedCount is kept beside them and can
 * be overwritten by setSelectedCount, so the two agree only while the caller keeps them in step.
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
import audio.AudioFile
import com.trustedapp.photo.video.recovery.R

/**
 * The audio list of AudioActivity (item_file_scanned rows, same role as FileScanAdapter): a tap
 * toggles a file's selection and reports the running count to [onSelectionCountChanged].
 */
class AudioAdapter(
    private val context: Context,
    private val onSelectionCountChanged: (Int) -> Unit,
) : RecyclerView.Adapter<AudioAdapter.Holder>() {

    /**
     * Holds the caller's AudioFile objects themselves, so flipping isSelected here also changes
     * them for anyone else holding the same objects.
     */
    private val items = ArrayList<AudioFile>()
    private var selectedCount = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.imgThumb)
        val overlay: View = view.findViewById(R.id.flSelected)
        val checkBox: CheckBox = view.findViewById(R.id.cbChecked)
        val name: TextView = view.findViewById(R.id.txtFileName)
        val size: TextView = view.findViewById(R.id.txtFileSize)
        val date: TextView = view.findViewById(R.id.txtLastModified)
        /**
         * Forces the file info block visible on every row of this list.
         */
        init { view.findViewById<View>(R.id.llFileInfo).visibility = View.VISIBLE }
    }

    /** Copies the list, then redraws every row. */
    fun setData(list: List<AudioFile>) {
        // Copying before clear keeps the data intact even if the list passed in is this adapter's
        // own items.
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    /**
     * Built from the items' flags, not from selectedCount, so it follows the flags even after
     * setSelectedCount.
     */
    fun getSelectedList(): ArrayList<AudioFile> = items.filterTo(ArrayList()) { it.isSelected }

    /** Overrides the running count without touching the items' flags. */
    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_file_scanned, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.thumb.setImageResource(R.drawable.ic_audio)
        holder.name.text = item.name
        holder.size.text = FileFormatUtils.formatSize(item.size)
        holder.date.text = FileFormatUtils.formatDate(item.lastModified)
        showSelected(holder, item.isSelected)
        // The listener closes over item, not position, so it toggles the object bound here.
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            // The decrement stops at 0. If setSelectedCount set 0 while two items were still
            // flagged, unticking one leaves the count at 0 rather than -1.
            if (item.isSelected) selectedCount++ else if (selectedCount > 0) selectedCount--
            showSelected(holder, item.isSelected)
            onSelectionCountChanged(selectedCount)
        }
    }

    private fun showSelected(holder: Holder, isSelected: Boolean) {
        holder.checkBox.isChecked = isSelected
        holder.overlay.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
