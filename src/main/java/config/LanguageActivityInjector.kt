package config

/** The splash template's ad-unit config under the name FOSplashActivity gives it. */
typealias LanguageActivityInjector = template.AdUnitsConfig
