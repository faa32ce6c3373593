/*
 * Tracks objects whose code threw an error. After enable, each reported error is passed to
 * analysis and recording when a0_2.p() holds, then handed to a main-thread rethrow.
 */
package app.belvera

import android.os.Handler
import android.os.Looper
import com.facebook.a0_2
import instrument.ErrorAnalyzer
import instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {
    /**
     * Weak keys let a tracked object drop out once nothing else references it, and adding the same
     * object twice keeps one entry.
     */
    private val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    private var enabled = false

    @JvmStatic
    fun isEnabled() = false

    @JvmStatic
    fun report(e: Throwable?, obj: Any) {
        // Until enable runs, reports are ignored and nothing is tracked.
        if (!enabled) return

        trackedObjects.add(obj)

        if (a0_2.p()) {
            ErrorAnalyzer.analyze(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).record()
        }

        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun isTracked(obj: Any) = trackedObjects.contains(obj)

    // Throws the error again on the main thread so it is not silently swallowed
    @JvmStatic
    fun rethrowOnMainThread(e: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(e)
            }
        }
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
