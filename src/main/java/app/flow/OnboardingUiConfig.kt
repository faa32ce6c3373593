/*
 * The onboarding layout choices, Parcelable so they can be put in a Bundle.
 */
package app.flow

import android.os.Parcelable

/** The onboarding screens' layouts: the container layout and whether full-screen pages may show. */
interface OnboardingUiConfig : Parcelable {
    val layoutId: Int
    val canShowFullScreen: Boolean
}
