/*
 * A single, eagerly built instance is reached through getInstance; showRateDialog opens the store
 * page through ActionHelper and then calls onDone straight away, within the same call.
 */
package utils

import android.app.Activity

/** The rate prompt used when the Play review cannot be requested: the app's store page, then [onDone]. */
class InAppRateFlow private constructor() {

    fun showRateDialog(activity: Activity, onDone: () -> Unit) {
        ActionHelper.instance().rateApp(activity)
        onDone()
    }

    companion object {
        private val INSTANCE = InAppRateFlow()

        @JvmStatic
        fun getInstance(): InAppRateFlow = INSTANCE
    }
}
