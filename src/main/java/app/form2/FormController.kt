/*
 * Builds and holds the form's list of UI field items from the FormsModel held in the adapter's
 * primary slot. reloadCommands reads the model's fields and wraps each in a FieldState with no
 * message. It drops "organization_id" when an organization is given, then maps each remaining
 * field to a field class through createCommand, which chooses by input type. The list is
 * observable snapshot state that fieldItems exposes and that FormViewModel updates in place by
 * index.
 */
package app.form2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.DispatchAdapter
import com.obleza.norsarix.core.FormsModel
import com.obleza.norsarix.core.Organization

class FormController(
    private val formModelApi: DispatchAdapter,
    private val organization: Organization?,
    private val fieldFilter: (FieldState) -> Boolean
) : IUserIconDecoration {
    val commands = SnapshotStateList<FormFieldItem>()
    /**
     * The cast throws if primary is not a FormsModel.
     */
    override fun save() {
        // on save action
        (formModelApi.primary as FormsModel).Save()
    }

    override fun fieldItems() = commands

    fun createCommand(field: FieldState): BaseField? {
        return when (field.fieldInput.type) {
            // A null result is dropped by mapNotNull in reloadCommands, so undefined fields get no
            // item.
            FormFieldType.FIELD_UNDEFINED -> null
            FormFieldType.FIELD_MULTILINE -> MultilineField(field, formModelApi, fieldFilter)
            FormFieldType.FIELD_TEXT -> TextField(field, formModelApi, fieldFilter)

            FormFieldType.FIELD_NUMBER -> NumberField(field, formModelApi, fieldFilter)
            FormFieldType.FIELD_OPTION -> {
                // Only exactly 1 gives a single-option field; 0 or any larger value gives the
                // multi-option field.
                if (field.fieldInput.maxSelections == 1) {
                    SingleOptionField(field, formModelApi, fieldFilter)
                } else {
                    MultiOptionField(field, formModelApi, fieldFilter)
                }
            }

            FormFieldType.FIELD_DATETIME_WITH_ZONE -> DateTimeField(
                field,
                formModelApi,
                fieldFilter
            )

            // Picture fields share the date field class with zone-less date-times.
            FormFieldType.FIELD_PICTURE,
            FormFieldType.FIELD_DATETIME_WITHOUT_ZONE -> DateField(field, formModelApi, fieldFilter)

            FormFieldType.FIELD_DURATION_S -> DurationField(field, formModelApi, fieldFilter)
        }
    }

    fun reloadCommands() {
        // Clearing first makes a reload replace the list rather than append to it.
        commands.clear()
        commands.addAll(
            (formModelApi.primary as FormsModel).fields().map { FieldState(it, null) }
                .filter { !(organization != null && it.name == "organization_id") }.mapNotNull { createCommand(it) }
        )
    }
}
