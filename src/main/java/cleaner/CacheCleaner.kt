package cleaner

import android.content.Context
import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheConfig

/** Deletes the junk the scanner finds under the same config; clean returns the bytes freed. */
class CacheCleaner(context: Context, config: CleanCacheConfig) {
    private val scanner = OnboardingSingleViewModel(context, config)

    fun clean(onStart: () -> Unit, onProgress: (Float, String) -> Unit): Long? =
        scanner.scan(true, onStart, onProgress)

    fun cancel() = scanner.cancel()
}
