/*
 * Builds one wrapper around AlbumPhotoContentLambda through d_2.c when the class loads, using the
 * same key the lambda passes to o_2.P. The getter returns that same object on each call.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class AlbumPhotoComposables {
   public static final AlbumPhotoComposables INSTANCE = new AlbumPhotoComposables();
   private static Function2 adBannerContent = d_2.c(-1189295452, false, AlbumPhotoContentLambda.INSTANCE);

   public final Function2 getAdBannerContent() {
      return adBannerContent;
   }
}
