/*
 * Composable body that calls AdView2.showAd for the ad from AdsProvider's getCollapRecoverSelect,
 * unlike AlbumAudioLambda1, which uses getCollapRecoverResult. The modifier chain, the h_2.g(60)
 * value and the config styles are the same as there.
 */
package com.welrozo.melbenex.ui.activity.recover.recoveryaudio;

import androidx.compose.ui.Modifier;

import ads.nativeui.AdView2;

import app.ads.AdManager;

import ads3.AdsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q0.l_2;
import q0.o_2;

import x2.h_2;

final class AudioLambda1 implements Function2 {
   public static final AudioLambda1 INSTANCE = new AudioLambda1();

   public final void renderContent(l_2 composer, int changed) {
      // Rendering is skipped only if (changed & 3) == 2 and composer.l() is true; changed = 10
      // gives 10 & 3 = 2 and so defers to l().
      if ((changed & 3) != 2 || !composer.l()) {
         if (o_2.H()) {
            o_2.P(2060935293, changed, -1, "com.welrozo.melbenex.ui.activity.recover.recoveryaudio.ComposableSingletons$AudioActivityKt.lambda-1.<anonymous> (AudioActivity.kt:175)");
         }

         AdsProvider adsProvider = AdsProvider.INSTANCE;
         AdView2.showAd(adsProvider.getCollapRecoverSelect(), androidx.compose.foundation.layout.o_2.i(androidx.compose.foundation.layout.o_2.f(Modifier.Companion, 0.0F, 1, null), h_2.g(60), 0.0F, 2, null), null, true, adsProvider.getConfig().getPrimaryStyle(), adsProvider.getConfig().getSecondaryStyle(), composer, AdManager.$stable | 3120, 4);
         if (o_2.H()) {
            o_2.O();
         }
      } else {
         composer.N();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // If changed is not a Number, this cast throws ClassCastException.
      this.renderContent((l_2) composer, ((Number) changed).intValue());
      return Unit.a;
   }
}
