/*
 * Casts a context to App; any other context throws ClassCastException.
 */
package melbenex.context

import android.content.Context
import com.welrozo.melbenex.App

object AppAccessor {
    fun asApp(context: Context): App = context as App
}
