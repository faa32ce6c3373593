/*
 * The onboarding ad slot set, Parcelable so it can be put in a Bundle.
 */
package app.flow

import android.os.Parcelable

/** The onboarding screens' ad slots; every form has at least the first page's slot. */
interface OnboardingAdConfig : Parcelable {
    val onboarding1: OnboardingAd.Onboarding1
}
