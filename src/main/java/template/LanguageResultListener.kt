/*
 * Declares one callback that receives the user's LanguageSelection.
 */
package template

import app.language.LanguageSelection

/** Told the language picked on the first-open language screen (FirstOpenSdk.languageResult). */
interface LanguageResultListener {
    fun onLanguageSelected(languageResult: LanguageSelection)
}
