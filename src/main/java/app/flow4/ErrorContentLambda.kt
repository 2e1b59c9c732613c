package app.flow4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.HsTextButton
import forms.FormError
import forms.dialog.FormErrorDialogContent

/**
 * Buttons of the form error dialog: a link button when the error carries a valid URL,
 * followed by the dismiss button.
 */
@Composable
fun RowScope.FormErrorDialogButtons(
    error: FormError,
    context: Context,
    onDismiss: () -> Unit
) {
    // The link button appears only for a non-null URL that URLUtil accepts; otherwise only dismiss
    // is shown.
    error.url?.let { url ->
        if (URLUtil.isValidUrl(url)) {
            // Keyed on url and context so the click lambda stays the same across recompositions
            // until either changes.
            val openUrl = remember(url, context) {
                { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            HsTextButton(onClick = openUrl, content = FormErrorDialogContent.linkButton)
            // The weighted spacer pushes the dismiss button to the far end of the row.
            Spacer(Modifier.weight(1f))
        }
    }
    HsTextButton(onClick = onDismiss, content = FormErrorDialogContent.dismissButton)
}
