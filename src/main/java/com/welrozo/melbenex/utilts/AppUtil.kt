/*
 * Paints a TextView's text with a three-color blue linear gradient.
 */
package com.welrozo.melbenex.utilts

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welrozo.melbenex.R

object AppUtil {

    fun TextView.setTextColorGradient(){
        // Width is measured from the current text, so call this after setting the text. The shader
        // runs diagonally from (0,0) to (width, textSize), with colors evenly spaced and edges
        // clamped.
        val width=paint.measureText(text.toString())
        val shader: Shader = LinearGradient(
            0f, 0f, width,textSize, intArrayOf(
                ContextCompat.getColor(context, R.color.blue_4D7DFF),
                ContextCompat.getColor(context, R.color.blue_4394FF),
                ContextCompat.getColor(context, R.color.blue_439BFF)
            ),
            null, Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }
}
