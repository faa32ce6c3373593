/*
 * RecyclerView ViewHolder base that keeps the data binding whose root view it holds.
 */
package app.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: ViewDataBinding

    init {
        this.binding = binding
    }
}
