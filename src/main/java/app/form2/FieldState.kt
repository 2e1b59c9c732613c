/*
 * Bundles a core form field with its current validation error and derives its label, name, input
 * settings and attribute type once, at construction.
 */
package app.form2

import app.task.AttributeKind
import com.obleza.norsarix.core.FormField

class FieldState(val formField: FormField, val error: String?) {
    val label = formField.label
    val name = formField.name

    val fieldInput: FieldInput = FieldInput(formField.input)

    val attributeType: AttributeKind = com.bumptech.glide.f_2.I(formField.type)

    /**
     * Equality covers both the field and the error, so the same field with a different error
     * counts as a different state; a null error hashes as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldState) return false

        if (formField != other.formField) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formField.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Field(coreObject=$formField, error=$error)"
    }
}
