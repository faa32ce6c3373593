/*
 * Contract for showing and cancelling clean notifications, whose factory always returns a new
 * CacheCleanNotifier for the given context.
 */
package notification

import android.content.Context
import app.clean.CleanNotifyModel

interface CleanNotifier {
    fun show(model: CleanNotifyModel)
    fun cancel(id: Int)

    companion object Factory {

        fun getInstance(context: Context): CleanNotifier {
            return CacheCleanNotifier(context)
        }
    }
}
