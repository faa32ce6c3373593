// Stand-in for the ads library's AdCallback (com.ads.control, not served here): the events of one preloaded ad and its full-screen show.
package com.ads.control.funtion

import admodel.AdError2

open class AdCallback {
    /** The preloaded ad is ready to be taken. */
    open fun onAdReady() {}

    open fun onAdFailedToLoad(error: AdError2) {}

    open fun onAdClosed() {}

    /** The ad's turn is over (shown and closed, or skipped); the caller goes on. */
    open fun onAdFinished() {}
}
