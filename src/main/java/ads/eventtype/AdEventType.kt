/*
 * Maps raw event strings to event kinds; only two exact strings match and all others become OTHER.
 */
package ads.eventtype

enum class AdEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): AdEventType = when (rawValue) {
            "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
            "CUSTOM_APP_EVENTS" -> CUSTOM
            else -> OTHER
        }
    }
}
