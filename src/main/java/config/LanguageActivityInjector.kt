package config

/** The splash template's ad-unit config (banner and full-screen units) under the name FOSplashActivity gives it. */
typealias LanguageActivityInjector = app.flow.SplashAdConfig
