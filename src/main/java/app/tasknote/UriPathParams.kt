/*
 * Pairs a URI with a path string; toString labels it Params.
 */
package app.tasknote

import android.net.Uri

data class UriPathParams(val uri: Uri, val path: String) {
    override fun toString(): String = "Params(uri=$uri, path=$path)"
}
