/*
 * Settings screen that routes each row tap to a contact, policy, language, rating, share or
 * premium action and shows a banner ad through Compose. For premium users the eighth row is hidden
 * and the seventh row gets a small top margin instead. Two flags stop repeated taps on contact and
 * share from launching the action twice; onResume clears them. Resuming also triggers the app-open
 * ad and reloads the banner, and destruction asks AdsProvider for the resume ad.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ads.nativeui.AdView2
import ads3.AdsProvider
import com.trustedapp.photo.video.recovery.R
import adconfig.AdConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeScreenBindingBase
import com.welrozo.melbenex.ext.gone as hideSection
import kotlinx.coroutines.flow.MutableStateFlow
import utils.ActionHelper
import utils.dimenToPx
import utils.onActivityResumed

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<HomeScreenBindingBase>(R.layout.activity_setting_v1) {
    /**
     * Guards openContact, not openRating. It is cleared in onResume once the screen comes back.
     */
    private var rateDialogShowing: Boolean = false
    private var shareDialogShowing: Boolean = false
    private val premiumFlow = MutableStateFlow(false)

    override fun initViews() {
        // Requests dark status bar icons, since the status bar is painted with color_bg_setting.
        val insetsController: WindowInsetsControllerCompat = window.run {
            WindowInsetsControllerCompat(this, decorView)
        }
        insetsController.isAppearanceLightStatusBars = true
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.color_bg_setting)
        if (AdConfigManager.getInstance().isPremiumUser(this)) {
            binding.eighthRow.hideSection()
            (binding.seventhRow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, dimenToPx(this@SettingActivity, R.dimen._6sdp), 0, 0)
                binding.seventhRow.layoutParams = this
            }
        }
        binding.run {
            eighthRow.setOnClickListener { openPremium() }
            fourthRow.setOnClickListener { openRating() }
            fifthRow.setOnClickListener { openShare() }
            iconView.setOnClickListener { onBackClick(it) }
            secondRow.setOnClickListener { openLanguage() }
            thirdRow.setOnClickListener { openPolicy() }
            firstRow.setOnClickListener { openContact() }
            // The banner, 60dp high across the full width with a 0.5dp border.
            composeView.setContent {
                AdView2.Banner(
                    provider = AdsProvider.banner,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 60.dp).border(0.5.dp, Color.Gray),
                    showDefaultBackground = true,
                    containerColor = AdsProvider.config.adBackground,
                    adTextColor = AdsProvider.config.adTextColor,
                )
            }
        }
    }

    private fun openContact() {
        if (!rateDialogShowing) {
            rateDialogShowing = true
            ActionHelper.instance().contactUs(this)
        }
    }

    private fun openPolicy() {
        ActionHelper.instance().openPolicy(this)
    }

    /**
     * Passes type 1 as an extra to LanguageActivity, which reads it on its side.
     */
    private fun openLanguage() {
        Intent(this, LanguageActivity::class.java).let {
            it.putExtra("type", 1)
            startActivity(it)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Repeated taps are ignored until onResume clears shareDialogShowing.
     */
    private fun openShare() {
        if (!shareDialogShowing) {
            shareDialogShowing = true
            ActionHelper.instance().shareApp(this)
        }
    }

    private fun openRating() {
        ActionHelper.instance().rateApp(this)
    }

    private fun openPremium() {
        Intent(this, MyPremiumActivity::class.java).let {
            startActivity(it)
        }
    }

    /**
     * Requests the resume ad after the base destroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsProvider.showResumeAd()
    }

    /**
     * Shows the app-open ad and resets both tap guards on every resume, so the next tap on contact
     * or share works again. premiumFlow is set back to false and the banner is reloaded each time
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        AdsProvider.showAppOpen()
        onActivityResumed(this)
        if (shareDialogShowing || rateDialogShowing) {
            shareDialogShowing = false
            rateDialogShowing = false
        }
        premiumFlow.value = false
        AdsProvider.banner.loadAd(this)
    }
}
