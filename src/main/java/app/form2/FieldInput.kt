/*
 * Wraps a core input description, copying its flags and limits and translating its type into the
 * app's InputKind. Options become OptionEntry pairs, which BaseField later turns into FieldOption
 * objects for the editors.
 */
package app.form2

import com.obleza.norsarix.core.FormFieldInput
import com.obleza.norsarix.core.FormFieldInputType

class FieldInput(val input: FormFieldInput) {

    val required: Boolean = input.required
    val readonly: Boolean = input.readonly
    val dynamic = input.dynamic
    val max = input.max
    val min = input.min
    val placeholder = input.placeholder
    val kind: InputKind = when (input.type) {
        FormFieldInputType.NONE -> InputKind.NONE
        FormFieldInputType.TEXT -> InputKind.TEXT
        FormFieldInputType.MULTILINE -> InputKind.MULTILINE
        FormFieldInputType.NUMBER -> InputKind.NUMBER
        // The options type maps to LIST; every other kind keeps its own name.
        FormFieldInputType.OPTIONS -> InputKind.LIST
        FormFieldInputType.DATE -> InputKind.DATE
        FormFieldInputType.TIME -> InputKind.TIME
        FormFieldInputType.DATE_TIME -> InputKind.DATE_TIME
        FormFieldInputType.DURATION -> InputKind.DURATION
    }

    val options = input.values.map {OptionEntry(it.label, it.value)} as ArrayList<OptionEntry>

    /**
     * Equality and hash use only the wrapped input, since every other property is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldInput) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "FieldInput(coreObject=$input)"
    }

}
