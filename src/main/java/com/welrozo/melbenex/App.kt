/*
 * Application entry point. It wraps the base context with the saved locale, records the instance,
 * then initializes prefs, analytics, the ad layer and the first-open flow in a fixed order. The
 * companion gives static access to the instance, its context and one shared StorageCommon.
 */
package com.welrozo.melbenex

import ads3.AdsProvider
import analytics2.FirebaseAnalyticsUtils
import android.content.Context
import app.ads4.PreferenceStore
import app.ads4.PrefsHelper
import app.config2.RemoteConfigRepository
import firstopen.core.FirstOpenSdk
import injection.BaseApplication
import util.LocaleSettings

/**
 * The application. BaseApplication builds the component graph and injects
 * [remoteConfigRepository] before this onCreate body runs.
 */
class App : BaseApplication() {

    lateinit var remoteConfigRepository: RemoteConfigRepository

    /** The saved language applies from the start. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleSettings.wrap(base))
    }

    override fun onCreate() {
        // Set before super.onCreate, so code that BaseApplication's onCreate runs can already call
        // getInstance.
        instance = this
        super.onCreate()
        PrefsHelper.init(this)
        PreferenceStore.init(this)
        FirebaseAnalyticsUtils.init(this)
        // Ad layer: trackers, the resume-ad coordinator, remote config fetch and merge.
        AdsProvider.init(this, remoteConfigRepository)
        // First-open flow (SplashActivityLib): its prefs, remote flags and event sinks.
        FirstOpenSdk.initialize(this)
    }

    companion object {
        /**
         * Being lateinit, calling getInstance or getAppContext before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        /** The recovery store shared by the recovery and restored-files screens. */
        val storageCommon = StorageCommon()

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * The property storageCommon already has a JVM getter named getStorageCommon, so this
         * function needs another JVM name to avoid a signature clash.
         */
        @JvmStatic
        @JvmName("storageCommonStore")
        fun getStorageCommon(): StorageCommon = storageCommon
    }
}
