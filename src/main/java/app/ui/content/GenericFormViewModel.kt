package app.ui.content

import app.flow.collect.SurveySubmitUseCase
import app.coroutines4.ClosableScope
import app.ui4.DateFormats
import app.forms.FormField
import app.status.LongState
import app.status.MultiOptionState
import app.status.NumberItem
import app.status.SingleOptionState
import app.status.TextState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class GenericFormViewModel(
    val formsServiceModule: SurveySubmitUseCase,
    format: DateFormats,
) {
    var job: Job? = null
    var navigator: ClosableScope? = null

    /**
     * The callbacks are bound once here, and every copy made through update keeps the same ones.
     */
    val state = MutableStateFlow(
        GenericFormState(
            form = null, //initially no form
            enableSubmission = false,
            submitting = false,
            format = format,
            ::updateSubmitEnabled,
            ::onSubmit,
            ::onDismiss,
        )
    )

    fun updateSubmitEnabled() {
        state.value.form?.let { form ->
            val requiredFields = form.parameters
            val hasIncompleteFields = requiredFields.any {
                !isComplete(it)
            }
            if(hasIncompleteFields){
                setEnableSubmission(false) //at least one field incomplete ...don't submit yet
            }else{
                setEnableSubmission(true) //all required fields complete. Allow submit.
            }
        } ?: run {
            //no form to check, so allow to submit
            setEnableSubmission(true)
        }
    }

    // A field that is not required is always complete; a required one must have no error and a value
    private fun isComplete(e: FormField): Boolean = when {
        // An optional field counts as complete even when it has an error, because this check comes
        // first.
        !e.isRequired() -> true
        e.hasError() -> false
        e is TextState -> e.textState.value.isNotEmpty()
        e is SingleOptionState -> e.selected.value != null
        e is MultiOptionState -> e.selectedOptions.value.isNotEmpty()
        // Zero or a negative value counts as unset for this type.
        e is LongState -> e.valueState.value > 0L
        // Any non-null number, zero included, counts as filled.
        e is NumberItem -> e.valueState.value != null
        else -> true
    }

    private fun setEnableSubmission(enableSubmission: Boolean) {
        // update only replaces enableSubmission and keeps every other field of the current state.
        state.update {
            it.copy(enableSubmission = enableSubmission)
        }
    }
}
