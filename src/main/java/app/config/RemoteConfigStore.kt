/*
 * Wraps a Preferences DataStore file named remoteConfig as a blocking key-value store for
 * booleans, ints and strings. Each getter reads the current snapshot and returns the given default
 * when the key is absent. Each setter writes one key in an edit transaction, and every call blocks
 * the calling thread until DataStore finishes.
 */
package app.config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class RemoteConfigStore(app: Context) {

    companion object

    private val Context.datastore: DataStore<Preferences> by preferencesDataStore("remoteConfig")

    private val dataStore = createDataStore(app)

    private fun createDataStore(context: Context) = context.datastore

    /**
     * Returns true when the key has never been stored, unless the caller passes another default.
     */
    fun getBoolean(key: String, defaultValue: Boolean = true) = runBlocking {
        // first takes a single snapshot of the data flow, so later changes are not observed by
        // this call.
        dataStore.data.first().get(booleanPreferencesKey(key)) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int) = runBlocking {
        dataStore.data.first().get(intPreferencesKey(key)) ?: defaultValue
    }

    fun getString(key: String, defaultValue: String) = runBlocking {
        dataStore.data.first().get(stringPreferencesKey(key)) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) = runBlocking {
        dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    fun putInt(key: String, value: Int) = runBlocking {
        dataStore.edit {
            it[intPreferencesKey(key)] = value
        }
    }

    fun putString(key: String, value: String) = runBlocking {
        dataStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }
}
