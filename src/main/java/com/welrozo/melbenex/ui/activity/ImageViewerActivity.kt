/*
 * Builds a black full-screen ImageView in code and loads the URI from the intent with Glide. It
 * shows an error drawable when loading fails.
 */
package com.welrozo.melbenex.ui.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.trustedapp.photo.video.recovery.R

/** Shows one image: the extra "data" holds its URI ("file://<path>"). */
class ImageViewerActivity : Hilt_ImageViewerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        setContentView(imageView)
        // Without the extra, the screen stays black with no image.
        val data = intent.getStringExtra("data") ?: return
        Glide.with(this).load(Uri.parse(data)).error(R.drawable.ic_error).into(imageView)
    }
}
