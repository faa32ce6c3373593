/*
 * Defines the accepted string values of two remote options as enums; each constant carries the
 * exact string of the setting, exposed through DefaultValue.value.
 */
package app.adtype

import configvalue.DefaultValue

/** Remote option "fo_logic_ad_launcher": the order of the splash full-screen ads (firstopen.core.RemoteAdOrder). */
enum class LaunchAdType(override val value: String) : DefaultValue {
    INTER_BEFORE_NATIVE("inter_before_native"),
    NATIVE_BEFORE_INTER("native_before_inter"),
    ONLY_INTER("only_inter"),
}

/** Remote option "fo_app_resume_ad_type": the ad shown when the app comes back. */
enum class AppAdType(override val value: String) : DefaultValue {
    APP_OPEN_AD("app_open_ad"),
}
