/*
 * Uploads saved ANR reports, then starts the watchdog that records new ones. start gets past its
 * atomic flag only once, calls sendReports when FacebookSdk.p() is true, then starts AnrWatchdog.
 * sendReports loads and filters report files, sorts them, uploads at most five as a JSON array,
 * and the callback deletes reports on success. Every method returns early when BelveRa.isTracked
 * is true for this class, and hands any Throwable to BelveRa.report.
 */
package anr

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.l0_2
import app.belvera.BelveRa
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import reports.AnrReport
import reports.AnrUtils

object AnrReportSender {

    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (BelveRa.isTracked(AnrReportSender::class.java)) return
        try {
            // getAndSet returns the old value, so every later call returns here, even if the first
            // call failed further down; the flag is never reset.
            if (started.getAndSet(true)) {
                return
            }

            if (FacebookSdk.p()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            BelveRa.report(t, AnrReportSender::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (BelveRa.isTracked(AnrReportSender::class.java)) return
        try {
            if (l0_2.a0()) {
                return
            }

            val reports = AnrUtils.listReportFiles().map { AnrReport.Builder.load(it) }

            val validReports = reports.filter { it.isValid() }

            val sortedReports = validReports.sortedWith(Comparator { a, b -> compareReports(a, b) })

            // send the top 5 reports only
            val reportArray = JSONArray()
            // With 3 valid reports the limit is 3; with 12 it is 5, so only indices 0 to 4 are put
            // in the array.
            val limit = minOf(sortedReports.size, 5)

            for (i in 0 until limit) {
                reportArray.put(sortedReports[i])
            }

            AnrUtils.uploadReports("anr_reports", reportArray) { response ->
                handleResponse(sortedReports, response)
            }
        } catch (t: Throwable) {
            BelveRa.report(t, AnrReportSender::class.java)
        }
    }

    private fun compareReports(report1: AnrReport, report2: AnrReport): Int {
        if (BelveRa.isTracked(AnrReportSender::class.java)) return 0
        return try {
            report1.compareTo(report2)
        } catch (t: Throwable) {
            BelveRa.report(t, AnrReportSender::class.java)
            0
        }
    }

    private fun handleResponse(reports: List<AnrReport>, response: GraphResponse) {
        if (BelveRa.isTracked(AnrReportSender::class.java)) return
        try {
            try {
                if (response.b() == null) {
                    val jsonObject = response.d()
                    // Deletion needs b() to be null and success to be true in d(). A missing
                    // success key throws JSONException, which is swallowed, so the reports stay
                    // for a later run.
                    if (jsonObject != null && jsonObject.getBoolean("success")) {
                        for (report in reports) {
                            report.delete()
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (t: Throwable) {
            BelveRa.report(t, AnrReportSender::class.java)
        }
    }
}
