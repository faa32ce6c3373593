/*
 * A callback with one method, which receives the Play AppUpdateInfo describing the available
 * update.
 */
package listener

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Told by UpdateFlow.checkForUpdate when Play reports a newer version. */
interface AppUpdateListener {
    fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo)
}
