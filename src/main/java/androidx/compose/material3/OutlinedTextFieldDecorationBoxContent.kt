package androidx.compose.material3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable

// Container content of the outlined text field decoration box: the border box
// drawn with the default shape and border thicknesses.
private class OutlinedTextFieldDecorationBoxContent(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors
) {
    /**
     * Calling an instance runs this composable, so it can be passed where container content is
     * expected without a wrapper lambda.
     */
    @Composable
    operator fun invoke() {
        // Only these four values are forwarded, so shape and border thicknesses fall back to
        // BorderBox defaults.
        TextFieldDefaults.BorderBox(
            enabled,
            isError,
            interactionSource,
            colors
        )
    }
}
