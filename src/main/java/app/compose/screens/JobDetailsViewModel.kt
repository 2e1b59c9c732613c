/*
 * Backs the job details screen. At construction it decodes the navigation argument from the saved
 * state, derives whether the sheet is editable, and wires a timed state that starts from the empty
 * state and loads job details from the session repository. A separate flow carries an optional
 * alert dialog, which updateState opens and either dialog button clears. The analytics base class
 * receives the screen name.
 */
package app.compose.screens

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util.lifecycleScopeOf
import app.ui4.DateFormats
import app.jobdetails.JobDetailsData
import app.jobdetails.JobDetailsInfo
import app.jobs.JobSession
import app.navigation4.ActionHandler
import app.ui2.AlertDialogState
import app.viewmodel.AnalyticsViewModel
import app.viewmodel.createTimedState
import com.obleza.Norsarix.R
import com.obleza.android.jobdetails.api.JobDetailsSheetNavArgument
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class JobDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: JobSession,
    private val formatter: DateFormats,
    analyticsManager: AnalyticsManager
) : AnalyticsViewModel(analyticsManager) {

    private val scope: ActionHandler = lifecycleScopeOf()
    private val navArgument: JobDetailsData
    val isEditable: Boolean
    val events: SharedFlow<*>
    val state: StateFlow<State>

    init {
        // toRoute needs a navigation type for each custom argument type it meets, so this map
        // supplies one for the job data and one for the optional job info, keyed by Kotlin type.
        val m = mapOf(
            typeOf<JobDetailsData>() to LocationDetailsNavType(false),
            typeOf<JobDetailsInfo?>() to ItemNavType(true)
        )
        navArgument = savedStateHandle.toRoute<JobDetailsSheetNavArgument>(m).argument
        isEditable = navArgument.isModal
        val (stateEvents, uiState) = createTimedState(
            defaultState = ::defaultState,
            updateDataSource = { repository.jobDetails(navArgument) },
        )
        events = stateEvents
        state = uiState
    }

    /**
     * Declared after init, so it is initialized only after init finishes, and init must not call
     * updateState or onClose. Null means no dialog is shown.
     */
    private val _stateFlow = MutableStateFlow<AlertDialogState?>(null)
    val dialogState: StateFlow<AlertDialogState?> = _stateFlow.asStateFlow()

    private fun defaultState(): State = State.EMPTY

    private fun onClose() {
        _stateFlow.value = null
    }

    fun updateState(titleResId: Int, messageResId: Int) {
        _stateFlow.update {
            AlertDialogState(
                titleResId = titleResId,
                messageResId = messageResId,
                onDismiss = ::onClose,
                onConfirmButtonClick = ::onClose,
                confirmButtonCaption = R.string.common_button_return_text,
            )
        }
    }

    override val screenName: ScreenViewEvent
        get() = ScreenViewEvent.JOB_DETAILS
}
