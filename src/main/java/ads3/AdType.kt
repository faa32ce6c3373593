/*
 * Names each tracked ad format by the string its counters use.
 */
package ads3

/** Ad formats as the trackers name them; typeName keys the per-format counters. */
enum class AdType(val typeName: String) {
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    BANNER("banner"),
    APP_OPEN("app_open"),
}
