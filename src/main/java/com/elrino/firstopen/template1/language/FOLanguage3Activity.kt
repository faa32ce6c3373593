/*
 * Last language screen: it logs a view event on creation and overrides no selection handling, so
 * nothing here moves the user on.
 */
package com.elrino.firstopen.template1.language

import android.os.Bundle
import app.events.EventLogger
import app.flow.NativeScreenConfig
import firstopen.core.FirstOpenSdk

class FOLanguage3Activity : FOLanguageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent("language_3_view")
        FirstOpenSdk.trackActivityCreated()
    }
    override fun createAdConfig(): NativeScreenConfig {
        // The config is read from adConfig, the same source screen 2 preloads its fullscreen unit
        // from.
        return adConfig.onboarding.onboardingFullscreen1 ?: adConfig.onboarding.onboarding3
    }
}
