package com.welrozo.melbenex.ui.activity.recover.recoveryvideo;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class VideoComposables {
    public static final VideoComposables INSTANCE = new VideoComposables();
    /**
     * Created once at class load and reused for every composition.
     */
    private static Function2 lambda1 = d_2.c(840665880, false, VideoLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
