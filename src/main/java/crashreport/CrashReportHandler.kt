/*
 * Installs a process-wide uncaught exception handler that saves reportable crashes as report
 * files, and uploads saved reports. enable, which is synchronized, may upload first, then puts the
 * new handler in front of whatever default handler existed, at most once per process. At crash
 * time the handler records and saves a report for reportable exceptions, then passes the exception
 * on to the previous handler.
 */
package crashreport

import android.util.Log
import com.facebook.a0_2
import com.facebook.internal.l0_2
import com.facebook.j0_2
import java.io.File
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import reports.AnrReport
import reports.AnrUtils
import reports.CrashLogger

/**
 * Uncaught exception handler that stores reportable crashes and then
 * hands the exception on to the previously installed default handler.
 */
class CrashReportHandler
private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (AnrUtils.isReportable(e)) {
            CrashLogger.record(e)
            val report = AnrReport.create(e, AnrReport.CrashType.CrashReport)
            report.save()
        }
        // Runs for every exception, reportable or not, so the earlier handler still sees each
        // crash; with no earlier handler nothing further happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG: String? = CrashReportHandler::class.java.canonicalName

        private var instance: CrashReportHandler? = null

        private fun uploadCrashReports() {
            if (l0_2.a0()) {
                return
            }
            val reports = AnrUtils.listReportFiles()
            val cachedReports =
                reports.map { file: File -> AnrReport.load(file) }.filter { it.isValid() }
                    .sortedWith { f1, f2 -> f1.compareTo(f2) }
            val reportsToSend = JSONArray()
            // At most five reports go into one request: with eight valid reports, min(8, 5) gives
            // indices 0 to 4 of the sorted list.
            for (i in 0..<min(cachedReports.size, 5)) {
                reportsToSend.put(cachedReports[i])
            }
            AnrUtils.sendReports(
                "crash_reports", reportsToSend
            ) { response: j0_2 ->
                try {
                    if (response.b() == null) {
                        val success = response.d()
                        if (success != null && success.getBoolean("success")) {
                            for (report in cachedReports) {
                                report.delete()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Do nothing
                }
            }
        }

        @Synchronized
        fun enable() {
            // The upload runs on every call, before the guard below, so repeated calls can upload
            // again even when the handler is already installed.
            if (a0_2.p()) {
                uploadCrashReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
