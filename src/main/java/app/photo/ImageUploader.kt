/*
 * Builds, without sending, Graph API POST requests to me/staging_resources that upload an image.
 * fromUri sends file URIs through fromFile, which opens a read-only descriptor, and wraps content
 * URIs directly; both put the resource under the single "file" parameter with type image/png.
 */
package app.photo

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object ImageUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fromUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        // A file URI with a null path skips the first branch and, not being a content URI, reaches
        // the exception.
        val filePath = imageUri.path
        if (Utility.isFileUri(imageUri) && filePath != null ) {
            return fromFile(accessToken = accessToken,file = File(filePath),callback = callback)
        }else if (Utility.isContentUri(imageUri)){
            val stagingResourceUri = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", stagingResourceUri)
            return GraphRequest(
                /* accessToken = */ accessToken,
                /* graphPath = */ "me/staging_resources",
                /* parameters = */ parameters,
                /* httpMethod = */ HttpMethod.POST,
                /* callback = */ callback)
        }
        // Any other scheme, such as http, ends here with an unchecked FacebookException rather
        // than the declared FileNotFoundException.
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fromFile(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException when the file cannot be opened; otherwise the open
        // descriptor travels inside the request.
        val openFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val stagingResourceUri = GraphRequest.ParcelableResourceWithMimeType(openFileDescriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", stagingResourceUri)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }

}
