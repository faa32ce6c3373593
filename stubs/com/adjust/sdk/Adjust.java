// Stand-in for the Adjust SDK (adjust-android, not served here): keeps and logs the events it is given.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<String> trackedTokens = new ArrayList<>();

    private Adjust() {}

    public static void trackEvent(AdjustEvent event) {
        synchronized (trackedTokens) {
            trackedTokens.add(event.getEventToken());
        }
        Log.i("Adjust", "trackEvent " + event.getEventToken());
    }

    /**
     * Not in the Adjust SDK; returns a copy of the tokens tracked so far.
     */
    public static List<String> getTrackedEventTokens() {
        synchronized (trackedTokens) {
            return new ArrayList<>(trackedTokens);
        }
    }
}
