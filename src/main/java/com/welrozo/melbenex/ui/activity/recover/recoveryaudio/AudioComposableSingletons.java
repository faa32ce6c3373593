/*
 * Holds one Function2 built by composableLambdaInstance from key 2060935293, with tracking off,
 * wrapping AudioLambda1.INSTANCE; getLambda1 returns that same shared object on every call.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AudioComposableSingletons {

    public static final AudioComposableSingletons INSTANCE = new AudioComposableSingletons();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2060935293, false, AudioLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
