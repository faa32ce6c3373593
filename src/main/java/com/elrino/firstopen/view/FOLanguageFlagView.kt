/*
 * Custom view that shows one or more language flag images from drawable resource ids. setFlags
 * picks a single-image layout or a four-slot layout based on list size. The four slots are filled
 * in list order, and unused slots are hidden.
 */
package com.elrino.firstopen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import databinding.LanguageFlagBinding

class FOLanguageFlagView(
    context: Context,
    private val attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    private lateinit var binding: LanguageFlagBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = LanguageFlagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setMultiFlag(listFlag: List<Int>) {
        with(binding) {
            // Only four slots exist, so entries after the fourth are ignored. An empty list leaves
            // every slot hidden.
            val listFlagView = listOf(flagOne, flagTwo, flagThree, flagFour)
            listFlagView.forEach {
                it.isVisible = false
            }
            listFlagView.forEachIndexed { index, flag ->
                val itemFlag = listFlag.getOrNull(index)
                flag.isVisible = (itemFlag != null)
                itemFlag?.let { flag.setImageResource(it) }
            }
        }
    }

    private fun setSingleFlag(flag: Int) {
        binding.foLayoutFlagSingle.setImageResource(flag)
    }

    fun setFlags(listFlag: List<Int>) {
        // Example: a size of 1 shows only the single image. A size of 3 shows the multi layout
        // with three visible slots. A size of 0 hides both layouts.
        binding.foLayoutFlagMulti.isVisible = listFlag.size > 1
        binding.foLayoutFlagSingle.isVisible = (listFlag.size == 1)
        if (listFlag.size == 1) {
            setSingleFlag(listFlag.first())
        } else {
            setMultiFlag(listFlag)
        }
    }
}
