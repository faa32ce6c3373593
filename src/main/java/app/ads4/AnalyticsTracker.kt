/*
 * Sends analytics events through EventLogger, either as fixed named events from the per-screen log
 * methods or as arbitrary keys from trackEvent and trackEventWithParams. Each log method passes
 * EventLogger.logEvent a name constant and a Bundle builder lambda that calls a matching private
 * Bundle extension. Every such extension only writes a null string under "value", so these events
 * carry no other payload. The generic methods wrap the call in try/catch, print the stack trace on
 * failure, and log the key at debug level only after EventLogger returns. The object holds no
 * mutable state, so its calls need no ordering.
 */
package app.ads4

import android.os.Bundle
import android.util.Log
import services.EventLogger

object AnalyticsTracker {
    /**
     * Used only by the debug lines in trackEvent and trackEventWithParams.
     */
    private const val TAG = "FirebaseAnalyticsUtils"

    // Home screen events
    private const val HOME_CLICK_PHOTOS = "home_click_photos"
    private const val HOME_CLICK_VIDEOS = "home_click_videos"
    private const val HOME_CLICK_AUDIO = "home_click_audio"
    private const val HOME_CLICK_FILES = "home_click_files"

    // Scanning events
    private const val SCANNING_PHOTOS = "scanning_photos"
    private const val SCANNING_VIDEOS = "scanning_videos"
    private const val SCANNING_AUDIO = "scanning_audio"
    private const val SCANNING_FILES = "scanning_files"
    /**
     * Each _SUCCESS name pairs with the plain name above and is sent by its own log...Success
     * method.
     */
    private const val SCANNING_PHOTOS_SUCCESS = "scanning_photos_success"
    private const val SCANNING_VIDEOS_SUCCESS = "scanning_videos_success"
    private const val SCANNING_AUDIO_SUCCESS = "scanning_audio_success"
    private const val SCANNING_FILES_SUCCESS = "scanning_files_success"

    // Recovery events
    private const val RECOVERY_PHOTOS = "recovery_photos"
    private const val RECOVERY_VIDEOS = "recovery_videos"
    private const val RECOVERY_AUDIO = "recovery_audio"
    private const val RECOVERY_FILES = "recovery_files"
    private const val RECOVERY_PHOTOS_SUCCESS = "recovery_photos_success"
    private const val RECOVERY_VIDEOS_SUCCESS = "recovery_videos_success"
    private const val RECOVERY_AUDIO_SUCCESS = "recovery_audio_success"
    private const val RECOVERY_FILES_SUCCESS = "recovery_files_success"

    // Ad click events
    private const val NATIVE_HOME_CLICK = "native_home_click"
    private const val INTER_SPLASH_CLICK = "inter_splash_click"
    private const val APPOPEN_RESUME_CLICK = "appopen_resume_click"
    private const val NATIVE_SCAN_CLICK = "native_scan_click"
    private const val NATIVE_LANGUAGE_CLICK = "native_language_click"
    // Tutorial event
    private const val INTER_TUTORIAL_CLICK = "Inter_tutorial_click"

    // Select files events
    private const val NATIVE_SELECT_CLICK = "Native_select_click"

    // Recover files events
    private const val NATIVE_RECOVER_CLICK = "Native_recover_click"
    private const val INTER_RECOVER_CLICK = "Inter_recover_click"
    private const val INTERSTITIAL_SELECT_FILE_CLICK = "Interstitial_select.file_click"

    /**
     * The only key that any of the put helpers below writes.
     */
    private const val VALUE_KEY = "value"


    private fun Bundle.putHomeClickPhotos() {
        // putString with null stores the key with a null value rather than omitting it, so the
        // sent Bundle still contains "value".
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putHomeClickVideos() {
        putString(VALUE_KEY, null)
    }


    private fun Bundle.putRecoveryAudio() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryFiles() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryPhotos() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryAudioSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryFilesSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryPhotosSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryVideosSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putRecoveryVideos() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningAudio() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningFiles() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningPhotos() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningAudioSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningFilesSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningPhotosSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningVideosSuccess() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putScanningVideos() {
        putString(VALUE_KEY, null)
    }



    private fun Bundle.putHomeClickAudio() {
        putString(VALUE_KEY, null)
    }

    private fun Bundle.putHomeClickFiles() {
        putString(VALUE_KEY, null)
    }


    /**
     * The log methods have no try/catch, unlike trackEvent, so an exception from
     * EventLogger.logEvent reaches the caller.
     */
    fun logHomeClickVideos(){
        // Example: this sends home_click_videos with a Bundle holding one entry, value = null.
        EventLogger.logEvent(HOME_CLICK_VIDEOS){
            putHomeClickVideos()
        }
    }

    fun logRecoveryAudio(){
        EventLogger.logEvent(RECOVERY_AUDIO){
            putRecoveryAudio()
        }
    }

    fun logRecoveryFiles(){
        EventLogger.logEvent(RECOVERY_FILES){
            putRecoveryFiles()
        }
    }

    fun logRecoveryPhotos(){
        EventLogger.logEvent(RECOVERY_PHOTOS){
            putRecoveryPhotos()
        }
    }

    fun logRecoveryAudioSuccess(){
        EventLogger.logEvent(RECOVERY_AUDIO_SUCCESS){
            putRecoveryAudioSuccess()
        }
    }

    fun logRecoveryFilesSuccess(){
        EventLogger.logEvent(RECOVERY_FILES_SUCCESS){
            putRecoveryFilesSuccess()
        }
    }

    fun logRecoveryPhotosSuccess(){
        EventLogger.logEvent(RECOVERY_PHOTOS_SUCCESS){
            putRecoveryPhotosSuccess()
        }
    }

    fun logRecoveryVideosSuccess(){
        EventLogger.logEvent(RECOVERY_VIDEOS_SUCCESS){
            putRecoveryVideosSuccess()
        }
    }

    fun logRecoveryVideos(){
        EventLogger.logEvent(RECOVERY_VIDEOS){
            putRecoveryVideos()
        }
    }

    fun logScanningAudio(){
        EventLogger.logEvent(SCANNING_AUDIO){
            putScanningAudio()
        }
    }

    fun logScanningFiles(){
        EventLogger.logEvent(SCANNING_FILES){
            putScanningFiles()
        }
    }

    fun logScanningPhotos(){
        EventLogger.logEvent(SCANNING_PHOTOS){
            putScanningPhotos()
        }
    }

    fun logScanningAudioSuccess(){
        EventLogger.logEvent(SCANNING_AUDIO_SUCCESS){
            putScanningAudioSuccess()
        }
    }

    fun logScanningFilesSuccess(){
        EventLogger.logEvent(SCANNING_FILES_SUCCESS){
            putScanningFilesSuccess()
        }
    }

    fun logScanningPhotosSuccess(){
        EventLogger.logEvent(SCANNING_PHOTOS_SUCCESS){
            putScanningPhotosSuccess()
        }
    }

    fun logScanningVideosSuccess(){
        EventLogger.logEvent(SCANNING_VIDEOS_SUCCESS){
            putScanningVideosSuccess()
        }
    }

    fun logScanningVideos(){
        EventLogger.logEvent(SCANNING_VIDEOS){
            putScanningVideos()
        }
    }

    fun logHomeClickAudio(){
        EventLogger.logEvent(HOME_CLICK_AUDIO){
            putHomeClickAudio()
        }
    }

    fun logHomeClickFiles(){
        EventLogger.logEvent(HOME_CLICK_FILES){
            putHomeClickFiles()
        }
    }

    fun logHomeClickPhotos(){
        EventLogger.logEvent(HOME_CLICK_PHOTOS){
            putHomeClickPhotos()
        }
    }

    /**
     * Alias for trackEvent: the event is sent by key with no bundle parameters, and failures are
     * caught and printed.
     */
    fun logEvent(key: String) = trackEvent(key)

    // VideoActivity's names for the video recovery events.
    fun trackRecoverClick() = logRecoveryVideos()

    /**
     * Routes to logRecoveryVideosSuccess, so it sends recovery_videos_success with the null value
     * entry rather than a bare tracked key.
     */
    fun trackRecoverSuccess() = logRecoveryVideosSuccess()

    /**
     * Sends the key with no parameters; the debug line comes after the call, so when EventLogger
     * throws, only the printed stack trace remains and no "track:" entry is logged.
     */
    fun trackEvent(key: String) {
        try {
            EventLogger.trackEvent(key)
            Log.d(TAG, "track: $key")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * putAll copies the caller's mappings into the Bundle being built, so the caller keeps its own
     * bundle; values are shared, not deep-copied.
     */
    fun trackEventWithParams(key: String, bundle: Bundle) {
        try {
            EventLogger.logEvent(key){
                putAll(bundle)
            }
            Log.d(TAG, "track: $key")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
