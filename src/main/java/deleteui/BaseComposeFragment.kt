/*
 * Adds navigation helpers to the Analytics fragment base: navigate chooses between returning to an
 * existing destination and opening a new one, and navigateToResult delegates to navigateUp.
 */
package deleteui

import app.ui.Analytics

/** The delete screen's base: the Compose fragment base plus the two ways out of the delete screen. */
abstract class BaseComposeFragment : Analytics() {
    /** Goes to destinationId; with isResult it returns to that destination's entry already on the back stack. */
    fun navigate(destinationId: Int, isAdShow: Boolean, isResult: Boolean) {
        if (isResult) navigateToDestination(destinationId, inclusive = false, saveState = false) else navigateTo(destinationId)
    }

    /** Back to the screen that listed the files, which shows what is left. */
    fun navigateToResult() = navigateUp()
}
