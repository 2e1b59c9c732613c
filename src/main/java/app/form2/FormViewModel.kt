/*
 * Holds a form's UI state as flows. init builds a FormController with a pass-all filter, loads its
 * items and wraps it in a state flow. It also creates an event flow and a Details state starting
 * at UNDEFINED. It then registers itself in the adapter's secondary slot through a FormHolder so
 * FormEventsHandler can reach it. The getters expose read-only views of the three flows.
 */
package app.form2

import app.actions.DispatchAdapter
import app.coroutine.FormHolder
import com.obleza.norsarix.core.FormField
import com.obleza.norsarix.core.Organization
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class FormViewModel(
    formModelApi: DispatchAdapter,
    organization: Organization?
) : FormFieldSource {
    val commandsState: MutableStateFlow<FormController>
    val commandEvents: MutableSharedFlow<Command>
    val stateFlow: MutableStateFlow<Details>

    val commandsFlow: StateFlow<FormController>
    val commandEventsFlow: SharedFlow<Command>
    val stateFlowHolder: StateFlow<Details>

    init {
        // Accepts every field.
        val fieldFilter = { it: FieldState ->
            true
        }

        val formController =
            FormController(
                formModelApi,
                organization,
                fieldFilter
            ).also { it.reloadCommands() }
        commandsState = MutableStateFlow(formController)
        // No replay and two buffered events; when full the oldest is dropped, so emitters never
        // suspend and late subscribers miss earlier events.
        commandEvents =
            MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
        stateFlow = MutableStateFlow(Details.UNDEFINED)

        commandsFlow = commandsState.asStateFlow()
        commandEventsFlow = commandEvents.asSharedFlow()
        stateFlowHolder = stateFlow.asStateFlow()

        // Done after every flow is assigned, since FormEventsHandler reads commandsState and
        // commandEvents through this holder.
        formModelApi.secondary = FormHolder(this, 10)
    }

    fun updateField(field: FormField, message: String?) {
        val filed = FieldState(field, message)
        (commandsState.value).apply {
            // Items are matched by fieldKey against the field name. If no item matches, such as a
            // dropped organization_id or an undefined type, nothing changes.
            val index = commands.indexOfFirst { it.fieldKey == filed.name }
            if (index > -1) {
                // If createCommand returns null, the existing item is kept.
                createCommand(filed)?.let {
                    // Index assignment into the snapshot list notifies its observers.
                    commands[index] = it
                }
            }
        }
    }

    override fun getState(): Flow<*> {
        return stateFlowHolder
    }

    override fun getEvents(): Flow<*> {
        return commandEventsFlow
    }

    override fun getFields(): Flow<*> {
        return commandsFlow
    }
}
