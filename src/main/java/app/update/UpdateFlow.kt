/*
 * Drives Google Play in-app updates through one shared AppUpdateManager, which checkForUpdate
 * creates and later calls reuse. checkForUpdate reports an available update to its listener after
 * resetting the stored show count for a newer version; startUpdate then runs either an immediate
 * flow or a flexible one. The flexible flow registers an install listener that shows a
 * DownloadingDialog while downloading and, on DOWNLOADED, unregisters it and calls completeUpdate.
 * observeUpdate rechecks the current state, finishing a downloaded update or restarting a running
 * forced one.
 */
package app.update

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import listener.AppUpdateListener

object UpdateFlow {
    private var appUpdateManager: AppUpdateManager? = null
    private var installListener: InstallStateUpdatedListener? = null
    private var progressDialog: DownloadingDialog? = null

    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i("AppUpdate", "start checking update in app ")
        // Each check replaces the shared manager; before any check it is null, and observeUpdate,
        // startUpdate and completeUpdate do nothing through their safe calls.
        appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Log.i("AppUpdate", "addOnSuccessListener: ${appUpdateInfo.updateAvailability()}")

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val version = appUpdateInfo.availableVersionCode()
                // Only a version higher than the stored one resets the count: stored 41 and
                // available 42 stores 42 with count 0, while 42 offered again keeps the count, so
                // the controller's limit applies per version.
                if (version > UpdatePrefs.newUpdateVersion()) {
                    UpdatePrefs.setNewUpdateVersion(version)
                    UpdatePrefs.setTimesShown(0) // reset count theo version update
                }
                // The listener hears nothing unless an update is available; failed lookups or
                // other states give no callback.
                appUpdateListener.onUpdateAvailable(appUpdateInfo)
            }
        }
    }

    fun observeUpdate(activity: Activity, isForceUpdate: Boolean) {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                Log.i("AppUpdate", "checkForAppUpdate: InstallStatus.DOWNLOADED")
                completeUpdate()
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Log.i("AppUpdate", "checkForAppUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                // If an in-app update is already running, resume the update.
                if (isForceUpdate) {
                    startUpdate(
                        activity = activity,
                        appUpdateInfo = appUpdateInfo,
                        isImmediate = isForceUpdate
                    )
                }
            }
        }
    }

    /**
     * @param isImmediate true starts an immediate update, false a flexible one.
     */
    fun startUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, isImmediate: Boolean) {
        Log.i("AppUpdate", "startAppUpdate: ")

        if (isImmediate) {
            startImmediateUpdate(activity, appUpdateInfo)
        } else {
            startFlexibleUpdate(activity, appUpdateInfo)
        }
    }

    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            // Registered before the flow starts, so that DOWNLOADING and DOWNLOADED states reach
            // handleInstallState; the field keeps it for unregisterListener.
            installListener = InstallStateUpdatedListener { installState ->
                handleInstallState(activity, installState)
            }
            appUpdateManager?.registerListener(installListener!!)
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startFlexibleUpdate: ", e)
            // A failed launch removes the listener, so no stale handler stays on the manager.
            unregisterListener()
        }
    }

    /**
     * No install listener is registered here; the Play UI handles the immediate update, and its
     * result returns through the activity with request code 1000.
     */
    private fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startImmediateUpdate: ", e)
        }
    }

    private fun handleInstallState(activity: Activity, installState: InstallState) {
        Log.i("AppUpdate", "startFlexibleUpdate:  ${installState.installStatus()}")
        try {
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                // Created once per download; repeated DOWNLOADING states reuse the same dialog.
                if (progressDialog == null) {
                    progressDialog = DownloadingDialog(activity)
                    progressDialog?.show()
                }
            } else {
                // Any other status, such as DOWNLOADED, FAILED or CANCELED, closes and clears the
                // dialog, so the next download creates a fresh one.
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", e)
        }
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                progressDialog?.dismiss()
                progressDialog = null
            } catch (e: java.lang.Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", e)
            }

            // Installs the downloaded update once the dialog is gone.
            completeUpdate()
        }
    }

    private fun completeUpdate() {
        Log.i("AppUpdate", "completeUpdateAndUnregister ")
        unregisterListener()
        appUpdateManager?.completeUpdate()
    }


    /**
     * Does nothing if no flexible flow has registered a listener yet.
     */
    private fun unregisterListener() {
        val listener = installListener
        if (listener != null) {
            appUpdateManager?.unregisterListener(listener)
        }
    }
}
