/*
 * Keys cached images by URI, splitting Android resource images by night mode so light and dark
 * variants get separate entries.
 */
package image.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import h9.ImageLoaderContext

class UriCacheKeyer() : CacheKeyer {
    override fun getCacheKey(data: Any, options: ImageLoaderContext): String {
        // Any data that is not a Uri makes this cast throw.
        val uri = data as Uri
        // Resource URIs are keyed together with the current night mode bits.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // For example, night mode adds the suffix -32 (UI_MODE_NIGHT_YES) and day mode adds
            // -16.
            uri.toString() + "-" + options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
