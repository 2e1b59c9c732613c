/*
 * Fetches a Google Form in two steps: it turns service-account credentials from a raw resource
 * into a read-only Forms access token, then sends a forms get request carrying that token. An
 * IOException in either step is logged and yields null for that step.
 */
package app.forms5

import app.context3.ContextHolder
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.forms.v1.Forms
import com.google.api.services.forms.v1.model.Form
import com.google.auth.oauth2.GoogleCredentials
import com.obleza.Norsarix.R
import logging.AppLogger
import java.io.IOException
import java.util.Arrays

class FormFetcher(val serviceAccount: ContextHolder) {

    suspend fun fetchForm(): Form? {
        val accessToken = try {
            val googleCredentials = GoogleCredentials.fromStream(serviceAccount.context.resources.openRawResource(
                R.raw.service_account))
                .createScoped(Arrays.asList("https://www.googleapis.com/auth/forms.body.readonly"))
            // Fetches a token if none is held or the held one has expired.
            googleCredentials.refreshIfExpired()
            googleCredentials.accessToken?.let { it.tokenValue }
        }
        catch (e: IOException) {
            AppLogger.log("failed to load token with $e")
            null
        }


        val service = Forms(NetHttpTransport(), GsonFactory(), null)
        return try {
            val form = service.forms().get("FORM_ID_PLACEHOLDER").apply {
                // Locals shadow receiver members, so the right side is the token from above.
                this.accessToken = accessToken
            }.execute()
            if (form != null) {
                AppLogger.log("fetched form is $form")
            }
            form
        }
        catch (e: IOException) {
            AppLogger.log("failed to load form with $e")
            null
        }
    }
}
