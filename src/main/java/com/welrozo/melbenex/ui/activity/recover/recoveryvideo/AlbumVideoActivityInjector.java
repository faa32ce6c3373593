package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

/**
 * Implemented by the component returned from i(); the base activity casts to this to inject the
 * album screen.
 */
public interface AlbumVideoActivityInjector {
    void injectActivity(AlbumVideoActivity albumVideoActivity);
}
