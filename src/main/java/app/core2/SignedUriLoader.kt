/*
 * Handles Uris with the http+sign or https+sign scheme. It asks SystemService for a signed
 * request, puts that url, those headers and the original Uri into SignedUriData, and passes the
 * result to the delegate with the same size and options.
 */
package app.core2

import android.net.Uri
import com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2
import com.obleza.norsarix.core.SystemService
import fa.h_2
import la.h0_2
import la.i0_2

class SignedUriLoader(
    val delegate: i0_2,
    val systemService: SystemService
) : i0_2 {
    /**
     * A model that is not a Uri throws ClassCastException here instead of returning false.
     */
    override fun a(model: Any): Boolean =
        (model as Uri).scheme in SCHEMES

    override fun b(
        model: Any,
        width: Int,
        height: Int,
        options: h_2
    ): h0_2 {
        val uri = model as Uri
        return systemService.signedUrlRequest(uri.toString()).let { request ->
            delegate.b(
                SignedUriData(
                    uri,
                    request.url,
                    f_2(request.headers, 19)
                ),
                width,
                height,
                options
            )
        }
    }

    companion object {
        val SCHEMES = arrayOf("http+sign", "https+sign")
    }
}
