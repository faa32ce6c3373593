package com.welrozo.melbenex.utilts

/**
 * Stateless object that only groups the nested callback interface.
 */
object AdsRewardUtils {

    /**
     * Not a fun interface, so Kotlin implementers need an object expression, not a lambda.
     */
    interface AdsRewardCallback {
        fun onRewardedAdClosed()
    }
}
