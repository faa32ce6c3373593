/*
 * Shows the cleaner's storage summary: used and total size plus five scanned file categories, all
 * read from the activity-scoped StorageScanViewModel. Tapping a category stores it in the view
 * model, logs an analytics event and navigates to the clean-file-type screen over one of two
 * routes. Back, from the toolbar icon or the system button, may reopen MainActivity before
 * finishing, while go-home just finishes. A bottom banner shows when the feature flag allows and
 * is attached on each resume.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file

import android.content.Intent
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import ads3.AdsProvider
import app.cleaner.norsania.ConsumeDataView
import ads.nativeui.AdView2
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import app.ui2.appClickable
import app.ui2.appIcon
import app.ui2.appTextStyle
import app.ui2.baseScreen
import features.FeatureFlags
import ui.theme.ComposeThemeColors
import app.norsania.HiltFragmentBase
import app.files.CategoryType
import app.filescan.StorageScanViewModel
import app.ads4.NavigationHelper
import app.ui.Analytics
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.CleanFileTypeRoutes
import com.trustedapp.photo.video.recovery.R

/**
 * Screen content comes from ComposeView and screen analytics from trackScreenView; both override
 * HiltFragmentBase.
 */
class ConsumeDataFragment : HiltFragmentBase() {
    /**
     * The view model is scoped to the activity, so scan results survive moving between this
     * fragment and the category screens.
     */
    private val viewModel: StorageScanViewModel by activityViewModels()

    private fun navigateBack() {
        // A missing extra counts as launched from home (default true), so only an explicit false
        // reopens MainActivity before finishing.
        val isFromHome = requireActivity().intent.getBooleanExtra("REQUEST_SCAN_FROM_MAIN", true)
        // When the scan was not started from the main screen, MainActivity is started first so
        // finishing this activity does not leave the user with no screen.
        if (!isFromHome) {
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        // finish ends the hosting activity, so this fragment and any category screen in that
        // activity close with it.
        requireActivity().finish()
    }

    /**
     * Recomposes when the view-model values it reads change. It lays out a top bar, an optional
     * banner bottom bar and the summary content on a light grey background.
     */
    @Composable
    override fun ComposeView() {
        baseScreen(
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    // Only the 24 dp icon is clickable, not the whole top-bar row.
                    appIcon(
                        resId = R.drawable.icon_back,
                        tint = Color(0xFF333333),
                        modifier = Modifier
                            .size(24.dp)
                            .appClickable { navigateBack() }
                    )

                    // Aligned to the Box's centre, so the title stays centred whatever the icon's
                    // width at the start.
                    Text(
                        text = stringResource(id = R.string.cleaner),
                        color = Color(0xFF222222),
                        style = appTextStyle(600, 20.sp),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            },
            bottomBar = {
                if (FeatureFlags.isBannerEnabled()) {
                    // With the flag off, the bottom bar is empty. The banner is the shared
                    // AdsProvider.banner that onResume attaches, given at least 60 dp of height
                    // and a 0.5 dp border.
                    AdView2.Banner(
                        AdsProvider.banner,
                        Modifier.fillMaxWidth().heightIn(min = 60.dp).border(0.5.dp, ComposeThemeColors.border),
                        showDefaultBackground = true,
                    )
                }
            },
            backgroundColor = Color(0xFFF6F6F7)
        ) {
            // The sizes and file lists are read from the view model each time this content
            // composes; none of them is cached in the fragment.
            ConsumeDataView(
                usedSize = viewModel.processedSize,
                totalSize = viewModel.totalSize,
                audios = viewModel.largeFiles,
                videos = viewModel.screenshotFiles,
                photos = viewModel.downloadFiles,
                documents = viewModel.trashFiles,
                others = viewModel.temporaryFiles,
                onItemClick = { type: CategoryType ->
                    Log.d(logTag, "onTypeClick: $type")
                    viewModel.selectCategory(type)
                    when (type) {
                        // The selected category is stored in the shared view model before
                        // navigating, so the destination reads it from there rather than from
                        // route arguments.
                        CategoryType.LARGE -> {
                            // Each category logs its own event name, so analytics can tell taps
                            // apart even where categories share a route.
                            Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr_large_files_click")
                            // forLargeFiles serves both LARGE here and DOWNLOAD below.
                            NavigationHelper.navigateToAction(
                                this@ConsumeDataFragment,
                                CleanFileTypeRoutes.forLargeFiles()
                            )
                        }

                        CategoryType.TEMPORARY -> {
                            Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr_temporary_files_click")
                            // forOtherFiles serves TEMPORARY, SCREENSHOT and TRASH. The
                            // destination can tell them apart only through the category
                            // selectCategory stored before navigating.
                            NavigationHelper.navigateToAction(
                                this@ConsumeDataFragment,
                                CleanFileTypeRoutes.forOtherFiles()
                            )
                        }

                        // Same shape as temporary: its own event, the shared other-files route.
                        CategoryType.SCREENSHOT -> {
                            Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr_screenshot_click")
                            NavigationHelper.navigateToAction(
                                this@ConsumeDataFragment,
                                CleanFileTypeRoutes.forOtherFiles()
                            )
                        }

                        CategoryType.TRASH -> {
                            Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr_trash_click")
                            NavigationHelper.navigateToAction(
                                this@ConsumeDataFragment,
                                CleanFileTypeRoutes.forOtherFiles()
                            )
                        }

                        // Downloads use the large-files route, unlike temporary, screenshot and
                        // trash, which share the other-files route.
                        CategoryType.DOWNLOAD -> {
                            Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr_download_click")
                            NavigationHelper.navigateToAction(
                                this@ConsumeDataFragment,
                                CleanFileTypeRoutes.forLargeFiles()
                            )
                        }
                    }
                },
                onGoHome = {
                    requireActivity().finish()
                }
            )
        }

        // Back press goes through navigateBack, so the system back button and the toolbar icon
        // handle the launch source the same way.
        BackHandler {
            // Registered inside the composition, so it takes back presses only while this content
            // is composed.
            navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is attached on every resume, so it returns after coming back from a category
        // screen or another activity.
        AdsProvider.banner.attach(requireActivity())
    }

    /**
     * Logs only the screen name; the category taps above send their own events.
     */
    override fun trackScreenView() {
        Analytics.logEvent(this@ConsumeDataFragment, "cleaner_scr")
    }
}
