/*
 * Function2 singleton whose invoke unpacks a composer and an int flag word and passes them to
 * renderContent. That method either calls composer.N() and stops, or hands the R.string.cancel
 * label through g_2.a to b1_2.b with a TextStyleFactory style. The o_2.P and o_2.O calls around
 * that work use the same key that ConfirmBackDialogSingletons passes to d_2.c.
 */
package app.cleaner.selectfile;

import com.trustedapp.photo.video.recovery.R;

import h2.g_2;

import k1.q1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.b1_2;

import q0.l_2;
import q0.o_2;

import ui.theme.TextStyleFactory;

final class ConfirmBackCancelContent implements Function2 {
   public static final ConfirmBackCancelContent INSTANCE = new ConfirmBackCancelContent();

   public final void renderContent(l_2 composer, int i) {
      // The drawing is skipped only when the low two bits of i equal 2 and composer.l() returns
      // true. For example, i = 6 gives 6 & 3 = 2 and may skip, while i = 7 gives 3 and always
      // draws.
      if ((i & 3) == 2 && composer.l()) {
         composer.N();
      } else {
         if (o_2.H()) {
            o_2.P(1270145851, i, -1, "com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.view.ComposableSingletons$ConfirmBackDialogKt.lambda-1.<anonymous> (ConfirmBackDialog.kt:69)");
         }

         b1_2.b(g_2.a(R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleFactory.createTextStyle(16, 500, q1_2.d(2736923170L), 0, 8, null), composer, 0, 0, 65534);
         if (o_2.H()) {
            o_2.O();
         }

      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // The second argument must be a Number, or the cast throws ClassCastException. The return
      // value is always Unit.INSTANCE.
      this.renderContent((l_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
