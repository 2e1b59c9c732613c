/*
 * Maps a text field's current length and its getMax and getMin limits to an error string. It
 * returns null when both limits are 0 or no rule matches, and a null value counts as length 0.
 */
package app.forms2

import android.content.Context
import com.obleza.Norsarix.R
import app.form2.FormField2
import app.form2.FormTextField
import app.runtime.MutableState2

object TextFieldValidator {
    @JvmStatic
    fun getTextFieldError(field: FormField2, context: Context): String? {
        val res = context.getResources()
        val textField = field as FormTextField
        val value = (textField.valueState() as MutableState2).getValue() as String?
        var valStr = value ?: ""
        if (textField.getMax() == textField.getMin() && textField.getMax() == 0) {
            return null
        }
        // With getMax 5, getMin 0 and "abc", length 3 is below 5, so the min message is formatted
        // with 5.
        if (textField.getMax() != 0 && textField.getMin() == 0 && valStr.length < textField.getMax()) {
            return res.getString(R.string.form_text_field_validation_min, textField.getMax())
        }
        if (textField.getMax() == 0 && textField.getMin() != 0 && valStr.length > textField.getMin()) {
            return res.getString(R.string.form_text_field_validation_max, textField.getMin())
        }
        // With both limits nonzero, e.g. getMax 2, getMin 4 and length 3, neither comparison holds
        // and null is returned.
        if (textField.getMax() != 0 && textField.getMin() != 0 &&
            (textField.getMax() > valStr.length ||
            valStr.length > textField.getMin())) {
            return res.getString(
                R.string.form_text_field_validation_within,
                textField.getMax(),
                textField.getMin()
            )
        }
        return null
    }
}
