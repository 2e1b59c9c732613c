/*
 * Maps a URI that has no scheme or the file scheme, and is not an asset URI, to a File when its
 * path is absolute and has a last segment; anything else yields null.
 */
package app.uri

import android.net.Uri
import h9.ImageLoaderContext
import java.io.File
import l9.BitmapConfigs

class FileUriMapper : UriMapper<Uri> {

    override fun map(data: Uri, loaderContext: ImageLoaderContext): Any? {
        return if (!BitmapConfigs.isAssetUri(data) && (data.scheme == null || data.scheme == "file")) {
            val path = data.path.orEmpty()
            if (path.startsWith('/') && data.pathSegments.lastOrNull() != null) {
                File(data.path!!)
            } else {
                null
            }
        } else {
            null
        }
    }
}
