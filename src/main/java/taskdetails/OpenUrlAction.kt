/*
 * Opens a URL in whichever activity handles a VIEW intent and hands any failure to an error action
 * built from the scope, snackbar manager, context and snackbar state.
 */
package taskdetails

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import app.compose.lambda.ListLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import app.ui2.SnackbarManager

class OpenUrlAction(
    private val context: Context,
    private val snackbarState: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val snackbarManager: SnackbarManager,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Cancels the job of a previous snackbar still held in the state before trying again;
        // nothing happens when it is null.
        snackbarState.value?.cancel(null)
        val errorAction = ListLambda(scope, snackbarManager, context, snackbarState, 1)
        context.tryOpen("android.intent.action.VIEW", url, errorAction)
    }

    private fun Context.tryOpen(action: String, data: String, errorAction: (Exception) -> Any?) {
        val intent = Intent(action).setData(Uri.parse(data))
        // NEW_TASK lets startActivity work from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            this.startActivity(intent)
        } catch (ex: Exception) {
            errorAction(ex)
        }
    }
}
