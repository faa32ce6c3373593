package notification

import android.content.Context
import ti.CleanNotifyModel

interface CleanNotifier {
    fun show(model: CleanNotifyModel)
    fun cancel2(id: Int)

    companion object Factory {

        // Every caller gets the cache-clean implementation; no other notifier is chosen here.
        fun create(context: Context): CleanNotifier {
            return CacheCleanNotifier(context)
        }
    }
}
