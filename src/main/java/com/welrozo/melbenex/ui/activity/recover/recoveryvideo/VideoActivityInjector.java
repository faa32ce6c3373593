package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

/**
 * The base video activity casts its component to this to inject VideoActivity.
 */
public interface VideoActivityInjector {
    void injectActivity(VideoActivity videoActivity);
}
