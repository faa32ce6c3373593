/*
 * Base for prefs holders that copy FirebaseRemoteConfig values into a private SharedPreferences
 * file named by each subclass. Subclasses declare typed keys that carry defaults and list them in
 * applyRemoteConfig, which calls saveRemoteValue once per key. The getters read the file back and
 * return the key default on any failure. The file is resolved from the Application on every
 * access, so setApplication must run first.
 */
package ads.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import xi.ConfigEnum

/**
 * Base prefs lưu giá trị FirebaseRemoteConfig vào SharedPreferences
 */
abstract class RemoteConfigPrefs {

    abstract fun getPrefsName(): String

    /**
     * Stays null until setApplication is called, and every access to sharedPrefs throws
     * IllegalAccessException while it is null.
     */
    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }

    private val sharedPrefs: SharedPreferences
        get() = application?.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
            ?: throw IllegalAccessException("this do not init by application")

    // ================= Core logic =================

    /**
     * Lưu giá trị FirebaseRemoteConfig vào prefs
     * (bỏ qua nếu RemoteConfig trả về chuỗi rỗng cho key)
     */
    fun saveRemoteValue(
        remoteConfig: FirebaseRemoteConfig,
        keyType: PrefKey
    ) {
        val key = keyType.key

        // If getString itself throws, the value counts as present, so the typed branch below runs
        // and usually writes the key default.
        val hasValue = kotlin.runCatching {
            remoteConfig.getString(key).isNotEmpty()
        }.getOrDefault(true)

        // An empty remote string writes nothing, so a value saved earlier is kept rather than
        // reset to the default.
        if (!hasValue) return

        // This access is outside runCatching, so a missing Application throws to the caller;
        // apply() commits the edit asynchronously.
        sharedPrefs.edit().apply {
            // Any new PrefKey subclass needs a branch here before its values can be written.
            when (keyType) {
                is BoolKey -> putBoolean(
                    key,
                    runCatching {
                        remoteConfig.getBoolean(key)
                    }.getOrElse { keyType.defaultValue }
                )

                is LongKey -> putLong(
                    key,
                    runCatching {
                        remoteConfig.getLong(key)
                    }.getOrElse { keyType.defaultValue }
                )

                is EnumKey -> putString(
                    key,
                    runCatching {
                        // The raw string is stored without being checked against the enum; readers
                        // such as ViewPrefs map unknown strings to the default.
                        remoteConfig.getString(key)
                    }.getOrElse { keyType.defaultValue.value }
                )
            }
        }.apply()
    }

    /**
     * Implement từng prefs con để map key RemoteConfig → prefs
     */
    abstract fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    // ================= Key types =================

    sealed class PrefKey(open val key: String)

    sealed class BoolKey(key: String, val defaultValue: Boolean) : PrefKey(key)
    sealed class LongKey(key: String, val defaultValue: Long) : PrefKey(key)
    sealed class EnumKey(
        key: String,
        val defaultValue: ConfigEnum
    ) : PrefKey(key)

    // ================= Getter =================

    fun getBooleanValue(key: BoolKey): Boolean =
        runCatching {
            // runCatching turns a missing Application, or a value stored under another type, into
            // the key default.
            sharedPrefs.getBoolean(key.key, key.defaultValue)
        }.getOrDefault(key.defaultValue)

    fun getLongValue(key: LongKey): Long =
        runCatching {
            sharedPrefs.getLong(key.key, key.defaultValue)
        }.getOrDefault(key.defaultValue)

    // ================= Utils =================

    companion object {
        // Exposes the private prefs to subclasses' custom readers; it throws if setApplication was
        // never called.
        fun getPreferences(prefs: RemoteConfigPrefs): SharedPreferences =
            prefs.sharedPrefs
    }
}
