/*
 * Shows a deleting-progress screen while the shared StorageScanViewModel cleans, then switches to
 * a result screen once cleaning has stopped and the deleting native ad has reached Shown or
 * Failure. The switch lives in a remembered boolean that a LaunchedEffect keyed on both the
 * cleaning flag and the ad state sets to true. Nothing here sets it back, so the result screen
 * stays. The result callbacks log analytics events and then either finish the activity, open
 * ScanActivity for one file type, or re-select the category and navigate on. loadAds starts
 * loading both native ads.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.delete

import android.content.Intent
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import app.filescan.StorageScanViewModel
import app.ui.Analytics
import ads3.AdsProvider
import com.welrozo.melbenex.ui.activity.ScanActivity
import com.trustedapp.photo.video.recovery.R
import deleteui.BaseComposeFragment
import deleteui.DeleteSuccessScreen
import deleteui.DeletingScreen
import adstate.AdState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.ranges.coerceAtMost

class DeleteFragment : BaseComposeFragment() {
    /**
     * activityViewModels shares this instance with the host activity, so the cleaning flags and
     * the selection come from the same state the activity's other fragments use.
     */
    private val viewModel: StorageScanViewModel by activityViewModels()

    private val doneFlow = MutableStateFlow(false)

    @Composable
    override fun ComposeView() {
        // Chặn hành động Back vật lý
        BackHandler {
            // Back finishes the whole host activity in both phases instead of popping this
            // fragment.
            requireActivity().finish()
        }

        // Starts false, so the deleting screen shows first. Only the effect below changes it, and
        // only to true.
        val isShowResultAdsInvalid = remember { mutableStateOf(false) }

        val nativeAdsLoadClean = AdsProvider.nativeCleanDeleting
        val adState = nativeAdsLoadClean.getAdState().collectAsState()

        // Chỉ quyết định chuyển sang "Success Screen" khi:
        // 1. Dọn dẹp thật sự đã xong (!viewModel.cleaning)
        // 2. VÀ Quảng cáo đã xong (Shown hoặc Failure)
        LaunchedEffect(viewModel.cleaning, adState.value) {
            // Both conditions must hold. If cleaning is done but the ad state is neither Shown nor
            // Failure, the progress screen stays. If the ad is Shown but cleaning is still true,
            // it also waits. The effect reruns whenever either key changes.
            if (!viewModel.cleaning && (adState.value == AdState.Shown || adState.value == AdState.Failure)) {
                isShowResultAdsInvalid.value = true
            }
        }

        // --- LUỒNG CHÍNH ---
        if (!isShowResultAdsInvalid.value) {
            // GIAI ĐOẠN 1: ĐANG DỌN DẸP (Hiển thị màn hình Loading)
            val progressValue = viewModel.cleaningProgress.coerceAtMost(0.9f)
            // The progress value is capped so the bar never shows completion before the switch,
            // for example 0.97 is drawn as 0.9.
            DeletingScreen(progressValue, {
                // The selection is rebuilt from its sizeFilter before the emptiness check below,
                // so the check sees the files left after deleting.
                viewModel.selectCategory(viewModel.selection.sizeFilter)
                Log.d(logTag, "allFiles: ${viewModel.selection.items.size}")
                viewModel.cancelled = true
                // With no files left in the selected category, this goes to consumeDataFragment
                // with isAdShow false; otherwise it goes to the result.
                if (viewModel.selection.items.isEmpty()) {
                    navigate(R.id.consumeDataFragment, isAdShow = false, isResult = true)
                } else {
                    navigateToResult()
                }
            }) {
                // Runs when DeletingScreen invokes its trailing callback.
                doneFlow.value = true
            }

        } else {
            // GIAI ĐOẠN 2: DỌN XONG + ADS XONG -> HIỆN KẾT QUẢ
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the view event is logged once each time this branch enters
                // composition.
                Analytics.logEvent(this@DeleteFragment,"clean_result_scr")
            }
            DeleteSuccessScreen({
                Analytics.logEvent(this,"clean_result_scr_home_click")
                requireActivity().finish()
            }, {
                    // Same routing as the cancel path above, but viewModel.cancelled is left
                    // untouched.
                    viewModel.selectCategory(viewModel.selection.sizeFilter)
                    Log.d(logTag, "allFiles: ${viewModel.selection.items.size}")
                    if (viewModel.selection.items.isEmpty()) {
                        navigate(R.id.consumeDataFragment, isAdShow = false, isResult = true)
                    } else {
                        navigateToResult()
                    }
                }, {
                    Analytics.logEvent(this,"clean_result_scr_photos_click")
                    // The event names pair KEY_TYPE_FILE 0, 1, 2 and 3 with photos, videos, audios
                    // and files.
                    startActivity(
                        Intent(requireContext(), ScanActivity::class.java)
                            .putExtra("KEY_TYPE_FILE", 0)
                            .putExtra("REQUEST_SCAN_FROM_MAIN", true)
                    )
                    requireActivity().finish()
                }, {
                    Analytics.logEvent(this,"clean_result_scr_videos_click")
                    startActivity(
                        Intent(requireContext(), ScanActivity::class.java)
                            .putExtra("KEY_TYPE_FILE", 1)
                            .putExtra("REQUEST_SCAN_FROM_MAIN", true)
                    )
                    requireActivity().finish()
                }, {
                    Analytics.logEvent(this,"clean_result_scr_audios_click")
                    startActivity(
                        Intent(requireContext(), ScanActivity::class.java)
                            .putExtra("KEY_TYPE_FILE", 2)
                            .putExtra("REQUEST_SCAN_FROM_MAIN", true)
                    )
                    requireActivity().finish()
                }, {
                    Analytics.logEvent(this,"clean_result_scr_file_click")
                    startActivity(
                        Intent(requireContext(), ScanActivity::class.java)
                            .putExtra("KEY_TYPE_FILE", 3)
                            .putExtra("REQUEST_SCAN_FROM_MAIN", true)
                    )
                    requireActivity().finish()
                })
        }
    }

    override fun loadAds() {
        // Both ads load here. Only nativeCleanDeleting's state decides when the result screen
        // appears.
        AdsProvider.nativeCleanDeleting.load(requireActivity())
        AdsProvider.nativeCleanResult.load(requireActivity())
    }
}
