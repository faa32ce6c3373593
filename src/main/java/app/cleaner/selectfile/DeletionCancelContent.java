/*
 * Function2 singleton whose invoke casts its arguments and calls renderContent. That method either
 * calls composer.N() and stops, or hands the R.string.cancel label through g_2.a to b1_2.b with a
 * TextStyleFactory style. The o_2.P key equals the one ConfirmDeletionDialogSingletons gives d_2.c
 * for the cancel content.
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

final class DeletionCancelContent implements Function2 {
    public static final DeletionCancelContent INSTANCE = new DeletionCancelContent();

    public final void renderContent(l_2 composer, int i) {
        // Drawing is skipped only when (i & 3) == 2 and composer.l() is true. For example, i = 2
        // qualifies, but i = 1 or i = 3 always reaches the else branch.
        if ((i & 3) == 2 && composer.l()) {
            composer.N();
        } else {
            if (o_2.H()) {
                o_2.P(434982560, i, -1, "com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.view.ComposableSingletons$ConfirmDeletionDialogKt.lambda-1.<anonymous> (ConfirmDeletionDialog.kt:75)");
            }

            b1_2.b(g_2.a(R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleFactory.createTextStyle(16, 500, q1_2.d(2736923170L), 0, 8, null), composer, 0, 0, 65534);
            if (o_2.H()) {
                o_2.O();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is cast to Number, so any other type throws ClassCastException.
        // Unit.INSTANCE is returned regardless of what was drawn.
        this.renderContent((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
