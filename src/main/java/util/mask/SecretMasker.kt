/*
 * Shows only the last three characters after five asterisks, so abcdef gives *****def. Null or up
 * to three characters gives just *****.
 */
package util.mask

internal abstract class SecretMasker {
    companion object {
        fun mask(value: String?): String {
            return if (!value.isNullOrEmpty() && value.length > 3) {
                val end = value.substring(value.length - 3)
                "*****$end"
            } else {
                "*****"
            }
        }
    }
}
