/*
 * The common shape of a pickable language, Parcelable so it can travel in a Bundle.
 */
package app.language

import android.os.Parcelable

/** A language the user can pick on a first-open language screen: one language, or a group with its flags. */
interface LanguageSelection : Parcelable {
    val flag: Int?
    val flags: List<Int>
    val languageName: String
    val languageCode: String
}
