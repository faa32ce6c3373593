/*
 * Shorthand setters that switch a View between visible, invisible and gone.
 */
package com.welrozo.melbenex.ext

import android.view.View

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}
