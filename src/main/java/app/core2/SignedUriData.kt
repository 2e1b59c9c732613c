/*
 * Wraps a request url and headers and keeps the original Uri, whose string c() returns.
 */
package app.core2

import android.net.Uri
import com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2
import la.y_2

class SignedUriData(val uri: Uri, url: String, headers: f_2?) : y_2(url, headers) {
    override fun c(): String = uri.toString()

}
