/*
 * Draws a numeric text input for a NumberItem inside a row, showing the current value from
 * valueState and sending every edit, together with the item, callback, style, context and error
 * state, to onNumberChanged. The holder is built once with its dependencies and then invoked with
 * the row scope.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import app.forms.ui.FormItemOptions
import app.status.NumberItem
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.formTextFieldExperimental

class NumberFieldItem(
    val item: NumberItem,
    val focusState: FocusManager,
    val onChange: ((Any?, Any?) -> Unit)?,
    val itemStyle: FormItemOptions,
    val context: Context,
    val inputFilter: Shape,
    val valueState: State<Int?>,
    val errorState: MutableIntState,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        val modifier = Modifier.fillMaxWidth(1.0F).padding(end = Dimens.spacing)
        // A null value shows an empty field, and an Int such as 42 shows as "42".
        val value = valueState.value?.toString() ?: ""
        // The number keyboard is requested, the Done action clears focus through focusState, the
        // item's definition supplies the placeholder and inputFilter is used as the field shape.
        formTextFieldExperimental(
            value = value,
            onValueChange = { text: String ->
                onNumberChanged(text, item, onChange, itemStyle, context, errorState)
            },
            modifier = modifier,
            textStyle = LocalTypography.current.body,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { focusState.clearFocus() }),
            singleLine = false,
            placeholder = item.definition.placeholder,
            shape = inputFilter,
        )
    }
}
