/*
 * Base view model that exposes an optional alert dialog as a read-only state flow;
 * showSaveErrorDialog publishes a save-error dialog, and both of its buttons set the flow back to
 * null.
 */
package note

import app.analytics2.AnalyticsManager
import app.ui2.AlertDialogState
import app.ui2.ScreenViewModel
import com.obleza.Norsarix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class NoteViewModelBase(analyticsManager: AnalyticsManager) : ScreenViewModel(analyticsManager) {

    /**
     * A null value means no dialog is shown.
     */
    private val _dialogState = MutableStateFlow<AlertDialogState?>(null)
    val observableDialogState = _dialogState.asStateFlow()

    fun showSaveErrorDialog() {
        val dialogState = AlertDialogState(
            titleResId = R.string.note_save_error_dialog_title,
            messageResId = R.string.note_save_error_dialog_message,
            onConfirmButtonClick = { _dialogState.value = null },
            onDismiss = { _dialogState.value = null }
        )
        _dialogState.value = dialogState
    }
}
