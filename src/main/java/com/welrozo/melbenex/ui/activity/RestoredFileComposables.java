/*
 * Holds one composable lambda wrapping RestoredFileLambda, created once when the class loads and
 * shared by every caller of getLambda1.
 */
package com.welrozo.melbenex.ui.activity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class RestoredFileComposables {

    public static final RestoredFileComposables instance = new RestoredFileComposables();

    /**
     * The key matches the trace key RestoredFileLambda reports.
     */
    private static Function2 lambda1 =
            ComposableLambdaKt.composableLambdaInstance(1880362925, false, RestoredFileLambda.INSTANCE);

    public final Function2 getLambda1() { return lambda1;
    }
}
