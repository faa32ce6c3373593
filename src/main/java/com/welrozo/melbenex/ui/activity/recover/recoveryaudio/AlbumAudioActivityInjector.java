/*
 * Hilt_AlbumAudioActivity casts its generated component to this type and passes itself to inject.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

public interface AlbumAudioActivityInjector {
    void inject(AlbumAudioActivity activity);
}
