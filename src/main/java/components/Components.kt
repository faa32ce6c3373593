/*
 * Composable shorthands over the app.ui2 building blocks plus a looping Lottie player; each
 * wrapper forwards its arguments unchanged, so look and layout come entirely from the wrapped
 * function.
 */
package components

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.ui2.appIcon
import app.ui2.appImage
import app.ui2.appTextStyle
import app.ui2.baseScreen
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** A raw-resource Lottie animation, looping for ever. */
@Composable
fun LottieRawAnimation(modifier: Modifier = Modifier, @RawRes rawRes: Int) {
    // The composition is null until the raw resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes)).value
    LottieAnimation(composition, modifier = modifier, iterations = LottieConstants.IterateForever)
}

/**
 * Not composable, so a style can be built outside composition.
 */
fun createTextStyle(fontWeight: Int, fontSize: TextUnit) = appTextStyle(fontWeight, fontSize)

/**
 * The resId argument name picks the imported app.ui2.appImage rather than this same-named
 * function.
 */
@Composable
fun appImage(modifier: Modifier = Modifier, @DrawableRes iconRes: Int) = appImage(modifier, resId = iconRes)

@Composable
fun ImageIcon(modifier: Modifier = Modifier, @DrawableRes res: Int, tint: Color) = appIcon(modifier, res, tint)

@Composable
fun AppScaffold(containerColor: Color, content: @Composable BoxScope.() -> Unit) = baseScreen(backgroundColor = containerColor, content = content)
