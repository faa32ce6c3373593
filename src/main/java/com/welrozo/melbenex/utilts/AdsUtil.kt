/*
 * Keeps the string keys for ad settings, preference-backed switches that turn ad placements on or
 * off, and one native ad request for the recovery result screen. Each var reads or writes
 * SharePreferencesManager under its key on every access, and nothing is cached in this object, so
 * a value set anywhere is seen by the next read. Most boolean switches default to true, so those
 * placements stay enabled until a setter stores false. The native request publishes its ad and its
 * failure state through two LiveData fields that screens observe.
 */
package com.welrozo.melbenex.utilts

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.billing.AppPurchase
import com.welrozo.melbenex.R

object AdsUtil {

    /**
     * These strings also serve as SharePreferencesManager keys for the properties below, so
     * renaming one orphans any value already stored under the old string.
     */
    const val REMOTE_INTER_SPLASH = "interstitial_splash"
    const val REMOTE_INTER_TUTORIAL = "Inter_tutorial"
    const val REMOTE_SPLASH_AD_TYPE = "splash_ad_loading"
    const val REMOTE_NATIVE_HOME = "native_home"
    const val REMOTE_BANNER_ALL = "banner_all"
    const val REMOTE_REWARD = "reward_function"
    const val REMOTE_RESUME = "appopen_resume"
    const val REMOTE_SHOW_NATIVE_SELECT = "Native_select"
    const val REMOTE_SHOW_NATIVE_RECOVER = "Native_recover"
    const val REMOTE_SHOW_NATIVE_DISCARD = "Native_discard"
    const val REMOTE_SHOW_INTERSTITIAL_SCAN = "Interstitial_scan"
    const val REMOTE_SHOW_INTERSTITIAL_SELECT_FILE = "Interstitial_select_file"
    const val REMOTE_SHOW_INTER_RECOVER = "Inter_recover"
    const val REMOTE_NATIVE_LIST_FILE_SUCCESS = "native_list_file_success"
    const val REMOTE_NATIVE_LANGUAGE = "native_language"
    const val REMOTE_NATIVE_SCAN = "native_scan"
    const val NATIVE_RESULT_RECOVERY = "Native_result"

    //Value
    const val VALUE_SPLASH_AD_TYPE_OLD = "old"
    /**
     * These are loading-strategy values, and nativeScanType, interSplash3Type and
     * nativeLanguageMedium fall back to VALUE_LOAD_AD_SAME_TIME when nothing has been stored.
     */
    const val VALUE_LOAD_AD_ALTERNATE = "alternate"
    const val VALUE_LOAD_AD_SAME_TIME = "sametime"

    //Key
    const val INTER_SPLASH_HIGH_FLOOR = "inter_splash_high_floor"
    const val NATIVE_LANGUAGE_HIGH_FLOOR = "native_ads_loading"
    const val NATIVE_SCAN_LOADING = "native_scan_loading"
    const val INTER_SPLASH_3 = "inter_splash_3"
    const val NATIVE_LANGUAGE_MEDIUM = "native_language_medium"
    const val PRELOAD_INTER_3_FLE = "preload_inter_3_file"
    const val NATIVE_ONBOARDING = "native_onboarding"
    const val TAG = "AdsUtil"

    /**
     * Read straight from preferences each time, defaulting to true. Setting it persists
     * immediately through setValueBool.
     */
    var isShowSplash: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_INTER_SPLASH, true)
        set(isShowSplash) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_INTER_SPLASH, isShowSplash)
        }

    var isShowNativeHome: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_NATIVE_HOME, true)
        set(isShowNativeHome) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_NATIVE_HOME, isShowNativeHome)
        }

    var isShowAdsResume: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(REMOTE_RESUME, true)
        set(isShowAdsResume) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_RESUME, isShowAdsResume)
        }

    var isShowNativeLanguage: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(REMOTE_NATIVE_LANGUAGE, true)
        set(isShow) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_NATIVE_LANGUAGE, isShow)
        }

    var isShowNativeScan: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_NATIVE_SCAN, true)
        set(isShow) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_NATIVE_SCAN, isShow)
        }

    /**
     * AdsBannerUtils checks RemoteUtil.isShowAdsBannerMediaFile, not this switch, before loading
     * its banner.
     */
    var isShowBannerAll: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_BANNER_ALL, true)
        set(isShowBannerAll) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_BANNER_ALL, isShowBannerAll)
        }

    var isShowAdsReward: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_REWARD, true)
        set(isShowAdsReward) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_REWARD, isShowAdsReward)
        }

    var isShowNativeListFileRestoreSuccess: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_NATIVE_LIST_FILE_SUCCESS, true)
        set(isShowNativeListFileRestoreSuccess) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_NATIVE_LIST_FILE_SUCCESS, isShowNativeListFileRestoreSuccess)
        }

    var isShowInterTutorial: Boolean
        get() = false
        set(isShowInterTutorial) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_INTER_TUTORIAL, isShowInterTutorial)
        }

    var isShowNativeSelect: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_SHOW_NATIVE_SELECT, true)
        set(isShowNativeSelect) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_NATIVE_SELECT, isShowNativeSelect)
        }

    var isShowNativeRecover: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_SHOW_NATIVE_RECOVER, true)
        set(isShowNativeRecover) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_NATIVE_RECOVER, isShowNativeRecover)
        }

    var isShowInterRecover: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_SHOW_INTER_RECOVER, true)
        set(isShowInterRecover) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_INTER_RECOVER, isShowInterRecover)
        }

    /**
     * When false, PreloadInterAdsUtil.loadInterSelectFile returns without loading.
     * showInterSelectFile does not read this switch itself.
     */
    var isShowInterstitialSelectFile: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_SHOW_INTERSTITIAL_SELECT_FILE, true)
        set(isShowInterstitialSelectFile) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_INTERSTITIAL_SELECT_FILE, isShowInterstitialSelectFile)
        }

    var isShowInterstitialScan: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(REMOTE_SHOW_INTERSTITIAL_SCAN, true)
        set(isShowInterstitialScan) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_INTERSTITIAL_SCAN, isShowInterstitialScan)
        }

    var isShowNativeDiscard: Boolean
        get() = false
        set(isShowNativeDiscard) {
            SharePreferencesManager.getInstance()
                .setValueBool(REMOTE_SHOW_NATIVE_DISCARD, isShowNativeDiscard)
        }

    var splashAdType: String
        get() = VALUE_LOAD_AD_ALTERNATE
        set(type) {
            SharePreferencesManager.getInstance().setValue(REMOTE_SPLASH_AD_TYPE, type)
        }

    var typeOfInterHighFloor: String
        get() = VALUE_LOAD_AD_SAME_TIME
        set(type) {
            SharePreferencesManager.getInstance().setValue(INTER_SPLASH_HIGH_FLOOR, type)
        }

    /**
     * Falls back to VALUE_LOAD_AD_SAME_TIME when getValue yields null, which means the key was
     * never written.
     */
    var nativeScanType: String
        get() = SharePreferencesManager.getInstance()
            .getValue(NATIVE_SCAN_LOADING) ?: VALUE_LOAD_AD_SAME_TIME
        set(type) {
            SharePreferencesManager.getInstance().setValue(NATIVE_SCAN_LOADING, type)
        }

    var interSplash3Type: String
        get() = SharePreferencesManager.getInstance()
            .getValue(INTER_SPLASH_3) ?: VALUE_LOAD_AD_SAME_TIME
        set(type) {
            SharePreferencesManager.getInstance().setValue(INTER_SPLASH_3, type)
        }

    var nativeLanguageMedium: String
        get() = SharePreferencesManager.getInstance()
            .getValue(NATIVE_LANGUAGE_MEDIUM) ?: VALUE_LOAD_AD_SAME_TIME
        set(type) {
            SharePreferencesManager.getInstance().setValue(NATIVE_LANGUAGE_MEDIUM, type)
        }

    /**
     * Uses the getValue overload with a default, so an unset key reads as "new".
     */
    var preloadInter3File: String
        get() = SharePreferencesManager.getInstance().getValue(PRELOAD_INTER_3_FLE,"new")
        set(type) {
            SharePreferencesManager.getInstance().setValue(PRELOAD_INTER_3_FLE, type)
        }

    /**
     * Holds the loaded native ad for the result recovery screen. While it is non-null,
     * requestNativeResultRecovery skips further loads, until the value is set back to null.
     */
    val nativeResultRecoveryLiveData = MutableLiveData<ApNativeAd?>()
    /**
     * A value of true means no ad is coming, whether the load was skipped or failed. A value of
     * false means a load is in progress.
     */
    val nativeResultRecoveryLoadFail = MutableLiveData<Boolean>()


    var isShowNativeOnBoarding: Boolean
        get() = SharePreferencesManager.getInstance().getValueBool(NATIVE_ONBOARDING, true)
        set(value) {
            SharePreferencesManager.getInstance().setValueBool(NATIVE_ONBOARDING, value)
        }

    /**
     * Checked by requestNativeResultRecovery together with purchase, network, consent and the
     * current LiveData value.
     */
    var isShowNativeResultRecovery: Boolean
        get() = SharePreferencesManager.getInstance()
            .getValueBool(NATIVE_RESULT_RECOVERY, true)
        set(value) {
            SharePreferencesManager.getInstance()
                .setValueBool(NATIVE_RESULT_RECOVERY, value)
        }

    fun requestNativeResultRecovery(context: Context) {
        // If any gate fails, true is posted to the fail LiveData, including when an ad is already
        // held. Observers should therefore look at nativeResultRecoveryLiveData before treating
        // true as a failure.
        if (AppPurchase.getInstance()
                .isPurchased(context) || !Utils.isNetworkConnected(context) || !isShowNativeResultRecovery || nativeResultRecoveryLiveData.value != null || !AperoAd.getInstance()
                .getConsentResult(context)
        ) {
            nativeResultRecoveryLoadFail.postValue(true)
            return
        }
        Log.d(TAG, "requestAdsNativeRecovery: ")
        // Posting false first clears a true left by an earlier skip or failure, so the screen can
        // wait for the result.
        nativeResultRecoveryLoadFail.postValue(false)
        // The layout resource goes with the request, and the outcome arrives only through the
        // callback below.
        AperoAd.getInstance().loadNativeAdResultCallback(
            context as Activity,
            "YOUR_NATIVE_RESULT_AD_UNIT_ID",
            R.layout.layout_native_result_recovery,
            object : AperoAdCallback() {

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    Log.d(TAG, "onNativeAdLoaded: ")
                    // postValue hands the ad to observers on the main thread. If several posts
                    // land before that dispatch runs, only the last is delivered.
                    nativeResultRecoveryLiveData.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e(TAG, "onAdFailedToLoad: ")
                    // Failure leaves nativeResultRecoveryLiveData untouched, so a null value still
                    // allows a retry on the next call.
                    nativeResultRecoveryLoadFail.postValue(true)
                }
            })
    }
}
