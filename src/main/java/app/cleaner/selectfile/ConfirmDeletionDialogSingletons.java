/*
 * Keeps two d_2.c wrappers, built once at class initialisation: one around DeletionCancelContent
 * and one around DeletionConfirmContent. Each is keyed by the number that its own renderContent
 * passes to o_2.P, and each getter returns its stored object unchanged.
 */
package app.cleaner.selectfile;

import kotlin.jvm.functions.Function2;

import y0.d_2;

public final class ConfirmDeletionDialogSingletons {

    public static final ConfirmDeletionDialogSingletons INSTANCE = new ConfirmDeletionDialogSingletons();

    // Cached composable lambdas that render the dialog's button labels.
    private static Function2 cancelButtonContent = d_2.c(434982560, false, DeletionCancelContent.INSTANCE);

    /**
     * The key -962997340 matches the one used inside DeletionConfirmContent.renderContent, not the
     * cancel content's key.
     */
    private static Function2 deleteButtonContent = d_2.c(-962997340, false, DeletionConfirmContent.INSTANCE);

    public final Function2 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function2 getDeleteButtonContent() {
        return deleteButtonContent;
    }
}
