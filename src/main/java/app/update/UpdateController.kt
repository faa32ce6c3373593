/*
 * Decides, by the fixed updateMode string, whether to start an in-app update through UpdateFlow,
 * and keeps per-process session flags. getInstance must run first, because it initializes
 * UpdatePrefs and UpdateTracker, which later calls read. checkUpdateApp stores the activity that
 * onActivityResult reuses; only the force_update and optional_update modes start a check, and any
 * other mode prompts nothing.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import listener.AppUpdateListener

class UpdateController {
    companion object {
        private var instance: UpdateController? = null

        /**
         * The context is used only on the first call, to set up UpdatePrefs and UpdateTracker;
         * later calls ignore it.
         */
        fun getInstance(context: Context): UpdateController {
            if (instance == null) {
                instance = UpdateController()
                UpdatePrefs.initialize(context)
                UpdateTracker.initialize(context)
            }
            return instance!!
        }
    }

    val updateMode: String = "off_pop_up_update"

    /** Switched off by MainActivity before its check; while false, checkUpdateApp prompts nothing. */
    var enabled: Boolean = true

    /**
     * In this class only the optional_update path reads it; once true, no optional prompt appears
     * for the rest of the process.
     */
    var dismissed = false
    private var shownThisSession = false

    /**
     * Caps optional prompts per available version, counted across launches in UpdatePrefs: with 1,
     * version 42 sees count 0 < 1, so it is shown and 1 is stored; the next launch sees 1 < 1 and
     * stays quiet until a higher version resets the count.
     */
    private var maxTimes: Int = 1

    private var activity: Activity? = null

    fun trackUpdate(activity: Activity) {
        val isForceUpdate = updateMode == "force_update"
        UpdateFlow.observeUpdate(activity, isForceUpdate)
    }

    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: () -> Unit) {
        Log.e("AppUpdateManager", "checkUpdateApp: ${updateMode} ")
        // Stored even when enabled is false, so onActivityResult can still reuse this activity.
        this.activity = activity
        if (!enabled) return

        when (updateMode) {
            "force_update" -> {
                UpdateFlow.checkForUpdate(activity = this@UpdateController.activity!!,
                    appUpdateListener = object : AppUpdateListener {
                        override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                            onShowInAppUpdate()
                            UpdateFlow.startUpdate(
                                activity = this@UpdateController.activity!!,
                                appUpdateInfo = appUpdateInfo,
                                isImmediate = true
                            )
                        }
                    })
            }

            "optional_update" -> {
                UpdateFlow.checkForUpdate(activity = this@UpdateController.activity!!,
                    appUpdateListener = object : AppUpdateListener {
                        override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                            if (dismissed) return // đừng show update nếu đã dismiss
                            if (shownThisSession) return // đừng show chung lần nào

                            val showTimes = UpdatePrefs.timesShown()
                            if (showTimes < maxTimes) {
                                if (shownThisSession) return
                                shownThisSession = true

                                onShowInAppUpdate()
                                UpdateTracker.logOptionalUpdateShown(appUpdateInfo.availableVersionCode())
                                // Re-reads the count and stores one more; SharedPreferences apply
                                // makes the new value visible to reads at once.
                                UpdatePrefs.setTimesShown(UpdatePrefs.timesShown() + 1)
                                UpdateFlow.startUpdate(
                                    activity = this@UpdateController.activity!!,
                                    appUpdateInfo = appUpdateInfo,
                                    isImmediate = false
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * 1000 is the request code UpdateFlow passes to startUpdateFlowForResult; this relies on
     * checkUpdateApp having stored an activity first.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, onShowInAppUpdate: () -> Unit) {
        if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
            Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
            // In force update mode a cancelled or failed update is requested again.
            if (updateMode == "force_update") {
                checkUpdateApp(this@UpdateController.activity!!, onShowInAppUpdate)
            }
        }
    }
}
