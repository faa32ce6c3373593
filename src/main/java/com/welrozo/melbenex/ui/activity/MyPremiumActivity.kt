/*
 * Binds the back and refund buttons once. It refreshes the premium label on every resume from
 * AdConfigManager.
 */
package com.welrozo.melbenex.ui.activity

import adconfig.AdConfigManager
import app.databinding.PremiumBinding
import app.dialog.RefundDialog
import com.trustedapp.photo.video.recovery.R
import dagger.hilt.android.AndroidEntryPoint

/** My Premium, opened from the settings premium row: the premium state, its benefits and the refund dialog. */
@AndroidEntryPoint
class MyPremiumActivity : Hilt_MyPremiumActivity<PremiumBinding>(R.layout.activity_my_premium) {

    override fun initViews() {
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnRefund.setOnClickListener { RefundDialog(this).show() }
    }

    /**
     * Set here rather than in initViews, so the label follows the premium state each time the user
     * returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        binding.txtPremiumType.setText(
            if (AdConfigManager.getInstance().isPremium(this)) R.string.premium_active else R.string.premium_inactive
        )
    }
}
