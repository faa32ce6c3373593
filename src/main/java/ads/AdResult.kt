/*
 * Sealed result of the splash full-screen load. Callers branch on Inter or NativeFull and can read
 * adUnitId from either.
 */
package ads

import app.ads.InterstitialAdGroup

/**
 * What the splash's full-screen ad load gave: an interstitial held by [group], or a full-screen
 * native. [adUnitId] is the unit that filled.
 */
sealed class AdResult {
    abstract val adUnitId: String?

    class Inter(val group: InterstitialAdGroup, override val adUnitId: String?) : AdResult()

    class NativeFull(override val adUnitId: String?) : AdResult()
}
