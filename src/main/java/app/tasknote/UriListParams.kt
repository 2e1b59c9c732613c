/*
 * Holds a list of URIs; toString labels it Params, not UriListParams.
 */
package app.tasknote

import android.net.Uri

data class UriListParams(val uriList: List<Uri>) {
    override fun toString(): String = "Params(uriList=$uriList)"
}
