/*
 * Gates and starts ad preloads on an AdManager for one screen config, and adds two coroutine
 * helpers. Each preload function first asks shouldSkipPreload, then turns the config's adUnitId
 * into an AdStrategy and passes it to preload under the config's key. restoreBackupAd takes a
 * ready ad stored under the backup key, if there is one. resumeOnce and whenResumed make a
 * continuation or a block fire at most once.
 */
package ads.appopen

import android.app.Activity
import android.content.Context
import android.util.Log
import ad.load.LoadResult
import ad.preload.AdManager
import ad.show.AdStrategy
import ad.show.ShowSingleParams
import ad.show.ShowTripleParams
import ads.adapter.PreloadAdapter
import ads.mapper.AdUnitMapper
import app.flow.AdConfig
import app.flow.NativeScreenConfig
import app.flow.OnboardingAd
import firstopen.core.FirstOpenSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import language.LanguagePrefs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Returns true to skip. A native-screen or onboarding config whose LanguagePrefs switch is off is
 * skipped without logging. Any other config passes only if canPreloadAd and canShowAd are both
 * true; for example, true and false logs and skips.
 */
private fun shouldSkipPreload(param: AdConfig): Boolean {
    if (param is NativeScreenConfig && !LanguagePrefs.isNativeAdAllowed()) {
        return true
    }
    if (param is OnboardingAd && !LanguagePrefs.isOnboardingAdAllowed()) {
        return true
    }
    if (param.canPreloadAd() && param.canShowAd()) return false
    Log.d(
        "NativeAdPreload",
        "KEY[" + param.getKey() + "] preload canceled. native is null or canPreloadAd: " + param.canPreloadAd() + "  ,  canShowAd: " + param.canShowAd()
    )
    return true
}

fun AdManager.preloadSingleAdUnit(activity: Activity, param: AdConfig) {
    if (shouldSkipPreload(param)) return

    val adUnitId = param.adUnitId
    // Only a TripleAdUnitId leads to a preload here, using its first unit; any other identifier is
    // ignored.
    if (adUnitId is AdUnitIdentifier.TripleAdUnitId) {
        this.preload(
            param.getKey(),
            activity,
            ShowSingleParams(adUnitId.firstAdUnit, param.config.showParams())
        )
    }
}

fun AdManager.preloadSingleAd(activity: Activity, param: AdConfig) {
    if (shouldSkipPreload(param)) return
    // When the mapper returns null, nothing is preloaded.
    AdUnitMapper.toAdUnit(param.adUnitId)?.let {
        this.preload(
            param.getKey(),
            activity,
            ShowSingleParams(it, param.config.showParams())
        )
    }
}

fun AdManager.preloadTripleAdUnit(activity: Activity, param: AdConfig) {
    if (shouldSkipPreload(param)) return
    val adUnitId = param.adUnitId
    // A triple identifier preloads its second and third units together; any other identifier falls
    // back to a PreloadAdapter wrapping the whole config.
    val adStrategy: AdStrategy = if (adUnitId is AdUnitIdentifier.TripleAdUnitId) {
        ShowTripleParams(
            adUnitId.secondAdUnit,
            adUnitId.thirdAdUnit,
            param.config.showParams()
        )
    } else PreloadAdapter(param)
    this.preload(param.getKey(), activity, adStrategy)
}

fun AdManager.preloadWithAdapter(activity: Activity, param: AdConfig) {
    if (shouldSkipPreload(param)) return
    val adapter = PreloadAdapter(param)
    this.preload(param.getKey(), activity, adapter)
}

fun AdManager.preloadBackupAds(context: Context) {
    FirstOpenSdk.isTaichinhTracker()
}

fun AdManager.restoreBackupAd(context: Context): LoadResult.NativeAd2? {
    val backupAd = if (listFor("PRELOAD_KEY_BACKUP").isNotEmpty()) {
        this.takeLoaded("PRELOAD_KEY_BACKUP")
    } else {
        null
    }
    // Runs whether or not a backup ad was taken.
    preloadBackupAds(context)
    return backupAd
}

inline fun <T> Continuation<T>.resumeOnce(value: T): Result<Unit> {
    return runCatching {
        // Resumes only while the coroutine is active; runCatching turns the IllegalStateException
        // from a second resume into a failed Result instead of a throw.
        if (this.context.isActive) {
            resume(value)
        }
    }
}

suspend fun LifecycleOwner.whenResumed(block: () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        block()
    } else {
        val called = AtomicBoolean(false)
        // repeatOnLifecycle re-runs its body on every resume and keeps the caller suspended until
        // the lifecycle is destroyed; the flag limits block to the first pass.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (called.compareAndSet(false, true)) {
                block()
            }
        }
    }
}
