/*
 * Holds one Function2 made by composableLambdaInstance from key 175245925, with tracking off,
 * wrapping PermissionLambda1.INSTANCE; getLambda1 returns that same shared object on every call.
 */
package com.welrozo.melbenex.ui.activity.permission;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PermissionComposableSingletons {

    public static final PermissionComposableSingletons INSTANCE = new PermissionComposableSingletons();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(175245925, false, PermissionLambda1.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
