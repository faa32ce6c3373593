/*
 * Creates one wrapper around PhotosContentLambda via d_2.c at class load, keyed like the lambda's
 * o_2.P call. getAdBannerContent returns that same object every time.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class PhotosComposables {
    public static final PhotosComposables INSTANCE = new PhotosComposables();
    private static Function2 adBannerContent = d_2.c(2123032485, false, PhotosContentLambda.INSTANCE);

    public final Function2 getAdBannerContent() {
        return adBannerContent;
    }
}
