/*
 * Holds one Function2 built by composableLambdaInstance from key -588296448, with tracking off,
 * wrapping AlbumAudioLambda1.INSTANCE; getLambda1 hands back that same shared object on each call.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AlbumAudioComposableSingletons {

    public static final AlbumAudioComposableSingletons INSTANCE = new AlbumAudioComposableSingletons();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-588296448, false, AlbumAudioLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
