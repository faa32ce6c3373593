/*
 * Backs an expandable language picker whose top-level rows are plain items or groups; a group's
 * options appear as child rows under it when it is expanded. The list holds only top-level
 * entries, so header binding indexes items directly while child binding indexes a group's options.
 * Selection and default state live in the adapter, and the view holders read them during bind to
 * set check marks, backgrounds, divider and arrow; any change triggers a full refresh. Row taps go
 * to the LanguageListListener, and selectItem expands the row that matches a given entry.
 */
package firstopen.language

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.view.BaseLanguageAdapter
import com.elrino.firstopen.view.FOLanguageFlagView
import firstopen.core.R
import languagelist.LanguageListListener
import languagelist.LanguageListView
import model.LanguageGroup
import model.LanguageItem
import model.LanguageOption
import selection.LanguageSelection

/**
 * layoutResId is inflated for every non-group row and must contain a TextView with id
 * titleLanguageItem, or holder construction throws.
 */
class LanguageListAdapter(
    @LayoutRes private val layoutResId: Int
) : BaseLanguageAdapter(), LanguageListView {

    /**
     * View type codes returned by getItemViewType; onCreateItemViewHolder only tells TYPE_PARENT
     * apart from the rest.
     */
    companion object {
        private const val TYPE_CHILD = 4
        private const val TYPE_PARENT = 3
        private const val TYPE_ITEM = 2
    }

    private var defaultItem: LanguageSelection? = null
    private var selectedItem: LanguageSelection? = null
    /**
     * Updated whenever a LanguageOption is selected and not reset anywhere in this class, so after
     * the first option is picked it stays non-null.
     */
    private var lastSubItem: LanguageOption? = null
    private var items: List<LanguageSelection> = emptyList()
    private var listener: LanguageListListener? = null

    override fun setListener(callback: LanguageListListener) {
        this.listener = callback
    }

    fun getItems(): List<LanguageSelection> {
        return items
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return this
    }

    /**
     * Replaces the list and refreshes every row without diffing.
     */
    override fun setItems(value: List<LanguageSelection>) {
        this.items = value
        notifyDataSetChanged()
    }

    /**
     * Refreshes only when the default actually changes.
     */
    override fun setDefaultItem(item: LanguageSelection?) {
        if (defaultItem != item) {
            defaultItem = item
            notifyDataSetChanged()
        }
    }

    fun getDefaultItem(): LanguageSelection? {
        return defaultItem
    }

    /**
     * lastSubItem is updated even when the selection is unchanged, but the refresh happens only on
     * a real change.
     */
    override fun setSelectedItem(item: LanguageSelection?) {
        val isItemChanged = selectedItem != item
        selectedItem = item
        Log.d("itemSelected", getSelectedItem().toString())
        if (item is LanguageOption) lastSubItem = item
        if (isItemChanged) {
            notifyDataSetChanged()
        }
    }

    override fun getSelectedItem(): LanguageSelection? {
        return selectedItem
    }

    /**
     * Expands the matching row rather than changing selectedItem; a null item does nothing.
     */
    override fun selectItem(item: LanguageSelection?) {
        item?.let(::selectByItem)
    }

    /**
     * Returns 0 for a non-group entry or for an index outside the list.
     */
    override fun getChildCount(headerIndex: Int): Int {
        return (items.getOrNull(headerIndex) as? LanguageGroup)?.options()?.size ?: 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Anything that is not a group or option, including an out-of-range position, falls back to
     * TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is LanguageItem -> TYPE_ITEM
            is LanguageGroup -> TYPE_PARENT
            is LanguageOption -> TYPE_CHILD
            else -> TYPE_ITEM
        }
    }

    /**
     * Every holder created here uses the child layout and the ChildViewHolder type.
     */
    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return ChildViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_language_child,
                viewGroup,
                false
            )
        )
    }

    /**
     * Every other view type, TYPE_CHILD included, gets the caller's layout and a PlainViewHolder.
     */
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_PARENT) {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_language_parent, viewGroup, false)
            ParentViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(layoutResId, viewGroup, false)
            PlainViewHolder(itemView)
        }
    }

    override fun onViewRecycled(
        holder: BaseViewHolder,
        position: Int,
        itemId: Long,
        isItemOpen: Boolean
    ) {
    }

    /**
     * Binds the top-level row at headerIndex; isItemOpen sets the arrow angle and the toggle
     * direction on tap.
     */
    override fun onPartialBind(
        holder: BaseViewHolder,
        headerIndex: Int,
        isItemOpen: Boolean,
        payloads: List<Any>
    ) {
        val item = items[headerIndex]
        if (holder is ParentViewHolder) {
            holder.bindItem(item)
            val arrowView = holder.getArrowIcon()
            arrowView?.rotation = if (isItemOpen) 90f else 0f
            val flagView = holder.getFlagView()
            flagView?.setFlags(item.flags())
            // The click listener is set on every bind, so it captures the current item and
            // isItemOpen.
            holder.itemView.setOnClickListener {
                if (getSelectedItem() != null) {  // Có item được selected
                    // Toggling happens only while something is selected: a non-group or an open
                    // group collapses, and a closed group expands.
                    if (item !is LanguageGroup || isItemOpen) {
                        collapseGroup(headerIndex, animate = true)  // Đóng lại
                    } else {
                        expandGroup(headerIndex, true)
                    }
                }
                // Once any option has been selected, lastSubItem stays set, so later group row
                // taps only toggle and no longer notify the listener.
                if (lastSubItem == null) {
                    dispatchItemClick(item)
                }
            }
        } else if (holder is PlainViewHolder) {
            holder.bindItem(item)
            holder.itemView.setOnClickListener {
                dispatchItemClick(item)
            }
        }

    }

    /**
     * Binds option childIndex of the group at parentIndex; the cast throws if that entry is not a
     * LanguageGroup.
     */
    override fun onBindViewHolderWithPayloads(
        holder: BaseViewHolder,
        parentIndex: Int,
        childIndex: Int,
        payloads: List<Any>
    ) {
        val parent = items[parentIndex] as LanguageGroup
        val child = (parent).options()[childIndex]
        if (holder is ChildViewHolder) {
            holder.bindItem(child)
            // For a group with 3 options, children 0 and 1 show the indicator and child 2 hides
            // it.
            holder.getChildIndicator()?.visibility =
                if (childIndex != parent.options().lastIndex) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            holder.itemView.setOnClickListener {
                dispatchItemClick(child)
            }
            // Non-last children get a null resource, which applyBottomMargin turns into 0, so a
            // recycled holder does not keep the last child's margin.
            val marginBottom =
                if (childIndex == parent.options().lastIndex) {
                    R.dimen.bottom_margin
                } else {
                    null
                }
            applyBottomMargin(marginBottom, holder.itemView)
        }
    }

    /**
     * runCatching discards any exception from expandGroup, so a bad position leaves the list as it
     * is.
     */
    private fun selectAtPosition(
        position: Int,
        isScroll: Boolean
    ) {
        runCatching {
            expandGroup(position, isScroll)
        }
    }

    private fun selectByItem(item: LanguageSelection) {
        runCatching {
            // When no row matches, indexOfItem returns null and the list is left unchanged.
            indexOfItem(item)?.let { position ->
                selectAtPosition(position, true)
            }
        }
    }

    /**
     * An option matches the row whose id equals the option's parentId, whatever that row's type,
     * so selecting an option targets its group. Groups and items match only rows of their own type
     * with the same id.
     */
    private fun matchesItem(
        target: LanguageSelection,
        candidate: LanguageSelection
    ): Boolean {
        return when (target) {
            is LanguageGroup -> candidate is LanguageGroup && candidate.id() == target.id()
            is LanguageOption -> candidate.id() == target.parentId()
            is LanguageItem -> candidate is LanguageItem && candidate.id() == target.id()
            else -> {
                return (candidate.id() == target.id())
            }
        }
    }

    private fun indexOfItem(item: LanguageSelection): Int? {
        /* Tìm index của item */
        val index = getItems().indexOfFirst { target ->
            matchesItem(item, target)
        }
        // indexOfFirst returns -1 when nothing matches, and that becomes null here.
        return if (index < 0 || index >= this.getItems().size) null else index
    }

    /**
     * Writes all four margins, zeroing left, top and right; a null resource gives a bottom margin
     * of 0. Views whose layout params are not MarginLayoutParams are skipped.
     */
    private fun applyBottomMargin(marginRes: Int?, view: View) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val bottomMargin = marginRes?.let { view.resources.getDimensionPixelSize(it) } ?: 0
            params.setMargins(0, 0, 0, bottomMargin)
            view.layoutParams = params
        }
    }

    private fun dispatchItemClick(item: LanguageSelection) {
        listener?.onItemSelected(item)
    }

    /**
     * arrowIcon and flagView are looked up once and are null when the parent layout lacks those
     * ids.
     */
    private inner class ParentViewHolder(view: View) : BaseItemViewHolder(view) {
        private val parentRoot: View = view
        private val arrowIcon: View? = parentRoot.findViewById(R.id.arrowIcon)
        private val flagView: FOLanguageFlagView? = parentRoot.findViewById(R.id.flag)

        fun getFlagView(): FOLanguageFlagView? {
            return flagView
        }


        fun getArrowIcon(): View? {
            return arrowIcon
        }

    }

    private inner class ChildViewHolder(view: View) : BaseItemViewHolder(view) {
        private val itemRoot: View = view
        private val indicatorView: View? = itemRoot.findViewById(R.id.childIndicator)

        fun getChildIndicator(): View? {
            return indicatorView
        }

    }

    inner class PlainViewHolder(view: View) : BaseItemViewHolder(
        view
    ) {
        private val plainRoot = view
    }

    /**
     * Only the title view is cached and required; the other views are looked up on each call and
     * may be null.
     */
    abstract inner class BaseItemViewHolder(view: View) :
        BaseViewHolder(view) {
        private val titleView: TextView

        init {
            titleView = view.findViewById(R.id.titleLanguageItem)
                ?: throw IllegalArgumentException("Require id titleLanguageItem as TextView for item_language.xml")
        }

        fun getArrowView(): AppCompatImageView? {
            return itemView.findViewById(R.id.arrow)
        }

        fun getCheckView(): View? {
            return itemView.findViewById(R.id.check)
        }

        fun getIconView(): ImageView? {
            return itemView.findViewById(R.id.icon)
        }

        fun getDividerView(): ImageView? {
            return itemView.findViewById(R.id.divider)
        }
        fun getBackgroundView(): View? {
            return itemView.findViewById(R.id.background)
        }

        fun getTitleView(): TextView {
            return titleView
        }

        /**
         * The check view is handled by type: a CheckBox is checked, an ImageView gets the selected
         * or unselected drawable, and any other view gets that drawable as its background.
         */
        private fun updateCheckState(checkView: BaseItemViewHolder, isSelected: Boolean, item: LanguageSelection) {
            val checkBox = checkView.getCheckView()
            when (val winked = checkBox) {
                is CheckBox -> winked.isChecked = isSelected
                is ImageView -> winked.setImageDrawable(
                    ContextCompat.getDrawable(
                        checkView.itemView.context,
                        if (isSelected) R.drawable.bg_selected else R.drawable.bg_unselected
                    )
                )
                else -> winked?.setBackground(
                    ContextCompat.getDrawable(
                        checkView.itemView.context,
                        if (isSelected) R.drawable.bg_selected else R.drawable.bg_unselected
                    )
                )
            }
            // Groups never get the selected-child background, even when selected.
            getBackgroundView()?.setBackground(
                ContextCompat.getDrawable(
                    checkView.itemView.context,
                    if (isSelected && item !is LanguageGroup) R.drawable.bg_selected_child else R.drawable.bg_default
                )
            )
            // Example: if the default is a group or item with this row's id and this row is not
            // selected, the divider and arrow show; selecting the row, or a default that is an
            // option, hides both.
            if(!isSelected && (getDefaultItem()?.id() == item.id()) && (getDefaultItem() !is LanguageOption)){
                checkView.getDividerView()?.visibility = View.VISIBLE
                checkView.getArrowView()?.visibility = View.VISIBLE
            }else{
                checkView.getDividerView()?.visibility = View.GONE
                checkView.getArrowView()?.visibility = View.GONE
            }
        }

        fun bindItem(item: LanguageSelection) {
            getTitleView().text = item.title()
            // A null icon resource passes 0, which clears the image.
            getIconView()?.setImageResource(item.iconRes() ?: 0)
            val isSelected = item == getSelectedItem()
            // A child row also shows as checked when its group is the selected item and the row is
            // the option remembered in lastSubItem.
            val isSubSelected =
                ((getSelectedItem() as? LanguageGroup)?.options()?.contains(item) == true) &&
                        item is LanguageOption && (item == lastSubItem)

            updateCheckState(this, isSubSelected || isSelected, item)
        }

    }

}
