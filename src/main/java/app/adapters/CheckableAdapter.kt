package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import models.CheckableItem
import resources.ColorIds
import databinding.CheckableItemBinding

class CheckableAdapter(
    private val context: Context,
    private val onItemClick: (List<String>) -> Unit
) : RecyclerView.Adapter<CheckableAdapter.CheckableViewHolder>() {

    /**
     * A var because submitItems replaces the whole list instead of refilling it.
     */
    private var items = mutableListOf<CheckableItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Returns a list of text values for all checked items.
     */
    fun getSelectedTexts(): List<String> = items.filter { it.isChecked }.map { it.text }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val binding = CheckableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckableViewHolder(binding)
    }

    /**
     * Submits a list of text items to be displayed.
     * Clears existing data and updates the UI.
     */
    fun submitItems(data: List<String>) {
        items.clear()
        // The cleared list is dropped and a fresh list is built, so checked state from earlier
        // data never carries over.
        items = data.map { CheckableItem(it) }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for displaying a single checkable item.
     * Handles click events and updates the appearance based on checked state.
     */
    inner class CheckableViewHolder(private val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a `CheckableItem` data object to the view.
         * Sets click listener to toggle checked state and updates UI styling accordingly.
         */
        fun bind(item: CheckableItem) {
            binding.textView.text = item.text

            // The listener is set again on every bind, so it always acts on the item currently
            // bound to this holder.
            binding.textView.setOnClickListener {
                item.isChecked = !item.isChecked
                // The item is stored by reference, so this assignment only restates what the
                // toggle already changed.
                items[adapterPosition] = item
                // A rebind repaints the colours to match the new checked state.
                notifyItemChanged(adapterPosition)
                // The callback receives every checked text, not just this one, in list order.
                onItemClick(getSelectedTexts())
            }

            // Both branches set colours because recycled views keep whatever the previous item
            // left.
            if (item.isChecked) {
                binding.textView.setTextColor(ContextCompat.getColorStateList(context, ColorIds.CHECKED_TEXT))
                binding.textView.backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.CHECKED_TINT)
            } else {
                binding.textView.setTextColor(ContextCompat.getColorStateList(context, ColorIds.UNCHECKED_TEXT))
                binding.textView.backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.UNCHECKED_TINT)
            }
        }
    }
}
