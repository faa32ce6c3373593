package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Text style from a font weight (100..900) and a size; the colour comes from the Text. */
fun appTextStyle(fontWeight: Int, fontSize: TextUnit): TextStyle =
    TextStyle(fontWeight = FontWeight(fontWeight), fontSize = fontSize)

fun textStyle(fontWeight: Int, fontSize: TextUnit): TextStyle = appTextStyle(fontWeight, fontSize)

/** Click with the ripple of the current theme. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun clickModifier(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.appClickable(onClick)

/** Click without any press indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/** Clips to a rounded rectangle with the radius in dp. */
fun Modifier.roundedCorner(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

/** A drawable shown untinted. */
@Composable
fun appImage(modifier: Modifier = Modifier, @DrawableRes resId: Int, contentScale: ContentScale = ContentScale.Fit) =
    Image(painterResource(resId), contentDescription = null, modifier = modifier, contentScale = contentScale)

/** A drawable shown as an icon in one colour. */
@Composable
fun appIcon(modifier: Modifier = Modifier, @DrawableRes resId: Int, tint: Color) =
    Icon(painterResource(resId), contentDescription = null, modifier = modifier, tint = tint)

@Composable
fun AppCard(modifier: Modifier = Modifier, shape: Shape, content: @Composable ColumnScope.() -> Unit) =
    Card(modifier = modifier, shape = shape, content = content)

/**
 * A screen: optional top and bottom bars over a background colour, the content boxed with the
 * given alignment between them, and a spinner over it while isLoading.
 */
@Composable
fun baseScreen(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    isLoading: Boolean = false,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) = Scaffold(modifier = modifier, topBar = topBar, bottomBar = bottomBar, containerColor = backgroundColor) { padding ->
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = contentAlignment) {
        content()
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
