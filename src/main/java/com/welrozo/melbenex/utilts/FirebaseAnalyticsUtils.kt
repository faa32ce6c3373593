/*
 * Sends fixed-name Firebase Analytics events for app actions: home-screen taps on each media kind,
 * scan starts and scan successes, recovery starts and recovery successes, and clicks on several ad
 * placements. init must run first, because it stores a FirebaseAnalytics instance in the shared
 * firebaseAnalytics field. Every event method reads that field and does nothing while it is null,
 * so calls made before init are dropped, not queued. Each event method pairs one name constant
 * with logEvent, and all but the game-icon one attach a Bundle whose only entry is the VALUE key
 * set to null.
 */
package com.welrozo.melbenex.utilts

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A Kotlin object, so one instance is shared across the process and the field set by init is seen
 * by every caller.
 */
object FirebaseAnalyticsUtils {

    /**
     * Null until init runs. It is a public var, so any caller can also replace it or clear it, and
     * clearing it stops every event method below from logging.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Calling it again only swaps in the instance getInstance returns for the new context; nothing
     * else is reset.
     */
    fun init(context: Context?) {
        // The !! makes a null context throw NullPointerException before the assignment, so the
        // field keeps its old value instead of becoming null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
    }

    /**
     * Evaluates to "FirebaseAnalyticsUtils", the object's simple class name.
     */
    val TAG = FirebaseAnalyticsUtils::class.java.simpleName
    /**
     * The parameter key put in each event's Bundle; the methods below always store null under it
     * rather than any data.
     */
    val VALUE = "value"

    /**
     * Names come in groups of four, one each for photos, videos, audio and files, for five stages:
     * home taps, scan starts, scan successes, recovery starts and recovery successes.
     */
    val EVENT_HOME_CLICK_PHOTO = "home_click_photos"
    val EVENT_HOME_CLICK_VIDEO = "home_click_videos"
    val EVENT_HOME_CLICK_AUDIO = "home_click_audio"
    val EVENT_HOME_CLICK_FILE = "home_click_files"

    /**
     * Scan-start names; the success group below adds a "_success" suffix to each, so
     * "scanning_photos" pairs with "scanning_photos_success".
     */
    val EVENT_SCAN_PHOTO = "scanning_photos"
    val EVENT_SCAN_VIDEO = "scanning_videos"
    val EVENT_SCAN_AUDIO = "scanning_audio"
    val EVENT_SCAN_FILE = "scanning_files"

    val EVENT_SCAN_SUCCESS_PHOTO = "scanning_photos_success"
    val EVENT_SCAN_SUCCESS_VIDEO = "scanning_videos_success"
    val EVENT_SCAN_SUCCESS_AUDIO = "scanning_audio_success"
    val EVENT_SCAN_SUCCESS_FILE = "scanning_files_success"

    /**
     * Same pattern for recovery: "recovery_audio" pairs with "recovery_audio_success".
     */
    val EVENT_RECOVERY_PHOTO = "recovery_photos"
    val EVENT_RECOVERY_VIDEO = "recovery_videos"
    val EVENT_RECOVERY_AUDIO = "recovery_audio"
    val EVENT_RECOVERY_FILE = "recovery_files"

    val EVENT_RECOVERY_SUCCESS_PHOTO = "recovery_photos_success"
    val EVENT_RECOVERY_SUCCESS_VIDEO = "recovery_videos_success"
    val EVENT_RECOVERY_SUCCESS_AUDIO = "recovery_audio_success"
    val EVENT_RECOVERY_SUCCESS_FILE = "recovery_files_success"

    /**
     * Steps shared by every eventX method down to eventSelectFileClickInter: return early if init
     * has not run, build a fresh Bundle, put null under VALUE, then log the matching constant;
     * each call allocates its own Bundle, so no parameters are shared between events.
     */
    fun eventHomeClickPhoto() {
        // Without this guard the !! below would throw NullPointerException whenever init has not
        // run.
        if (firebaseAnalytics == null) return
        val params = Bundle()
        // putString accepts a null value, so the Bundle holds the key with no string attached.
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_HOME_CLICK_PHOTO, params)
    }

    fun eventHomeClickVideo() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_HOME_CLICK_VIDEO, params)
    }

    fun eventHomeClickAudio() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_HOME_CLICK_AUDIO, params)
    }

    fun eventHomeClickFile() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_HOME_CLICK_FILE, params)
    }

    /**
     * Logs only the start name; nothing here records whether the matching success event is ever
     * sent.
     */
    fun eventScanPhoto() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_PHOTO, params)
    }

    fun eventScanVideo() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_VIDEO, params)
    }

    fun eventScanAudio() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_AUDIO, params)
    }

    fun eventScanFile() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_FILE, params)
    }

    fun eventScanSuccessPhoto() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_SUCCESS_PHOTO, params)
    }

    fun eventScanSuccessVideo() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_SUCCESS_VIDEO, params)
    }

    fun eventScanSuccessAudio() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_SUCCESS_AUDIO, params)
    }

    fun eventScanSuccessFile() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_SUCCESS_FILE, params)
    }

    /**
     * Logs only the start of a recovery; the success event is a separate call.
     */
    fun eventRecoveryPhoto() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_PHOTO, params)
    }

    fun eventRecoveryVideo() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_VIDEO, params)
    }

    fun eventRecoveryAudio() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_AUDIO, params)
    }

    fun eventRecoveryFile() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_FILE, params)
    }

    fun eventRecoverySuccessPhoto() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_SUCCESS_PHOTO, params)
    }

    fun eventRecoverySuccessVideo() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_SUCCESS_VIDEO, params)
    }

    fun eventRecoverySuccessAudio() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_SUCCESS_AUDIO, params)
    }

    fun eventRecoverySuccessFile() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVERY_SUCCESS_FILE, params)
    }


    // analytics ads

    val EVENT_HOME_CLICK_NATIVE = "native_home_click"
    /**
     * Ad click names; a few begin with a capital letter and are logged exactly as written.
     */
    val EVENT_SPLASH_CLICK_INTER = "inter_splash_click"
    val EVENT_APP_OPEN_RESUME_ADS = "appopen_resume_click"
    val EVENT_SCAN_CLICK_NATIVE = "native_scan_click"
    val EVENT_CHOOSE_LANGUAGE_CLICK_NATIVE = "native_language_click"
    val EVENT_TUTORIAL_CLICK_INTER = "Inter_tutorial_click"
    val EVENT_SELECT_IMAGE_CLICK_NATIVE = "Native_select_click"
    val EVENT_RECOVER_CLICK_NATIVE = "Native_recover_click"
    val EVENT_RECOVER_CLICK_INTER = "Inter_recover_click"
    /**
     * The two literals are joined into "Interstitial_select_file_click" before use, so callers see
     * one ordinary name.
     */
    val EVENT_SELECT_FILE_CLICK_INTER = "Interstitial_select" + "_file_click"

    /**
     * Same guard, Bundle and log steps as the media events, using the ad names above.
     */
    fun eventHomeClickNative() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_HOME_CLICK_NATIVE, params)
    }

    fun eventSplashClickInter() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SPLASH_CLICK_INTER, params)
    }

    fun eventAppOpenResumeAds() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_APP_OPEN_RESUME_ADS, params)
    }


    fun eventScanClickNative() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SCAN_CLICK_NATIVE, params)
    }

    fun eventChooseLanguageClickNative() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_CHOOSE_LANGUAGE_CLICK_NATIVE, params)
    }


    fun eventTutorialClickInter() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_TUTORIAL_CLICK_INTER, params)
    }

    fun eventSelectImageClickNative() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SELECT_IMAGE_CLICK_NATIVE, params)
    }

    fun eventRecoverClickNative() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVER_CLICK_NATIVE, params)
    }

    fun eventRecoverClickInter() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_RECOVER_CLICK_INTER, params)
    }

    fun eventSelectFileClickInter() {
        if (firebaseAnalytics == null) return
        val params = Bundle()
        params.putString(VALUE, null)
        firebaseAnalytics!!.logEvent(EVENT_SELECT_FILE_CLICK_INTER, params)
    }


    /**
     * Private const, so unlike the other names it can be reached only through eventClickGameIcon,
     * and the compiler inlines it.
     */
    private const val EVENT_CLICK_GAME = "home_scr_click_game"

    /**
     * Differs from the other event methods: the safe call replaces the explicit null check, and
     * null is passed instead of a Bundle, so this event carries no VALUE key at all.
     */
    fun eventClickGameIcon() {
        firebaseAnalytics?.logEvent(EVENT_CLICK_GAME, null)
    }


}
