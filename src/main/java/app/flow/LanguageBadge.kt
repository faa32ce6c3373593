package app.flow

/** A language shown on the first-open language screen (the selected one, the tooltip one). */
typealias LanguageBadge = app.language.LanguageSelection
