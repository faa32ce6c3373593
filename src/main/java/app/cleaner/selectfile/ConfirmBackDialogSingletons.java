/*
 * Wraps ConfirmBackCancelContent.INSTANCE with d_2.c once, when the class initialises, under the
 * key that its renderContent also passes to o_2.P. The getter returns that same object on every
 * call.
 */
package app.cleaner.selectfile;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class ConfirmBackDialogSingletons {
   public static final ConfirmBackDialogSingletons INSTANCE = new ConfirmBackDialogSingletons();
   // Cached composable lambda that renders the cancel button label.
   private static Function2 cancelButtonContent = d_2.c(1270145851, false, ConfirmBackCancelContent.INSTANCE);

   public final Function2 getCancelButtonContent() {
      return cancelButtonContent;
   }

}
