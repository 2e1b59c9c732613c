/*
 * Rewrites an android.resource URI that names a resource by type and entry name into one that
 * names it by numeric id under the same authority. Any other scheme, a blank authority or a path
 * without exactly two segments yields null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import h9.ImageLoaderContext

class AndroidResourceUriMapper : UriMapper<Uri> {

    override fun map(data: Uri, loaderContext: ImageLoaderContext): Any? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return null
        } else if (data.authority.isNullOrBlank()) {
            return null
        }
        val pathSegments = data.pathSegments
        if (pathSegments.size != 2) {
            return null
        }
        val authority = data.authority.orEmpty()
        val res = loaderContext.context.packageManager.getResourcesForApplication(authority)
        val id = res.getIdentifier(pathSegments[1], pathSegments[0], authority)
        // getIdentifier returns 0 for an unknown name, which fails here with
        // IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://$authority/$id",
        )
    }
}
