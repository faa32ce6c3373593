/*
 * Same flow as DeletionCancelContent, but it draws the R.string.delete label. The colour argument
 * to createTextStyle comes from o1_2.b.g() instead of a literal passed through q1_2.d, and the
 * o_2.P key matches the delete wrapper in ConfirmDeletionDialogSingletons.
 */
package app.cleaner.selectfile;

import com.trustedapp.photo.video.recovery.R;

import h2.g_2;

import k1.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.b1_2;

import q0.l_2;
import q0.o_2;

import ui.theme.TextStyleFactory;

final class DeletionConfirmContent implements Function2 {
    public static final DeletionConfirmContent INSTANCE = new DeletionConfirmContent();

    public final void renderContent(l_2 composer, int i) {
        // Only when the low two bits of i are 2 and composer.l() returns true does it call N() and
        // draw nothing. For example, i = 6 qualifies and i = 4 does not.
        if ((i & 3) == 2 && composer.l()) {
            composer.N();
        } else {
            if (o_2.H()) {
                o_2.P(-962997340, i, -1, "com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.view.ComposableSingletons$ConfirmDeletionDialogKt.lambda-2.<anonymous> (ConfirmDeletionDialog.kt:82)");
            }

            b1_2.b(g_2.a(R.string.delete, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleFactory.createTextStyle(16, 500, o1_2.b.g(), 0, 8, null), composer, 0, 0, 65534);
            if (o_2.H()) {
                o_2.O();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The cast requires a Number as the second argument, and the method always returns
        // Unit.INSTANCE.
        this.renderContent((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
