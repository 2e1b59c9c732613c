/*
 * Holds the time-note screen state that TimeNoteScreen reads. The state starts with empty text,
 * Save disabled and no save handler. Its text-change and close callbacks are bound to this
 * instance, and analytics report the screen as TIME_NOTE_CREATE.
 */
package action.empty

import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.tasknote.TrackerServiceModule
import app.flow5.s_2
import app.flow5.u1_2
import note.NoteViewModelBase

class TimeNoteViewModel(
    val noteRepository: TrackerServiceModule,
    analyticsManager: AnalyticsManager
) : NoteViewModelBase(analyticsManager) {

    val scope = lifecycleScopeOf(this)

    val stateFlow = s_2.c(
        TimeNoteState(
            text = "",
            saveButtonEnabled = false,
            onTextChanged = this::onTextChanged,
            onSaveClicked = null,
            onCloseClicked = this::onCloseClicked
        )
    )

    /**
     * TimeNoteScreen reads this wrapper of stateFlow.
     */
    val state = u1_2(stateFlow)

    override val screenName: ScreenViewEvent
        get() = ScreenViewEvent.TIME_NOTE_CREATE

}
