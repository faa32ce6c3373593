/*
 * A fun interface, so Kotlin callers may pass a lambda.
 */
package consent

/** The answer of the consent step: whether ads may be requested. */
fun interface ConsentCallback {
    fun onResult(isSuccess: Boolean)
}
