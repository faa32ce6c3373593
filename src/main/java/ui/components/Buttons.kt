/*
 * Holds two Compose buttons that share one layout, ButtonBox, and differ only in the background
 * and border modifiers they pass in.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.primaryColor

/** Filled button in the primary colour (greyed out when disabled) around the given label. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) = ButtonBox(modifier.background(if (enabled) primaryColor else Color(0xFFBDBDBD)), enabled, onClick, content)

/** Outlined light button around the given label. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) = ButtonBox(
    modifier.background(Color(0xFFF2F2F2)).border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
    enabled, onClick, content
)

/**
 * Modifier order matters here. The clip comes first, so the caller's background and the click
 * ripple stay inside the rounded shape. clickable comes before padding, so the whole box, padding
 * included, takes touches. heightIn keeps the box at least 48dp tall. The disabled grey is chosen
 * by PrimaryButton only; SecondaryButton looks the same when disabled, though it ignores clicks.
 */
@Composable
private fun ButtonBox(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .then(modifier)
            .clickable(enabled = enabled, onClick = onClick)
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) { content() }
