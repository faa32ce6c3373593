/*
 * A composable body that shows a banner ad while the feature flag allows it. It reads the banner,
 * placement code and screen name from AdsProvider, builds a bordered full-width modifier 60dp
 * tall, and passes all of these to AdView2.show. invoke adapts the generic two-argument call into
 * content. content handles skipping and trace events around that work.
 */
package app.norsania;

import app.ads.AdManager;

import ads3.AdsProvider;

import ads.nativeui.AdView2;

import androidx.compose.ui.Modifier;

import features.FeatureFlags;

import foundation.BorderModifiers;

import graphics.ComposeThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import unit.Dp;

final class ConsumeDataContent implements Function2 {
   public static final ConsumeDataContent INSTANCE = new ConsumeDataContent();

   ConsumeDataContent() {
   }

   public final void content(Composer $composer, int $changed) {
      // Runs the body unless the lowest two changed bits equal 2 and the composer allows skipping;
      // in that case the previous output is kept through skipToGroupEnd.
      if (($changed & 3) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1776353131, $changed, -1, "com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.ComposableSingletons$ConsumeDataFragmentKt.lambda-1.<anonymous> (ConsumeDataFragment.kt:81)");
         }

         // The banner is emitted only while the flag is on; otherwise this group emits nothing.
         boolean enabled2 = FeatureFlags.INSTANCE.isBannerEnabled();
         // The flag is read each time the body runs, so a recomposition after it changes either
         // adds or drops the banner.
         if (enabled2) {
            AdsProvider provider = AdsProvider.INSTANCE;
            var banner = provider.getBanner();
            // Full-width banner area 60 dp tall with a 0.5 dp border in the theme border colour;
            // the trailing ints and nulls select default arguments.
            Modifier modifier = BorderModifiers.border(androidx.compose.foundation.layout.o_2.i(androidx.compose.foundation.layout.o_2.f(Modifier.Companion, 0.0F, 1, (Object)null), Dp.of((float)60), 0.0F, 2, (Object)null), Dp.of((float)0.5), ComposeThemeColors.Companion.getBorder(), null, 4, (Object)null);
            // The placement code and screen name are read from the provider's config on every run
            // of the body, not kept between runs.
            String placementCode = provider.getConfig().getPlacementCode();
            String screenName = provider.getConfig().getScreenName();
            // The final arguments are the changed mask and default mask expected by AdView2.show
            // and must stay in step with its parameter list.
            AdView2.show(banner, modifier, null, true, placementCode, screenName, $composer, AdManager.stable | 0xc30, 4);
         }

         // traceEventEnd is called only when tracing is active, pairing with the traceEventStart
         // above.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return;
         } else {
            return;
         }
      } else {
         // While the body is skipped, neither the flag nor the provider is read again.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Adapts the generic two-argument call to content; changed must be a Number or the cast
      // throws.
      this.content((Composer)composer, ((Number)changed).intValue());
      // Returns Unit.INSTANCE because the Function2 interface's invoke must return an object.
      return Unit.INSTANCE;
   }
}
