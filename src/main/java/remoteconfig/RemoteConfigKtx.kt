/*
 * Builds FirebaseRemoteConfigSettings through a small DSL whose defaults apply to any field the
 * init block leaves alone, and exposes the Remote Config instance of the default app.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import firebase.AppContextHolder

/** The Remote Config instance of the default Firebase app. */
fun remoteConfig(firebase: AppContextHolder): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

class RemoteConfigSettingsBuilder {
    // 12 * 60 * 60 = 43200 seconds, a minimum of twelve hours between fetches; the timeout
    // defaults to 60 seconds.
    var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
    var fetchTimeoutInSeconds: Long = 60L
}

/**
 * For example, remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 } gives a 3600-second
 * interval with the default 60-second timeout.
 */
fun remoteConfigSettings(init: RemoteConfigSettingsBuilder.() -> Unit): FirebaseRemoteConfigSettings {
    val values = RemoteConfigSettingsBuilder().apply(init)
    return FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(values.minimumFetchIntervalInSeconds)
        .setFetchTimeoutInSeconds(values.fetchTimeoutInSeconds)
        .build()
}
