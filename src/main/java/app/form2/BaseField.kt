/*
 * Shared base for the form's field editors: each subclass keeps its own Compose state for the
 * value, while this class exposes read-only metadata from FieldState and update status from the
 * adapter's primary model. After a subclass writes a value to the model, notifyChanged reports the
 * field key through onChange and pushes the new value into a conflated channel that backs flow.
 */
package app.form2

import app.actions.DispatchAdapter
import app.task.TaskAttribute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseField(
    val state: FieldState,
    val apiModel: DispatchAdapter,
    val onChange: (String) -> Unit
) : FormField2 {
    override val fieldKey: String = state.name

    // conflated channel that receives the current value whenever the field value changes
    protected val updates = Channel<Any>(Channel.CONFLATED)
    /**
     * Collectors get only the newest value not yet taken, and the empty catch ends the flow
     * quietly instead of passing an error on.
     */
    override val flow: Flow<Any?> = updates.receiveAsFlow().catch { }

    override val isReadonly: Boolean
        get() = state.fieldInput.readonly

    override val hasError: Boolean
        get() = state.error != null

    override val label: String
        get() = state.label

    override val min: Int
        get() = state.fieldInput.min

    override val max: Int
        get() = state.fieldInput.max

    override val placeholder: String
        get() = state.fieldInput.placeholder

    override val isRequired: Boolean
        get() = state.fieldInput.required

    /**
     * Asked afresh on every read, by field key, so it follows the model's live status.
     */
    override val isUpdating2: Boolean
        get() = apiModel.getPrimaryModel().isUpdating(fieldKey)

    override val error: String?
        get() = state.error

    abstract val value: Any?

    override val options: ArrayList<FieldOption>
        get() = state.fieldInput.options.map { FieldOption(it.label, it.value) } as ArrayList<FieldOption>

    /**
     * Null values are not sent, so clearing a field fires onChange but leaves flow on its last
     * value.
     */
    protected fun notifyChanged() {
        onChange(fieldKey)

        value?.let {
            updates.trySend(it)
        }
    }

    fun toSnapshot(): TaskAttribute {
        return TaskAttribute(state.name, state.label, state.attributeType, value)
    }
}
