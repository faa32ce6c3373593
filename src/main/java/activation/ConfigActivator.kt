/*
 * Gives FirebaseRemoteConfig its activate call and ignores the task that call returns.
 */
package activation

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Makes the last fetched Remote Config values the active ones. */
object ConfigActivator {
    fun activate(config: FirebaseRemoteConfig) {
        config.activate()
    }
}
