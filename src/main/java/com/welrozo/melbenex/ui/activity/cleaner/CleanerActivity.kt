/*
 * Sets up the cleaner flow. On view setup it loads the remote ad config, then asks the
 * activity-scoped StorageScanViewModel to query files; fragments that use activityViewModels(),
 * such as CleanFileTypeFragment, read that same instance.
 */
package com.welrozo.melbenex.ui.activity.cleaner

import ads3.AdsProvider
import androidx.activity.viewModels
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NavHostBaseBinding as ActivityClearFileBinding
import app.filescan.StorageScanViewModel
import app.ads4.FileFormatUtils

@AndroidEntryPoint
class CleanerActivity : Hilt_CleanerActivity<ActivityClearFileBinding>(R.layout.activity_clear_file) {
    private val viewModel: StorageScanViewModel by viewModels()

    override fun initViews() {
        AdsProvider.loadRemoteConfig()
        viewModel.queryAllFiles()

    }

    override fun shouldSkipInsets(): Boolean {
        return true
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the base class's onResume, passing this activity.
        FileFormatUtils.onActivityResumed(this)
    }


}
