/*
 * Returns the shared default FirebaseCrashlytics instance and can be called on any
 * AppContextHolder.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import firebase.AppContextHolder

fun AppContextHolder.toCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
