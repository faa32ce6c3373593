package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class AlbumVideoComposables {
    public static final AlbumVideoComposables INSTANCE = new AlbumVideoComposables();
    /**
     * Built once per class load with a fixed key and shared by every caller of getLambda1.
     */
    private static Function2 lambda1 = d_2.c(975707355, false, AlbumVideoLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
