/*
 * Turns an ad configuration into an ad request. A single ad unit gives a plain request and a
 * double one gives a two-unit request. A Facebook mediation extra is then attached when the
 * settings hold a value and the global mediation mode is not 1.
 */
package ads2

import ads.appopen.AdUnitIdentifier
import config.AdConfig
import doublerequest.DoubleAdRequest
import mediation.AdMediationExtra
import mediation.AdNetwork
import request.AdRequest
import settings.AdSettings

fun AdConfig.toAdRequest(): AdRequest {
    val adUnitIdentifier = adUnitId
    // Any other identifier subtype throws UnsupportedOperationException. Both branches pass true
    // and the settings' reload policy.
    val adRequest = when (adUnitIdentifier) {
        is AdUnitIdentifier.SingleAdUnitId ->
            AdRequest(
                adUnitIdentifier.adUnit.id,
                placement,
                true,
                settings.reloadPolicy
            )
        is AdUnitIdentifier.DoubleAdUnitId ->
            DoubleAdRequest(
                adUnitIdentifier.firstAdUnit.id,
                adUnitIdentifier.secondAdUnit.id,
                placement,
                true,
                settings.reloadPolicy
            )
        else -> throw UnsupportedOperationException()
    }
    val facebookAdNetworkVersion = settings.facebookValue
    // Mediation mode is read from the AdSettings singleton at call time, and a null facebookValue
    // adds nothing.
    if (AdSettings.getInstance().getMediationMode() != 1) {
        facebookAdNetworkVersion?.let {
            adRequest.addMediationExtra(AdMediationExtra(AdNetwork.FACEBOOK, it))
        }
    }
    return adRequest
}
