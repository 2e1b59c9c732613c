package app.core3

import android.net.Uri
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.Completion
import com.obleza.norsarix.core.WebAuthenticator

/**
 * Represents the set of "browser-based authentication" operations
 *
 * Authentication requests and cancellations are emitted to [CoreInteractor.stateEvents].
 *
 */

class OAuthWebAuthenticator (private val core: CoreInteractor) : WebAuthenticator() {

    /**
     * Cancels any pending operation
     *
     */

    override fun cancel() {
        // This never blocks because stateEvents drops its oldest entry. With no collector and no
        // replay, the event is lost.
        core.stateEvents.tryEmit(FormScreenState.DefaultHandler)
    }

    /**
     * Returns the URL used to detect "web auth completion".
     *
     * @return The completion URL built from the OAuth login resources.
     */

    override fun completionUrl() = Uri.Builder()
        .scheme(core.context.getString(R.string.oauth_login_scheme))
        .authority(core.context.getString(R.string.oauth_login_host))
        .path(core.context.getString(R.string.oauth_login_path))
        .build().toString()


    /**
     * Authenticates a user using a web-based flow
     *
     * @param url An authorization URL to present to the user
     * @param completion Completion handler
     */

    override fun startAuthentication(url: String, completion: Completion) {
        // The completion travels with the URL so the collector can report the result.
        core.stateEvents.tryEmit(Start(url, completion))
    }
}
