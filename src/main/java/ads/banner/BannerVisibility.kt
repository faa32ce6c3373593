/*
 * Marks a banner as Hidden or Shown; instance() exposes Shown statically to Java.
 */
package ads.banner

internal sealed class BannerVisibility {

    object Hidden : BannerVisibility()
    object Shown : BannerVisibility() {
        @JvmStatic
        fun instance(): Shown = Shown
    }
}
