package adformat

/** The ad formats reported with revenue events. */
enum class AdFormat { BANNER, INTERSTITIAL, NATIVE, APP_OPEN, REWARDED }
