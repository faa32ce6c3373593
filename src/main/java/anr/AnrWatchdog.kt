/*
 * Polls on one background thread for this app being reported as not responding, and saves a report
 * for each new main-thread stall. start schedules checkRunnable. Each run takes FacebookSdk.l() as
 * the context, fetches the ActivityManager and calls reportErrorProcesses. That method keeps
 * NOT_RESPONDING entries with this process's uid and saves an AnrReport only for a blocked main
 * thread whose stack differs from lastStack.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import app.belvera.BelveRa
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import reports.AnrReport
import reports.AnrUtils

object AnrWatchdog {

    private val executor = Executors.newSingleThreadScheduledExecutor()

    private val appUid = Process.myUid()

    private var lastStack: String = ""

    private val checkRunnable = Runnable {
        checkAppState()
    }

    private fun checkAppState() {
        if (BelveRa.isTracked(AnrWatchdog::class.java)) return
        try {
            val context = FacebookSdk.l()

            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            reportErrorProcesses(activityManager)
        } catch (e: Exception) {
            // can happen if something goes wrong while getting the system service
        } catch (t: Throwable) {
            // Only Throwables that are not Exceptions, such as Errors, reach here, because the
            // clause above silently takes every Exception.
            BelveRa.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportErrorProcesses(activityManager: ActivityManager?) {
        if (BelveRa.isTracked(AnrWatchdog::class.java)) return
        try {
            val processes = activityManager?.processesInErrorState ?: return

            for (process in processes) {
                // only consider ANR for the current application.
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    process.uid != appUid
                ) {
                    continue
                }

                val mainThread = Looper.getMainLooper().thread

                val stack = AnrUtils.stackTraceOf(mainThread)

                // Example: if the app stays frozen across three polls with the same stack, only
                // the first poll saves a report; a different blocked stack saves again.
                if (stack != lastStack && AnrUtils.isBlocked(mainThread)) {
                    lastStack = stack
                    AnrReport.Builder.create(process.shortMsg, stack).save()
                }
            }
        } catch (t: Throwable) {
            BelveRa.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (BelveRa.isTracked(AnrWatchdog::class.java)) return
        try {
            // A zero initial delay runs the first check at once; the 500 ms delay counts from the
            // end of each run, so a slow check pushes later ones back.
            executor.scheduleWithFixedDelay(
                checkRunnable,
                0L,
                500L,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            BelveRa.report(t, AnrWatchdog::class.java)
        }
    }
}
