package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import app.cachekey.b_2
import g6.k_2
import k6.j_2

class UriKeyer : b_2 {
    override fun a(data: Any, options: k_2): String? {
        // The cast assumes the data is always a Uri; any other type throws ClassCastException here
        // instead of returning null.
        return keyFor(data as Uri, options)
    }

    /**
     * Creates the cache key for [uri].
     */
    fun keyFor(uri: Uri, options: k_2): String {
        // Only android resource uris get a suffix derived from the current configuration.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The configuration goes into the key so the same resource uri gets a separate cache
            // entry for each configuration, e.g. per density or locale.
            uri.toString() + "-" + j_2.k(
                options.g()
                    .getResources().getConfiguration()
            )
        } else {
            uri.toString()
        }
    }
}
