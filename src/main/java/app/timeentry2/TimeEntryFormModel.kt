/*
 * Wraps a time entry form in a form view model and routes its command flow through a
 * DispatchingCollector.
 */
package app.timeentry2

import app.actions.DispatchAdapter
import dashboard.team.DispatchingCollector
import app.form2.FormFieldSource
import app.form2.FormViewModel
import com.obleza.norsarix.core.TimeEntryForm
import app.flow5.o
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class TimeEntryFormModel(
    val form: TimeEntryForm
) : FormFieldSource {

    /**
     * Must stay above actions: property initializers run in order, so actions would otherwise read
     * an uninitialized stateHolder.
     */
    val stateHolder = FormViewModel(form.form().let(::DispatchAdapter), null)

    /**
     * Each new command value cancels the previous snapshot collection started by FormLoadLambda.
     */
    val actions = stateHolder.commandsFlow
        .transformLatest(FormLoadLambda())
        .o()
        .let { DispatchingCollector(it, this) }

    override val fields: Flow<Any?>
        get() = throw NullPointerException()

    override val errors: Flow<Any?>
        get() = throw NullPointerException()

    override val state: Flow<Any?>
        get() = throw NullPointerException()
}
