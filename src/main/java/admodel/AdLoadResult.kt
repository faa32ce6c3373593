/*
 * Result type: either a loaded interstitial or a possibly null error.
 */
package admodel

/** Outcome of a full-screen ad load, handed to reward listeners. */
sealed class AdLoadResult {
    class Loaded(val ad: LoadedAd) : AdLoadResult()
    class Failed(val error: AdError2?) : AdLoadResult()
}
