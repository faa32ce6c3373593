/*
 * Two independent placement checks a caller can make before showing an ad.
 */
package app.reload

/** An ad request's placement switches: whether its ad may show at the bottom and at the top. */
interface AdConfig {
    fun isShowBottom(): Boolean
    fun isShowTop(): Boolean
}
