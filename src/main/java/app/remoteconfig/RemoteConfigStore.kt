package app.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Base for a preferences file that mirrors remote config values. A subclass names the file and, in
 * applyDefaults, calls cacheRemoteValue once for each of its keys. Readers then get the value from
 * preferences, falling back to the key's own default. setApplication must run before any of this,
 * because preferences needs the application.
 */
abstract class RemoteConfigStore {

    /**
     * Reading preferences before setApplication throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    /**
     * With the default entry size of 1, a limit of Int.MAX_VALUE means entries are in practice
     * never evicted.
     */
    private val cache = LruCache<Any, Any>(Int.MAX_VALUE)

    fun setApplication(application: Application) {
        this.application = application
    }

    abstract val preferencesName: String

    /** Copies this store's keys from the fetched remote config into preferences. */
    abstract fun applyDefaults(remoteConfig: FirebaseRemoteConfig)

    /**
     * Looked up on each access; Android returns the same SharedPreferences instance for a given
     * name within a process.
     */
    val preferences: SharedPreferences
        get() = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    // Copies the remote value into preferences unless the remote string is empty; a failed read stores the key's default.
    fun cacheRemoteValue(remoteConfig: FirebaseRemoteConfig, keyType: RemoteKey) = with(remoteConfig) {
        // If getString throws, getOrDefault(true) lets the write go ahead, and the typed branch
        // below then falls back to the default. An empty remote string writes nothing, so an
        // earlier stored value stays.
        if (runCatching { getString(keyType.remoteKey).isNotEmpty() }.getOrDefault(true)) {
            // The androidx edit extension applies the change asynchronously unless commit is
            // requested.
            preferences.edit {
                when (keyType) {
                    is RemoteKey.BooleanKey -> {
                        putBoolean(
                            keyType.remoteKey,
                            runCatching { remoteConfig.getBoolean(keyType.remoteKey) }.getOrElse { keyType.defaultValue }
                        )
                    }

                    is RemoteKey.LongKey -> {
                        putLong(
                            keyType.remoteKey,
                            runCatching { remoteConfig.getLong(keyType.remoteKey) }.getOrElse { keyType.defaultValue }
                        )
                    }

                    is RemoteKey.StringKey -> {
                        putString(
                            keyType.remoteKey,
                            runCatching { remoteConfig.getString(keyType.remoteKey) }.getOrElse { keyType.defaultValue.value }
                        )
                    }
                }
            }
        }
    }

    /**
     * Before any value is cached, this returns key.defaultValue.
     */
    fun readLong(key: RemoteKey.LongKey): Long =
        preferences.getLong(key.remoteKey, key.defaultValue)

    /**
     * Before any value is cached, this returns key.defaultValue.
     */
    fun readBoolean(key: RemoteKey.BooleanKey): Boolean =
        preferences.getBoolean(key.remoteKey, key.defaultValue)

}
