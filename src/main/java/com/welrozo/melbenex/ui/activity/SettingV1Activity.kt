/*
 * Settings screen that sets a light status bar, shows a premium entry to purchasers, preloads an
 * interstitial ad into the App-wide storageCommon, and wires the policy, share, language,
 * more-apps and feedback buttons. Buttons that leave the app call disableResume so coming back
 * does not show an app-open ad. onResume then turns that ad back on and clears the share and
 * feedback guards.
 */
package com.welrozo.melbenex.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.billing.AppPurchase
import com.welrozo.melbenex.App
import com.welrozo.melbenex.R
import com.welrozo.melbenex.base.BaseActivity
import com.welrozo.melbenex.databinding.ActivitySettingV1Binding
import com.welrozo.melbenex.ext.visible
import com.welrozo.melbenex.utilts.AdsUtil
import com.welrozo.melbenex.utilts.CommonUtils
import com.welrozo.melbenex.utilts.RemoteUtil
import com.welrozo.melbenex.utilts.Utils

class SettingV1Activity :
    BaseActivity<ActivitySettingV1Binding>(R.layout.activity_setting_v1) {
    /**
     * True only after disableResume has actually turned resume ads off; it tells onResume that it
     * must turn them back on.
     */
    private var disableAdResume = false
    /**
     * This flag and isSharing block repeated taps on their button until onResume clears them.
     */
    private var isFeedBackShowing = false
    private var isSharing = false
    override fun initView() {
        // Light status bar icons on the settings background colour are applied only on API 23 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            WindowInsetsControllerCompat(window, decor).isAppearanceLightStatusBars = true
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_bg_setting)
        }
        // The ad is loaded only when all of these hold: the user has not purchased, the
        // select-file interstitial is enabled, none is cached yet and consent was given. For
        // example, a purchased user never triggers a load.
        if (!(AppPurchase.getInstance().isPurchased(this)
                    || !AdsUtil.isShowInterstitialSelectFile()
                    || App.instance!!
                .storageCommon!!
                .interSelectFile != null
                    || !AperoAd.getInstance().getConsentResult(this))
        ) {
            loadAdInter()
        }
        if (AppPurchase.getInstance().isPurchased(this)) {
            binding.llMyPremium.visible()

            // With the premium row shown, the settings block gets a top margin of _6sdp converted
            // to pixels.
            var layoutParams = binding.layoutSetting.layoutParams as ViewGroup.MarginLayoutParams;
            layoutParams.setMargins(0, Utils.dpToPx(this, R.dimen._6sdp), 0, 0);
            binding.layoutSetting.setLayoutParams(layoutParams)
        }

        binding.llMyPremium.setOnClickListener {
            startActivity(Intent(this, MyPremiumActivity::class.java))
        }
        binding.btnPrivacy.setOnClickListener {
            disableResume()
            CommonUtils.getInstance().showPolicy(this)
        }
        binding.btnShare.setOnClickListener {
            if (!isSharing) {
                isSharing = true
                disableResume()
                CommonUtils.getInstance().shareApp(this)
            }
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnLanguage.setOnClickListener {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        binding.btnMoreApp.setOnClickListener {
            disableResume()
            CommonUtils.getInstance().moreApp(this)
        }
        binding.btnFeedback.setOnClickListener {
            if (!isFeedBackShowing) {
                isFeedBackShowing = true
                disableResume()
                CommonUtils.getInstance().support(this)
            }
        }
    }

    private fun loadAdInter() {
        // The result is kept in shared storageCommon, where the null check in initView sees it and
        // skips a second load.
        App.instance!!.storageCommon!!.interSelectFile =
            AperoAd.getInstance().getInterstitialAds(this, RemoteUtil.changeIdInterstitialSelectFile)
    }

    private fun disableResume() {
        // When resume ads are off, nothing is disabled and disableAdResume stays false, so
        // onResume will not re-enable them.
        if (AdsUtil.isShowAdsResume()) {
            disableAdResume = true
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from any screen that disableResume turned the app-open ad off for (share, feedback,
        // policy, more apps): re-enable it on resume
        if (isSharing || isFeedBackShowing || disableAdResume) {
            isSharing = false
            isFeedBackShowing = false
            // Resume ads are re-enabled only if this screen turned them off.
            if (disableAdResume) {
                AppOpenManager.getInstance().enableAppResume()
                disableAdResume = false
            }
        }
    }

}
