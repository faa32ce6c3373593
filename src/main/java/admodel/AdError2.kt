/*
 * Carries a code and a message for ad failures. SDK errors keep their own code, and message-only
 * failures get -1.
 */
package admodel

import com.google.android.gms.ads.AdError

/** An ad load or show failure, whichever SDK reported it. */
class AdError2(val code: Int, val message: String?) {
    constructor(error: AdError) : this(error.code, error.message)
    constructor(message: String?) : this(-1, message)

    override fun toString(): String = "AdError2(code=$code, message=$message)"
}
