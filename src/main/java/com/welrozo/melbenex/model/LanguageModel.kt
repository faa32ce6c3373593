package com.welrozo.melbenex.model

/**
 * The one language model (LanguageActivity and app.language.LanguageAdapter). All fields are
 * mutable, and isSelected is meant to change as the user picks a language.
 */
data class LanguageModel(var index: Int, var name: String, var code: String, var selected: Boolean) {
    var isSelected: Boolean
        get() = selected
        @JvmName("updateSelected") set(value) { selected = value }

    override fun toString(): String {
        return "LanguageModel(index=$index, name='$name', code='$code', isSelected=$isSelected)"
    }
}
