package launch

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's part that both the start command and the tests need. */
object Host {
    private const val WAIT_SECONDS = 40L
    private const val STEP_MS = 250L
    private const val REAL_MS = 5L

    /**
     * Runs the main looper in steps of clock time, with a little real time for background threads, until the app
     * starts an activity (returned) or [WAIT_SECONDS] of clock time pass with none (null).
     */
    fun runUntilNextScreen(app: Application, waitSeconds: Long = WAIT_SECONDS): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((waitSeconds * 1000 / STEP_MS).toInt()) {
            looper.idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(REAL_MS)
            looper.idle()
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }
}
