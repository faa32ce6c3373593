package app.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.AddItemBinding
import databinding.RemovableItemBinding

/**
 * Keeps a list whose final entry is always the "add" placeholder; regular entries are image URI
 * strings shown before it.
 */
class AddRemoveAdapter (
    private val onAddClick: () -> Unit,
    private val onRemoveLast: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Declared here but not consulted anywhere in this adapter; callers must enforce the cap
         * themselves.
         */
        const val MAX_ITEMS = 8
    }

    /** Internal list of items; starts with a placeholder for the "add" item. */
    private val items = mutableListOf("add")

    /**
     * Total item count including the "add" placeholder.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Returns the view type for a given position.
     * The last position is treated as a special "add" item.
     */
    override fun getItemViewType(position: Int): Int {
        // View type 1 marks the last position, so whatever sits last is drawn as the add button.
        // With 3 entries, positions 0 and 1 are items and 2 is the add button.
        return if (position == items.size - 1) 1 else 0
    }

    /**
     * Inflates either an ItemViewHolder (for regular items) or an AddViewHolder (for the add button)
     * based on the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = RemovableItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
            else -> {
                val binding = AddItemBinding.inflate(inflater, parent, false)
                AddViewHolder(binding)
            }
        }
    }

    /**
     * Binds data to the appropriate ViewHolder.
     * Regular items show an image and remove button; the add item shows a clickable view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(items[position])
            is AddViewHolder -> holder.bind()
        }
    }

    /**
     * Removes the last regular entry before the placeholder unless the placeholder is the only one left.
     * Returns the updated list or null if no item was removed.
     */
    fun removeLastItem(): List<String>? {
        // A size of 1 means only the placeholder remains, which must never be removed.
        if (items.size == 1) return null
        // No notify call follows, so the caller must refresh the view for this removal.
        items.removeAt(items.size - 2)
        return items
    }

    /**
     * Returns the current number of items, including the "add" placeholder.
     */
    fun getSize(): Int = items.size

    /**
     * Inserts a list of items before the last entry (normally the "add" placeholder).
     */
    fun addItems(data: List<String>,) {
        // Inserting at size - 1 keeps the placeholder last. With ["a", "add"], adding ["b", "c"]
        // gives ["a", "b", "c", "add"] and notifies positions 1 to 2.
        val insertPosition = items.size - 1
        items.addAll(insertPosition, data)
        notifyItemRangeInserted(insertPosition, data.size)
    }

    /**
     * ViewHolder for the "add" placeholder item.
     * Sets a click listener to trigger the callback for adding items.
     */
    inner class AddViewHolder(private val binding: AddItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.addButton.setOnClickListener { onAddClick() }
        }
    }

    /**
     * ViewHolder for a regular removable item.
     * Displays an image and a remove button that deletes the item from the list.
     */
    inner class ItemViewHolder(private val binding: RemovableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.imageView.setImageURI(Uri.parse(item))

            binding.removeButton.setOnClickListener {
                // Removes the first entry equal to this string, so with duplicate URIs an earlier
                // copy may go instead of this row's.
                items.remove(item)
                notifyItemRemoved(adapterPosition)
                // Size 1 means only the placeholder is left, so the owner is told that the last
                // real item is gone.
                if (items.size == 1) onRemoveLast()
            }
        }
    }
}
