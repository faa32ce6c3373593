package com.welrozo.melbenex.model

/**
 * All fields are mutable, and isSelected is meant to change as the user picks a language.
 */
class LanguageModel(var id:Int,var name:String,var languageCode:String,var isSelected:Boolean) {
    override fun toString(): String {
        return "LanguageModel(id=$id, name='$name', languageCode='$languageCode', isSelected=$isSelected)"
    }
}
