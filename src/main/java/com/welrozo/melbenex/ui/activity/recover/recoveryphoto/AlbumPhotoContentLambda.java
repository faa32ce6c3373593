/*
 * Renders a banner through AdView2 with the ad from getCollapRecoverResult and the configured
 * primary and secondary banner options. invoke is the Function2 entry point: it unboxes the flags
 * and delegates to renderContent.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryphoto;

import androidx.compose.ui.d_2;

import app.ads.AdManager;

import ads.nativeui.AdView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads3.AdsProvider;

import q0.l_2;
import q0.o_2;

final class AlbumPhotoContentLambda implements Function2 {
   public static final AlbumPhotoContentLambda INSTANCE = new AlbumPhotoContentLambda();

   public final void renderContent(l_2 $composer, int $changed) {
      // Skips recomposition when nothing has changed.
      if (($changed & 3) == 2 && $composer.l()) {
         $composer.N();
      } else {
         // The o_2.P and o_2.O calls bracket the render only when o_2.H() is true. Their key
         // matches the one in AlbumPhotoComposables.
         if (o_2.H()) {
            o_2.P(-1189295452, $changed, -1, "com.welrozo.melbenex.ui.activity.recover.recoveryphoto.ComposableSingletons$AlbumPhotoActivityKt.lambda-1.<anonymous> (AlbumPhotoActivity.kt:72)");
         }

         AdView2.render(
            AdsProvider.INSTANCE.getCollapRecoverResult(),
            androidx.compose.foundation.layout.o_2.i(androidx.compose.foundation.layout.o_2.f(d_2.a_5, 0.0F, 1, null), x2.h_2.g((float)60), 0.0F, 2, null),
            null,
            true,
            AdsProvider.INSTANCE.getConfig().getBannerPrimaryOption(),
            AdsProvider.INSTANCE.getConfig().getBannerSecondaryOption(),
            $composer,
            0xc30 | AdManager.$stable,
            4
         );
         if (o_2.H()) {
            o_2.O();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A changed value that is not a Number throws ClassCastException.
      this.renderContent((l_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
