/*
 * Renders one row of a lazy form list by choosing a composable from the runtime type of the field
 * at the given index, then drawing a divider under it when needed. The class holds the style,
 * formatters, callbacks and list state once, and invoke is called for each row with its item scope
 * and index. The type checks run in a fixed order and only the first match is drawn, so a field
 * matching none of them shows only the optional divider.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.form2.DateEditor
import app.status.DateTimeState
import app.form2.DurationEditor
import app.forms.FormField
import app.forms.ListOption
import app.form2.MultiOptionEditor
import app.form2.OptionList
import app.forms.TextEditorItem
import app.forms.ui.FormItemStyle
import app.forms.ui.FormMultiSelectListField
import app.status.NumberItem
import app.status.ScaleState
import app.status.SimpleStatusModel
import app.status.TimeState
import java.text.DateFormat
import java.time.format.DateTimeFormatter

class FormItemRenderer(
    val items: List<FormField>,
    val itemList: List<FormField>,
    val modifier: FormItemStyle,
    val onAction: ((Any?, Any?) -> Unit)?,
    val dateFormat: DateFormat,
    val timeFormat: DateFormat,
    val dateTimeFormatter: DateTimeFormatter,
    val pickerFormat: DateFormat,
    val onValueChange: Function1<Any?, Unit>,
    val state: LazyListState,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The field is read from items, but the divider decision below uses the size of itemList;
        // an index outside items fails here.
        val item = this.items[index]
        // A divider follows every item but the last one, and the only item of a single-item list
        val showDivider = index < this.itemList.size - 1 || (index == 0 && this.itemList.size == 1)
        // With itemList of size 3, indexes 0 and 1 get a divider and index 2 does not; with size
        // 1, index 0 still gets one through the second clause.
        Column {
            if (item is SimpleStatusModel) {
                FormStaticTextField(item, modifier.copy())
            } else if (item is ListOption) {
                // ListOption and TextEditorItem both use FormTextField, with label true for
                // ListOption and false for TextEditorItem; the first four branches get
                // modifier.copy() while the later ones get the shared modifier itself.
                FormTextField(
                    item = item,
                    label = true,
                    itemStyle = modifier.copy(),
                    onAction = onAction,
                )
            } else if (item is TextEditorItem) {
                FormTextField(
                    item = item,
                    label = false,
                    itemStyle = modifier.copy(),
                    onAction = onAction,
                )
            } else if (item is NumberItem) {
                FormNumberField(
                    item = item,
                    itemStyle = modifier.copy(),
                    onAction = onAction,
                )
            } else if (item is DateTimeState) {
                // When includeTime is true the field is formatted with dateFormat, otherwise with
                // timeFormat.
                FormDateField(
                    item = item,
                    dateFormatter = if (item.includeTime) dateFormat else timeFormat,
                    onAction = onAction,
                    modifier = modifier,
                )
            } else if (item is TimeState) {
                FormTimeField(
                    item = item,
                    dateFormatter = dateTimeFormatter,
                    onAction = onAction,
                    modifier = modifier,
                )
            } else if (item is DateEditor) {
                FormDateTimeField(
                    item = item,
                    dateFormat = dateFormat,
                    pickerFormat = pickerFormat,
                    onAction = onAction,
                    modifier = modifier,
                )
            } else if (item is OptionList) {
                // A null onAction is replaced by a no-op lambda, kept with remember so the same
                // instance is reused across recompositions and FormListField never gets null.
                FormListField(
                    item = item,
                    onClick = onAction ?: remember { { _: Any?, _: Any? -> } },
                    darkTheme = false,
                    modifier = modifier,
                )
            } else if (item is MultiOptionEditor) {
                // This is the only branch given showDivider and the list state, and the check
                // below skips the shared divider for this type.
                FormMultiSelectListField(
                    item,
                    onAction,
                    modifier,
                    false,
                    onValueChange,
                    state,
                    showDivider,
                )
            } else if (item is DurationEditor) {
                FormDurationField(
                    item = item,
                    onAction = onAction,
                    modifier = modifier,
                )
            } else if (item is ScaleState) {
                FormRateField(
                    item = item,
                    onAction = onAction,
                    modifier = modifier,
                )
            }
            if (showDivider && item !is MultiOptionEditor) {
                // The divider is inset from the start by the style's start value and fills the
                // rest of the width.
                Divider(
                    modifier = Modifier.padding(start = modifier.start).fillMaxWidth(1.0F),
                )
            }
        }
    }
}
