package app.ads.model;

/**
 * Callback for ad-load completion.
 */
public interface AdLoadListener {
    /**
     * Takes no arguments, so the listener must already know which ad it waits for.
     */
    void onAdLoaded();
}
