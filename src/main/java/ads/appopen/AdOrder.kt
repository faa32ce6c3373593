/*
 * Maps each remote ad-order value one-to-one onto the local constant of the same name; the when
 * has no else, so a new remote constant stops compilation here.
 */
package ads.appopen

enum class AdOrder {
    INTER_BEFORE_NATIVE,
    NATIVE_BEFORE_INTER,
    ONLY_INTER;

    companion object {
        fun fromRemote(remoteValue: firstopen.core.RemoteAdOrder): AdOrder {
            return when (remoteValue) {
                firstopen.core.RemoteAdOrder.INTER_BEFORE_NATIVE -> INTER_BEFORE_NATIVE
                firstopen.core.RemoteAdOrder.NATIVE_BEFORE_INTER -> NATIVE_BEFORE_INTER
                firstopen.core.RemoteAdOrder.ONLY_INTER -> ONLY_INTER
            }
        }

    }
}
