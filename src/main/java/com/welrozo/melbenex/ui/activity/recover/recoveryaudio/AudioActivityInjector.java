/*
 * Hilt_AudioActivity casts its generated component to this type and passes itself to inject.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

public interface AudioActivityInjector {
    void inject(AudioActivity activity);
}
