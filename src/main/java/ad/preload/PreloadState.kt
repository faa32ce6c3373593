/*
 * Closed set of preloader states; Consume carries the freshly loaded native ad.
 */
package ad.preload

import admodel.NativeAd2

sealed class PreloadState {
    object Idle : PreloadState()
    object Pending : PreloadState()
    object Filling : PreloadState()
    data class Consume(val apNativeAd: NativeAd2) : PreloadState()
}
