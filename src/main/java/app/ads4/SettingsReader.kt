/*
 * Each reader fetches PreferenceStore.getInstance() with a default. isUiVersionV1 is false for the
 * default "v2" and any other stored value.
 */
package app.ads4

/**
 * Reads typed settings from PreferenceStore.
 */
object SettingsReader {

    fun getUpdateUiVersion(): String =
        PreferenceStore.getInstance().getValue("update_ui_result_scan", "v2")

    fun isNavigationHidden(): Boolean =
        PreferenceStore.getInstance().getBooleanValue("hide_navigation_device", true)

    fun getUiLanguage(): String =
        PreferenceStore.getInstance().getValue("ui_language_settiong", "new")

    fun isUiVersionV1(): Boolean = getUpdateUiVersion() == "v1"
}
