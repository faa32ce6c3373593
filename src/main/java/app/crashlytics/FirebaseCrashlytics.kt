package app.crashlytics

import app.crashlytics.FirebaseCrashlytics
import firebase.AppContextHolder

/**
 * The receiver is unused; this always returns the shared Crashlytics instance.
 */
fun AppContextHolder.toCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
