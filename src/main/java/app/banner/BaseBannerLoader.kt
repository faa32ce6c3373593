/*
 * Loads a banner for one ad unit and logs the outcome. The loader used for each unit is picked by
 * the strategy type that AdStrategyConfig returns for the unit id. Subclasses implement loadBanner
 * by calling loadAd once or several times in sequence. Every call on an instance shares the same
 * event holder and loading flag.
 */
package app.banner

import adcore.AdStrategyConfig
import adcore.AdUnit
import adevent.AdEventHolder
import ads.admob.banner.HighFloorLoadStrategy
import ads.banner.BannerLoadResult
import ads.banner.BannerSize
import ads.banner.BannerType
import ads.max.banner.MaxBannerLoader
import android.app.Activity
import app.adutil.AdLogger
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseBannerLoader {

    /**
     * Set at the start of loadAd and cleared just before it returns. It is read through isLoading.
     */
    private val loading = AtomicBoolean()

    /**
     * Created on first use and kept for the loader's lifetime. Every loadAd call on this instance,
     * on either strategy path, builds its callback from this one holder.
     */
    val requestBuilder by lazy { AdEventHolder() }

    val isLoading: Boolean
        get() = loading.get()

    private fun log(message: String) {
        AdLogger.logBannerAd(message)
    }

    abstract suspend fun loadBanner(activity: Activity): BannerLoadResult

    open suspend fun loadAd(
        activity: Activity,
        adUnit: AdUnit,
        bannerType: BannerType = BannerType.Normal,
        bannerSize: BannerSize = BannerSize.ADAPTIVE,
        preload: Boolean = false,
    ): BannerLoadResult {
        // Has no effect when the flag is already set. The flag is true afterwards either way.
        loading.compareAndSet(false, true)
        log("Ad with id($adUnit) starting load ad ...")
        val strategyType = AdStrategyConfig.instance().strategyType(adUnit.unitId)
        // Strategy type picks the loader: 0 takes the full ad unit with type and size, 1 only the unit id
        val loadResult: BannerLoadResult =
            when (strategyType) {
                0 -> {
                    HighFloorLoadStrategy.instance.loadAd(
                        params = HighFloorLoadStrategy.HighFloorParams(
                            context = activity,
                            adUnit = adUnit,
                            type = bannerType,
                            size = bannerSize,

                            ),
                        callback = requestBuilder.buildCallback(preload = preload)
                    )
                }

                // Banner type and size are not passed on this path, so the values the caller gives
                // for them have no effect here.
                1 -> {
                    MaxBannerLoader.instance.loadAd(
                        params = MaxBannerLoader.BannerRequest(
                            context = activity,
                            adUnitId = adUnit.unitId,
                        ),
                        callback = requestBuilder.buildCallback(preload = preload)
                    )
                }

                else -> throw IllegalArgumentException("No type $strategyType declare in BannerLoadStrategy")
            }
        // Only loaded and failed results are logged. Any other result type is returned without a
        // log line.
        when (loadResult) {
            is BannerLoadResult.LoadedBanner -> {
                log("Ad with id($adUnit) has loaded with result: $loadResult")
            }

            is BannerLoadResult.FailedToLoad -> {
                log("Ad with id($adUnit) has load error with result: $loadResult")
            }

            else -> {

            }

        }
        // Reached only when a result came back. If a loader throws, or the strategy type is
        // neither 0 nor 1, this line is skipped and the flag stays set.
        loading.compareAndSet(true, false)
        return loadResult
    }
}
