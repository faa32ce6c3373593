package com.welrozo.melbenex

import android.content.Context
import app.ads4.PrefsHelper
import app.config2.RemoteConfigRepository
import injection.BaseApplication

/**
 * The application. BaseApplication builds the component graph and injects
 * [remoteConfigRepository] before this onCreate body runs.
 */
class App : BaseApplication() {

    lateinit var remoteConfigRepository: RemoteConfigRepository

    override fun onCreate() {
        instance = this
        super.onCreate()
        PrefsHelper.init(this)
        // TODO(util): util.LocaleSettings.getSavedLanguage(this)?.let { Locale.setDefault(Locale.forLanguageTag(it)) }
        remoteConfigRepository.fetchRemoteConfig()
        // TODO(ads): ads3.AdsProvider set-up (ad SDK, resume ad) and mergeConfig(remoteConfigRepository.buildSettings())
    }

    companion object {
        private lateinit var instance: App

        /** The recovery store shared by the recovery and restored-files screens. */
        val storageCommon = StorageCommon()

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        @JvmName("storageCommonStore")
        fun getStorageCommon(): StorageCommon = storageCommon
    }
}
