// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served here): keeps and logs the exceptions it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    /**
     * The exception is only kept in memory and logged, while Firebase Crashlytics reports it as a
     * non-fatal event.
     */
    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w(TAG, "recordException", throwable);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
