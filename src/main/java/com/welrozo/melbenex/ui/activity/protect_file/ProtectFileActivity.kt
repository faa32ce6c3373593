/*
 * Hosts the protect-file screens in a navigation layout with Hilt injection. On setup it asks the
 * ad layer to load remote config, and on each resume it hands itself to FileFormatUtils.
 */
package com.welrozo.melbenex.ui.activity.protect_file

import ads3.AdsProvider
import androidx.activity.viewModels
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NavHostBinding
import app.ads4.FileFormatUtils
import app.cleaner.CleanerViewModel

@AndroidEntryPoint
class ProtectFileActivity :
    Hilt_ProtectFileActivity<NavHostBinding>(R.layout.activity_protect_file) {

    private val viewModel by viewModels<CleanerViewModel>()

    override fun initViews() {
        // Overrides BaseActivity's hook without calling super, so initView never runs for this
        // screen.
        AdsProvider.loadRemoteConfig()
    }

    /**
     * Always true, so this screen never applies window inset handling.
     */
    override fun shouldSkipInsets(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from another activity.
        FileFormatUtils.handleResume(this)
    }

}
