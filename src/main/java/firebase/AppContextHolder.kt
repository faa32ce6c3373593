/*
 * A stateless singleton whose context property returns the singleton itself.
 */
package firebase

/** The Firebase entry point that the KTX helpers hang from (remoteConfig, crashlytics). */
object AppContextHolder {
    val context: AppContextHolder get() = this
}
