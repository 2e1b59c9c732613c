/*
 * Handles two callbacks in one class, chosen by variant. Variant 0 parses number-field text,
 * updates the field's stored value and numberInput, forwards the raw text to an optional handler,
 * and writes a range-validation message, or null, into state. Any other variant registers a
 * contract under a key with a registry and keeps the result in the holder.
 */
package app.ui.content

import android.content.Context
import com.obleza.Norsarix.R
import app.ui3.v3_2
import n1.f1_2

/**
 * state is shared by both variants: variant 0 writes the validation message into it, and the other
 * variant wraps it in the callback passed to the registry.
 */
class FormFieldCallback(
    @JvmField val subject: Any?,
    @JvmField val handler: Any?,
    @JvmField val helper: Any?,
    @JvmField val extra: Any?,
    @JvmField val state: f1_2<Any?>,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val fieldState = subject as app.status.NumberFieldState
                @Suppress("UNCHECKED_CAST")
                val onValueChange = handler as fo.m<app.status.NumberFieldState, String, *>?
                val input = value as String
                // When R returns null, the stored value and numberInput keep their old contents,
                // yet the handler still gets the raw text and validation checks the old value.
                val number = xq.v_2.R(input)
                if (number != null) {
                    fieldState.valueState.value = number
                    fieldState.numberInput.update(number)
                }
                onValueChange?.invoke(fieldState, input)
                helper as app.forms2.FieldValidator
                val resources = (extra as Context).resources
                val maxValue = fieldState.maxValue
                val current = fieldState.valueState.value as Int?
                val minValue = fieldState.minValue
                // A zero bound means that side is not limited.
                val message = if (minValue != 0 && maxValue == 0 && (current == null || current < minValue)) {
                    // A zero bound leaves that side unlimited; for example, a minimum of 5, a
                    // maximum of 0 and a current value of 3 or null yield the minimum message.
                    resources.getString(R.string.form_num_field_validation_min, minValue)
                } else if (minValue == 0 && maxValue != 0 && (current == null || current > maxValue)) {
                    resources.getString(R.string.form_num_field_validation_max, maxValue)
                } else if (minValue != 0 && maxValue != 0) {
                    if (current != null) {
                        // With both bounds set, a minimum of 1 and a maximum of 10 accept values
                        // from 1 to 10 inclusive, while 12 or null yields the within-range
                        // message.
                        if (minValue <= current && current <= maxValue) {
                            null
                        } else {
                            resources.getString(R.string.form_num_field_validation_within, minValue, maxValue)
                        }
                    } else {
                        resources.getString(R.string.form_num_field_validation_within, minValue, maxValue)
                    }
                } else {
                    null
                }
                state.value = message
                return qn.n0_2.a
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val launcherHolder = subject as f.a_2<Any?>
                val registry = handler as i.i_2
                val key = helper as String
                @Suppress("UNCHECKED_CAST")
                val contract = extra as j.a_2<Any?, Any?>
                // The result of registry.c is stored in launcherHolder.a before the v3_2 wrapper
                // around the holder is returned.
                launcherHolder.a = registry.c(key, contract, com.google.android.material.bottomsheet.a_2(state))
                return v3_2(launcherHolder, 1)
            }
        }
    }
}
