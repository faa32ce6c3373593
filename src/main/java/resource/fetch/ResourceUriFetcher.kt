/*
 * Turns android.resource URIs into fetch results. The Factory accepts only that scheme, and fetch
 * resolves the owning package's Resources, asks for a MIME type from the resource's file name,
 * then branches. XML resources are loaded as drawables, and vector drawables are rasterized to a
 * bitmap sized from Options. Any other resource is opened as a raw byte stream and wrapped in a
 * SourceResult tagged with the package, id and density.
 */
package resource.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source
import resource.core.Extras
import resource.decode.DataSource
import resource.decode.ImageSourceFactory
import resource.decode.ResourceSourceInfo
import resource.request.Options
import resource.util.BitmapTransformer
import resource.util.DrawableLoader
import resource.util.ResourceUtils

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, extras: Extras): Fetcher? {
            return createFetcher(data, options, extras)
        }

        private fun isAndroidResource(uri: Uri): Boolean {
            return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        fun createFetcher(
            uri: Uri,
            options: Options,
            extras: Extras
        ): Fetcher? {
            // Returning null leaves URIs with other schemes to other factories.
            if (!isAndroidResource(uri)) return null
            return ResourceUriFetcher(uri, options)
        }

    }

    companion object {
        private const val MIME_TYPE_XML = "text/xml"
    }

    override suspend fun fetch(): FetchResult {
        val packageName = uri.authority?.takeIf { it.isNotBlank() } ?: throwInvalidUri(uri)
        val id = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)
        val context = options.context
        // Resources of the app's own package come from the context, while other packages are
        // looked up through PackageManager, which throws if that package is not found.
        val targetResources = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }
        val value = TypedValue().apply { targetResources.getValue(id, this, true) }
        // With resolveRefs true, value.string holds the resource file path, such as
        // res/drawable/icon.xml. The slice from the first slash gives /drawable/icon.xml for the
        // MIME lookup.
        val typeName = value.string.subSequence(value.string.indexOf('/'), value.string.length).toString()
        val mimeType = ResourceUtils.getMimeType(MimeTypeMap.getSingleton(), typeName)

        return if (mimeType == MIME_TYPE_XML) {
            var drawable = when {
                packageName == context.packageName -> {
                    DrawableLoader.loadDrawableCompat(context, id)
                }

                else -> DrawableLoader.loadPackageDrawable(context, targetResources, id)
            }

            val isVectorDrawable = ResourceUtils.isVectorDrawable(drawable)
            // Vectors are drawn into a bitmap at the requested size and config, which is why the
            // result reports isSampled.
            if (isVectorDrawable) {
                drawable = BitmapDrawable(
                    context.resources,
                    BitmapTransformer.transform(
                        drawable, options.width, options.height,
                        options.scale, options.config
                    )
                )
            }
            DrawableResult(
                drawable = drawable,
                isSampled = isVectorDrawable,
                dataSource = DataSource.DISK
            )
        } else {
            // The raw resource is opened with its own TypedValue to read its density.
            val rawValue = TypedValue()
            SourceResult(
                source = ImageSourceFactory.create(
                    targetResources.openRawResource(id, rawValue).source().buffer(), context,
                    ResourceSourceInfo(packageName, id, rawValue.density)
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    private fun throwInvalidUri(uri: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $uri")
    }

}
