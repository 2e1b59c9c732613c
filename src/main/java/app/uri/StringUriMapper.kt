/*
 * Parses every string into a Uri, so it never yields null.
 */
package app.uri

import android.net.Uri
import h9.ImageLoaderContext

class StringUriMapper : UriMapper<String> {

    override fun map(data: String, loaderContext: ImageLoaderContext): Any? {
        return Uri.parse(data)
    }
}
