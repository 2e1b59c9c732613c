/*
 * Turns an integer resource id into an android.resource URI of the form <package>/<id> under the
 * app's own package. It returns null when the id has no entry name.
 */
package app.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import h9.ImageLoaderContext

class ResourceIdMapper : UriMapper<Int> {

    override fun map(data: Int, loaderContext: ImageLoaderContext): Any? {
        val resources = loaderContext.context.resources
        try {
            // An unknown id throws NotFoundException, which is caught here so the method returns
            // null.
            resources.getResourceEntryName(data) ?: return null
        } catch (_: Resources.NotFoundException) {
            return null
        }
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + loaderContext.context.packageName + '/' + data,
        )
    }
}
