package com.welrozo.melbenex.ui.activity

import ads3.AdsProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads.nativeui.AdView2

/**
 * Holds one composable lambda built once, so callers get the same instance on every getLambda1
 * call.
 */
public object ComposableSingletons {
    private var lambda1: (@Composable () -> Unit)
    init {
        lambda1 = { Lambda1.Content() }
    }

    public fun getLambda1(): (@Composable () -> Unit) {
        return lambda1
    }

    /**
     * Draws nothing unless the config's ads type equals "collap"; any other value, including
     * empty, leaves the slot empty.
     */
    public object Lambda1 {
        @Composable
        public fun Content() {
            val adType = AdsProvider
            val type = adType.config.adsType
            // The collapsible banner is shown only when remote config selects it
            val configEnable = type == "collap"

            if (configEnable) {
                // Minimum height of 60dp reserves space for the banner while it loads.
                AdView2.Banner(
                    adType.collapHome,
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(min = 60.dp),
                    showDefaultBackground = true,
                    containerColor = adType.config.adBackground,
                    adTextColor = adType.config.adTextColor
                )
            }
        }
    }
}
