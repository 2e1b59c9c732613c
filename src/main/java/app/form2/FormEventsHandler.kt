/*
 * Relays form model callbacks to the FormViewModel reached through the adapter's secondary
 * FormHolder. Every callback does nothing when secondary is null. Otherwise, field changes and
 * validation messages replace one field item, and commit, delete and validity set the holder
 * state. Errors and processing flags go out as one-off commands, and fieldsChanged rebuilds the
 * whole item list.
 */
package app.form2

import app.actions.DispatchAdapter
import app.coroutine.FormHolder
import app.errors.Size2
import app.logging.AppLogger
import com.obleza.norsarix.core.Error
import com.obleza.norsarix.core.FormEvents
import com.obleza.norsarix.core.FormField

class FormEventsHandler(
    private val formModel: DispatchAdapter
) : FormEvents() {

    /**
     * Passes a null message, whereas invalid passes the validation message for the same field.
     */
    override fun changed(field: FormField) {
        ((formModel.secondary as FormHolder?))?.let { (it.viewModel as FormViewModel).updateField(field, null) }
    }

    override fun commitSuccess() {
        ((formModel.secondary as FormHolder?))?.setState(SiteSelection2.COMMITTED)
    }

    override fun deleteSuccess() {
        ((formModel.secondary as FormHolder?))?.setState(SiteSelection2.DELETED)
    }

    override fun error(error: Error) {
        // Logging happens before the holder check, so errors are logged even when no view model is
        // attached.
        AppLogger.shared.log("Error: $error")
        ((formModel.secondary as FormHolder?))?.let {
            // A null message becomes an empty string and null details an empty list before
            // emitting.
            val error = Size2.toErrorInfo(error)
            (it.viewModel as FormViewModel).commandEvents.tryEmit(
                FormError(error.code, error.message ?: "", error.details ?: emptyList(), error.severity, error.payload)
            )
        }
    }

    override fun fieldsChanged() {
        // reloadCommands mutates the controller's list in place, so the StateFlow value itself
        // stays the same object.
        val formState = (formModel.secondary as FormHolder?)?.let { (it.viewModel as FormViewModel).commandsState.value }
        /* update ui */
        formState?.reloadCommands()
    }

    override fun invalid(field: FormField, message: String?) {
        ((formModel.secondary as FormHolder?))?.let { (it.viewModel as FormViewModel).updateField(field, message) }
    }

    /**
     * The event flow drops its oldest entry when full, so tryEmit never fails here.
     */
    override fun processing(processing: Boolean) {
        ((formModel.secondary as FormHolder?))?.let {
            (it.viewModel as FormViewModel).commandEvents.tryEmit(ProcessingState(processing))
        }
    }

    override fun valid(valid: Boolean) {
        if (valid) {
            ((formModel.secondary as FormHolder?))?.setState(SiteSelection2.VALID)
        } else {
            ((formModel.secondary as FormHolder?))?.setState(SiteSelection2.INVALID)
        }
    }
}
