package analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.m0_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    private val logger: m0_2 = m0_2(context)

    /**
     * A null name yields false, so null events are never forwarded.
     */
    private fun isGpsEvent(eventName: String?): Boolean {
        return eventName?.contains("gps") ?: false
    }

    fun logEvent(eventName: String?, bundle: Bundle?) {
        // The process-wide sample flag is checked first, so unsampled processes skip the name
        // check entirely.
        if (!sampled) return
        if (isGpsEvent(eventName)) {
            logger.g(eventName, bundle)
        }
    }

    companion object {
        // Decided once per process: only a tiny random share of processes logs these events
        private val sampled: Boolean = (Random.nextDouble() <= 0.0001)
    }
}
