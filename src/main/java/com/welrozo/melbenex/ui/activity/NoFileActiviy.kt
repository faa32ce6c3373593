/*
 * Sets its layout directly, without data binding. It wires the toolbar's navigation icon to
 * finish.
 */
package com.welrozo.melbenex.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.trustedapp.photo.video.recovery.R

/** The "no file found" screen: a message under a toolbar whose back arrow closes it. */
class NoFileActiviy : Hilt_NoFileActiviy() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_file_activiy)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { finish() }
    }
}
