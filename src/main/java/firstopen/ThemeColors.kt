/*
 * primary is a colour resource id and must be resolved through resources before use.
 */
package firstopen

import com.trustedapp.photo.video.recovery.R

/** The first-open screens' theme colours (resource ids). */
object ThemeColors {
    val primary: Int = R.color.colorPrimary
}
