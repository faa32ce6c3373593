/*
 * Shows a fixed list of languages as rows, each with a name, a flag and a selection marker, and
 * highlights one row at a time. Tapping a row flips that model's isSelected flag, tells the
 * optional listener, and moves the highlight by redrawing the old and new rows. The highlighted
 * index lives in selectedPosition, which both the click handler and bind use.
 */
package app.language

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLanguageBinding
import com.welrozo.melbenex.model.LanguageModel
import app.ui.BaseViewHolder
import com.trustedapp.photo.video.recovery.R

/**
 * The list is only read by index and never changed here; context is used to inflate rows and to
 * look up drawables, colors and flag resources.
 */
class LanguageAdapter(private val context: Context, private val listLanguage: List<LanguageModel>) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * When null, taps still toggle and move the highlight but no one is told.
     */
    var listener: Listener? = null
    /**
     * When false the marker is INVISIBLE, not GONE, so it still takes its space; rows already
     * bound keep their old state until they are bound again.
     */
    var showIcon = false

    /**
     * -1 means no row is highlighted; only the row whose index equals this value gets the selected
     * style.
     */
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return listLanguage.size
    }

    fun bindLanguage(holder: LanguageViewHolder, position: Int) {
        holder.bind(listLanguage[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindLanguage(holder, position)
    }

    fun interface Listener {
        fun onLanguageSelected(languageModel: LanguageModel)
    }

    inner class LanguageViewHolder(binding: ItemLanguageBinding) : BaseViewHolder(binding) {
        private fun onItemClick(languageModel: LanguageModel, adapter: LanguageAdapter, position: Int, view: View) {
            // This flips on every tap, even on the row that is already highlighted, while the
            // highlight itself only moves when a different row is tapped.
            languageModel.isSelected = !languageModel.isSelected
            if (listener != null) listener!!.onLanguageSelected(languageModel)
            // Rebinding both the previous and the new index makes the old row lose its selected
            // style and the new row gain it. For example, going from 2 to 5 redraws rows 2 and 5.
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition)
                Log.d("language", "onBind: $selectedPosition , $position")
                selectedPosition = position
                notifyItemChanged(selectedPosition)
            }
        }

        fun bind(languageModel: LanguageModel, position: Int) {
            val itemBinding = binding as ItemLanguageBinding
            val root = itemBinding.root
            // The position is captured when the row is bound, so the row must be bound again for a
            // tap to report a new index.
            root.setOnClickListener { view -> onItemClick(languageModel, this@LanguageAdapter, position, view) }
            itemBinding.imgSelect.visibility = if (showIcon) View.VISIBLE else View.INVISIBLE
            // Both branches set the background, text color and marker, so a recycled view never
            // keeps the previous row's style.
            if (selectedPosition == position) {
                itemBinding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_language_select)
                itemBinding.nameCountry.setTextColor(ContextCompat.getColor(context, R.color.white))
                itemBinding.imgSelect.setImageResource(R.drawable.ic_circle_select)
            } else {
                itemBinding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_language_unselect)
                itemBinding.nameCountry.setTextColor(ContextCompat.getColor(context, R.color.color_text_language))
                itemBinding.imgSelect.setImageResource(R.drawable.ic_circle_un_select)
            }
            itemBinding.nameCountry.text = languageModel.name
            // The flag is found by name from the code, so code "fr" looks up the drawable
            // img_flag_fr in this package.
            itemBinding.flagImg.setImageResource(context.resources.getIdentifier("img_flag_" + languageModel.code,
                "drawable", context.packageName))
        }
    }
}
