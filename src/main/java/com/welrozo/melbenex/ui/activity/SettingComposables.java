/*
 * Keeps a single composable lambda around SettingLambda, built at class load and returned
 * unchanged by getLambda1.
 */
package com.welrozo.melbenex.ui.activity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SettingComposables {
    public static final SettingComposables instance = new SettingComposables();

    /**
     * This key is the same one SettingLambda uses for its trace events.
     */
    private static Function2 lambda1 =
            ComposableLambdaKt.composableLambdaInstance(1549060131, false, SettingLambda.INSTANCE);

    public final Function2 getLambda1() { return lambda1;
    }
}
