/*
 * Defines banner types; Normal is the only subtype, and normal returns it.
 */
package ads.banner

sealed class BannerType {
    object Normal : BannerType() {
        override fun toString(): String = "Normal"
    }

    companion object {
        val normal: BannerType
            get() = Normal
    }
}
