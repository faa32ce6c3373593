/*
 * Holds two composable slot lambdas for image load states. Each is created once, when the object
 * is first used, and draws ImagePlaceholder at its parent's full size.
 */
package app.galravel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ok.ImagePlaceholder
import x5.b_2
import x5.m_2

/**
 * Image state slots for the protect file list.
 */
object ProtectFileListComposables {
    /**
     * Both slots draw the same placeholder filling the parent, so success and error states look
     * identical.
     */
    val successImageSlot: @Composable m_2.(b_2.c_2.c_3) -> Unit = {
        ImagePlaceholder(modifier = Modifier.matchParentSize())
    }
    /**
     * The error slot receives a different state type from the success slot, but it ignores that
     * argument in the same way.
     */
    val errorImageSlot: @Composable m_2.(b_2.c_2.b_3) -> Unit = {
        ImagePlaceholder(modifier = Modifier.matchParentSize())
    }
}
