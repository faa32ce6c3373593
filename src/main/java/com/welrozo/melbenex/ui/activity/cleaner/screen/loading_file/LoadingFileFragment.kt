/*
 * Shows a loading screen while a storage scan runs, with a progress body and a close icon, and
 * moves on to the consume-data destination once the scan reports success. The StorageScanViewModel
 * is scoped to the host activity, so its scan state and progress are shared with the other
 * fragments of that activity. Both the close icon and system back go through closeFromComposable,
 * which ends the activity.
 */
package com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file

import ads3.AdsProvider
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import ui.theme.ComposeThemeColors
import app.injection.HiltFragmentBase
import com.welrozo.melbenex.ui.activity.MainActivity
import com.trustedapp.photo.video.recovery.R
import app.ui2.baseScreen as BaseScreen
import components.ImageIcon
import app.ui2.noRippleClickable as clickableWithoutRipple
import evrovan.LoadingFileContent as ProgressBody
import app.filescan.StorageScanViewModel
import utils.collectFlow

class LoadingFileFragment : HiltFragmentBase() {
    private val viewModel by activityViewModels<StorageScanViewModel>()

    @Composable
    override fun ComposeView() {
        BaseScreen(
            topBar = { ComposableLambdaContent() },
            backgroundColor = ComposeThemeColors.defaultColor(),
            content = { ComposableLambdaBody() }
        )
        // Back is intercepted unconditionally, so system back never pops this destination; it
        // finishes the activity instead.
        BackHandler { closeFromComposable() }
    }

    @Composable
    private fun ComposableLambdaContent() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            ImageIcon(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .clickableWithoutRipple {
                        this@LoadingFileFragment.logEvent("clean_scr_loading_icon_close")
                        closeFromComposable()
                    },
                res = R.drawable.ic_close_clean,
                tint = Color(0xFF888888)
            )
        }
    }

    @Composable
    private fun ComposableLambdaBody() {
        // Only the first component of currentFileProgress is passed on as the progress value.
        ProgressBody(progress = viewModel.currentFileProgress.first)
    }

    override fun showAd() {
        AdsProvider.loadingFileAd().requestAd(requireActivity())
    }

    override fun observeConsumeData() {
        // Navigation fires on each true emission of scanning; false emissions are ignored.
        collectFlow(viewModel.scanning) { isSuccess ->
            if (isSuccess) {
                this@LoadingFileFragment.navigate(R.id.toConsumeData)
            }
        }
    }

    private fun closeFromComposable() {
        // The extra defaults to true, so when it is absent or true the activity just finishes;
        // only an explicit false starts MainActivity before finishing.
        if (!requireActivity().intent.getBooleanExtra("REQUEST_SCAN_FROM_MAIN", true)) {
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        requireActivity().finish()
    }
}
