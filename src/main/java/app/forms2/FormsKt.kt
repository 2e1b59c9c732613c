/*
 * Renders form fields from a FormFieldHost as Compose UI. Form puts the fields in a LazyColumn
 * through formItems; WizardForm lays them out in a plain Column and picks an outlined composable
 * for each field by its type. Each Form* field reads its label, read-only, required and error
 * flags from its editor. It renders InlineField when enabled is true and Field otherwise, with the
 * same content inside either frame. Some fields also run a validator and hold the result in local
 * state; that message is shown only when the editor reports no error message of its own, while
 * either source marks the field as in error.
 */
package app.forms2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.obleza.Norsarix.R
import dialogs.AppDialogs
import java.text.DateFormat
import kotlinx.collections.immutable.toImmutableList
import app.form2.BaseField
import app.form2.DateEditor
import app.form2.DateTimeEditor
import app.form2.DurationEditor
import app.form2.FieldOption
import app.form2.FormError
import app.form2.FormField2
import app.form2.FormFieldHost
import app.form2.MultiOptionEditor
import app.form2.MultilineEditor
import app.form2.NumberField
import app.form2.OptionList
import model.SimpleTextEditor
import app.form2.TextEditor
import theme.AppTheme
import app.theme.Dimens
import theme.formTextFieldExperimental

/**
 * One shared instance, returned by the default multiListRenderer of Form and passed by WizardForm
 * for every multi-select field, so all such fields get the same key unless a caller supplies its
 * own renderer.
 */
val defaultHolder: MultiListRendererKey = MultiListRendererKey()

/**
 * One bulleted line of error detail. Both texts align by FirstBaseline, so the bold bullet sits on
 * the baseline of the first line of the message even though the two styles differ in weight.
 */
@Composable
internal fun ErrorDetailsItem(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.large, vertical = Dimens.small),
    ) {
        Text(
            text = "\u2022",
            modifier = Modifier.padding(end = Dimens.medium).alignBy(FirstBaseline),
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.regular.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = text,
            modifier = Modifier.alignBy(FirstBaseline),
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.regular
        )
    }
}

/**
 * Top and bottom of padding become the LazyColumn content padding, while start and end go into a
 * FieldPadding that each field applies itself. The field host, callbacks, formats and the list
 * state are handed unchanged to formItems, which emits the items. enabled defaults to false, so
 * fields render in the Field layout unless the caller opts in.
 */
@Composable
fun Form(
    modifier: Modifier,
    fieldHost: FormFieldHost,
    dateFormat: DateFormat,
    timeFormat: DateFormat,
    onShowOptionsPicker: (OptionList) -> Unit,
    padding: PaddingValues,
    enabled: Boolean = false,
    onSelect: (FormField2) -> Unit = {},
    multiListRenderer: (MultiOptionEditor) -> MultiListRendererKey = { defaultHolder },
    content: (OptionList, FieldOption?, Boolean) -> Unit = { _, _, _ -> },
    onItemClick: (FormField2) -> Unit = {}
) {
    val layoutDirection = LocalLayoutDirection.current
    // Keyed on layout direction as well as padding because start and end resolve to right and left
    // in RTL. For example, start = 16.dp and end = 8.dp in LTR give
    // FieldPadding(horizontalPadding, 16.dp, 8.dp, horizontalPadding), and in RTL the two middle
    // values follow the resolved sides.
    val fieldPadding = remember(layoutDirection, padding) {
        FieldPadding(
            FormFieldLayout.horizontalPadding,
            padding.calculateStartPadding(layoutDirection),
            padding.calculateEndPadding(layoutDirection),
            FormFieldLayout.horizontalPadding
        )
    }
    // The same state drives the LazyColumn and is passed to formItems, so fields inside can read
    // the list's scroll offset.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            top = padding.calculateTopPadding(),
            bottom = padding.calculateBottomPadding()
        )
    ) {
        formItems(
            fieldHost,
            onSelect,
            multiListRenderer,
            fieldPadding,
            enabled,
            dateFormat,
            timeFormat,
            onShowOptionsPicker,
            content,
            onItemClick,
            listState
        )
    }
}

/**
 * Shows the option as a label plus checkbox, pushed to the end of the row. The box is checked only
 * when the current value's value is exactly the string "true". A toggle sends "true" or "false" as
 * a String through onChange, not a Boolean.
 */
@Composable
private fun FormCheckbox(
    option: OptionList,
    onChange: (FormField2, Any?) -> Unit,
    enabled: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = option.label(),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = AppTheme.typography.body
        )
        // A null state value leaves value?.value null, which is not "true", so the box renders
        // unchecked.
        val value = option.state().value
        Checkbox(
            checked = value?.value == "true",
            onCheckedChange = {
                onChange(option, it.toString())
            },
            enabled = enabled
        )
    }
}

/**
 * The cast requires the composition to be hosted in a FragmentActivity; any other context type
 * fails the cast at composition time.
 */
@Composable
internal fun FormDateField(
    editor: DateEditor,
    dateFormat: DateFormat,
    enabled: Boolean,
    padding: FieldPadding
) {
    val context = LocalContext.current as FragmentActivity
    val state = editor.state()
    // When enabled, the field is drawn inline. Otherwise it is drawn as a framed field whose
    // content is inset 3.dp on each side. Both branches render the same DateFieldContent with the
    // same state.
    if (enabled) {
        FormFieldLayout.InlineField(
            label = editor.label(),
            padding = padding,
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DateFieldContent(context, dateFormat, editor, state)
        }
    } else {
        FormFieldLayout.Field(
            label = editor.label(),
            padding = padding,
            contentPadding = padding.copy(contentStart = 3.dp, contentEnd = 3.dp),
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DateFieldContent(context, dateFormat, editor, state)
        }
    }
}

/**
 * Same layout choice as FormDateField, with the time format passed along too so the content can
 * show both parts of the value.
 */
@Composable
internal fun FormDateTimeField(
    editor: DateTimeEditor,
    dateFormat: DateFormat,
    timeFormat: DateFormat,
    enabled: Boolean,
    padding: FieldPadding
) {
    val context = LocalContext.current as FragmentActivity
    val state = editor.state()
    if (enabled) {
        FormFieldLayout.InlineField(
            label = editor.label(),
            padding = padding,
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DateTimeFieldContent(context, dateFormat, editor, timeFormat, state)
        }
    } else {
        FormFieldLayout.Field(
            label = editor.label(),
            padding = padding,
            contentPadding = padding.copy(contentStart = 3.dp, contentEnd = 3.dp),
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DateTimeFieldContent(context, dateFormat, editor, timeFormat, state)
        }
    }
}

/**
 * The formatter lambda wraps formatDuration and is rebuilt on every composition. The disabled
 * layout insets its content by 0.dp on both sides, unlike the 3.dp used by the date fields.
 */
@Composable
internal fun FormDurationField(editor: DurationEditor, enabled: Boolean, padding: FieldPadding) {
    val state = editor.state()
    val durationFormatter: (Long) -> String = { formatDuration(it) }
    if (enabled) {
        FormFieldLayout.InlineField(
            label = editor.label(),
            padding = padding,
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DurationFieldContent(editor, durationFormatter, state)
        }
    } else {
        FormFieldLayout.Field(
            label = editor.label(),
            padding = padding,
            contentPadding = padding.copy(contentStart = 0.dp, contentEnd = 0.dp),
            readOnly = editor.isReadonly(),
            isError = editor.isInvalid(),
            error = editor.errorMessage(),
            required = editor.isRequired()
        ) {
            DurationFieldContent(editor, durationFormatter, state)
        }
    }
}

/**
 * A title that is empty or only whitespace falls back to the common error title resource. The
 * local context is captured here and passed to the buttons, which are composed inside the dialog's
 * own lambdas.
 */
@Composable
fun FormErrorDialog(error: FormError, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val errorTitle =
        if (error.title.isBlank()) stringResource(R.string.common_error_dialog_title) else error.title
    AppDialogs.Alert(
        title = errorTitle,
        onDismissRequest = onDismiss,
        buttons = { FormErrorDialogButtons(error, onDismiss, context) },
        content = { FormErrorDetails(error) }
    )
}

/**
 * A picker opens only when the option is not read-only and a picker callback was given. Otherwise
 * onClick is null and the field gets no click action. The option's own error message wins over the
 * validator's, but either one marks the field as in error.
 */
@Composable
internal fun FormListField(
    option: OptionList,
    onShowOptionsPicker: ((OptionList) -> Unit)?,
    enabled: Boolean,
    padding: FieldPadding,
    content: (OptionList, FieldOption?, Boolean) -> Unit
) {
    val listState = option.state()
    val context = LocalContext.current
    // Remembered once for this composition slot, so the same dispatcher validates whatever option
    // is later passed here.
    val listDispatcher = remember { LambdaDispatcher() }
    val validationError = remember { mutableStateOf<String?>(null) }
    // Keyed on the option object, so validation re-runs only when a different option instance
    // arrives, not when the selected value of the same instance changes. The result stays null
    // until the effect first completes.
    LaunchedEffect(option) {
        validationError.value = listDispatcher.validate(option, context)
    }
    if (enabled) {
        val label = option.label()
        val onClick: (() -> Unit)? = if (!option.isReadonly() && onShowOptionsPicker != null) {
            { onShowOptionsPicker(option) }
        } else {
            null
        }
        FormFieldLayout.InlineField(
            label = label,
            padding = padding,
            onClick = onClick,
            readOnly = option.isReadonly(),
            isError = option.isInvalid() || validationError.value != null,
            error = option.errorMessage() ?: validationError.value,
            required = option.isRequired()
        ) {
            ListFieldContent(content, option, onShowOptionsPicker, listState)
        }
    } else {
        val label = option.label()
        val onClick: (() -> Unit)? = if (!option.isReadonly() && onShowOptionsPicker != null) {
            { onShowOptionsPicker(option) }
        } else {
            null
        }
        FormFieldLayout.Field(
            label = label,
            padding = padding,
            onClick = onClick,
            readOnly = option.isReadonly(),
            isError = option.isInvalid() || validationError.value != null,
            error = option.errorMessage() ?: validationError.value,
            required = option.isRequired()
        ) {
            ListFieldContent(content, option, onShowOptionsPicker, listState)
        }
    }
}

/**
 * The renderer key is computed once per option, and the option list is copied into an immutable
 * list whenever options() returns an unequal list. The selection is rebuilt whenever the state's
 * value changes. Unlike the other fields, it always uses the Field layout and passes enabled only
 * to the content. The readOnly parameter is passed to the content separately from
 * option.isReadonly(), which only drives the frame.
 */
@Composable
private fun FormMultiSelectListField(
    option: MultiOptionEditor,
    onChange: (FormField2, Any?) -> Unit,
    padding: FieldPadding,
    enabled: Boolean = true,
    multiListRenderer: (MultiOptionEditor) -> MultiListRendererKey,
    listState: LazyListState,
    readOnly: Boolean
) {
    val state = option.state()
    val renderer = remember(option) { multiListRenderer(option) }
    val options = remember(option.options()) { option.options().toImmutableList() }
    // The derivedStateOf is recreated each time state.value changes, because that value is the
    // remember key.
    val selectedOptions by remember(state.value) { derivedStateOf { state.value.toImmutableList() } }
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val keyboardOptions = remember { KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done) }
    // Captures the selectedOptions value current at this composition, so toggleOption works from
    // that selection.
    val onToggle: (FieldOption) -> Unit = { toggleOption(option, onChange, selectedOptions, it) }
    // The inset is subtracted so that the items' own inset lines up with the field edge, clamped
    // at zero. For example, a start of 16.dp with a 4.dp inset gives 12.dp, and any inset of 16.dp
    // or more gives 0.dp.
    val startPadding = remember(padding) {
        (padding.start - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp)
    }
    val listPadding = remember(padding) {
        PaddingValues(
            (padding.start - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp),
            Dimens.medium,
            (padding.end - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp),
            Dimens.medium
        )
    }
    // Reads the pixel offset of the first visible item in the enclosing list's state and updates
    // whenever that list scrolls.
    val scrollOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    // Converts the pixel offset to dp with the current density. It is rebuilt when the density
    // changes so that the conversion factor stays current.
    val scrollOffsetDp = remember(density) { derivedStateOf { with(density) { scrollOffset.value.toDp() } } }
    // Content padding is zero because the inner list applies listPadding itself. A tap anywhere on
    // the frame moves focus to the content through focusRequester.
    FormFieldLayout.Field(
        label = option.label(),
        padding = padding,
        contentPadding = FieldPadding.Zero,
        onClick = { focusRequester.requestFocus() },
        readOnly = option.isReadonly(),
        isError = option.isInvalid(),
        error = option.errorMessage(),
        required = option.isRequired(),
        trailingIcon = null
    ) {
        MultiSelectContent(
            scrollOffset,
            enabled,
            option,
            renderer,
            options,
            selectedOptions,
            onChange,
            onToggle,
            focusRequester,
            interactionSource,
            listPadding,
            keyboardOptions,
            focusManager,
            isFocused,
            scrollOffsetDp,
            readOnly,
            startPadding
        )
    }
}

/**
 * The field must also be a BaseField, since the cast fails for any other NumberField. The label
 * and error come from properties rather than editor methods. No validation effect runs here; the
 * validationError state is handed to NumericFieldContent, and whatever it writes there feeds the
 * error flag and fallback message.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FormNumericField(field: NumberField, enabled: Boolean, padding: FieldPadding) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val valueState = field.valueState
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Remembered without a key, so the same NumberFieldState stays with this slot even if a
    // different field is passed later.
    val state = remember {
        NumberFieldState()
    }
    val validationError = remember { mutableStateOf<String?>(null) }
    val baseField = field as BaseField
    val properties = baseField.properties
    // The bring-into-view requester is attached to the whole frame, so the content can request
    // that the label, input and counter scroll into view together.
    FormFieldLayout.Field(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
        label = properties.label,
        padding = padding,
        contentPadding = padding.copy(contentStart = 0.dp),
        readOnly = baseField.isReadonly(),
        isError = baseField.isInvalid() || validationError.value != null,
        error = properties.error ?: validationError.value,
        required = baseField.isRequired(),
        supportingContent = { FieldCounter(field, valueState) }
    ) {
        NumericFieldContent(
            field,
            focusManager,
            context,
            enabled,
            bringIntoViewRequester,
            valueState,
            state,
            validationError
        )
    }
}

/**
 * Built like the numeric field, but validation runs through the remembered TextState in an effect
 * keyed on the editor. It re-runs only when a different editor instance is passed, and its message
 * is used only when the editor has none of its own.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FormTextField(editor: TextEditor, enabled: Boolean, padding: FieldPadding) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val state = editor.state()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val intState = remember {
        TextState()
    }
    val validationError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(editor) {
        validationError.value = intState.validate(editor, context)
    }
    FormFieldLayout.Field(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
        label = editor.label(),
        padding = padding,
        contentPadding = padding.copy(contentStart = 0.dp),
        readOnly = editor.isReadonly(),
        isError = editor.isInvalid() || validationError.value != null,
        error = editor.errorMessage() ?: validationError.value,
        required = editor.isRequired(),
        supportingContent = { FieldCounter(editor, state) }
    ) {
        TextFieldContent(editor, enabled, focusManager, bringIntoViewRequester, state)
    }
}

/**
 * isFocused here means the dropdown may open: it is true only when enabled, not read-only, and
 * there is at least one option. Otherwise expansion requests are ignored. For example, with
 * enabled true, read-only false and no options, taps never open the menu. The flag is set inside
 * an effect, so it is false on the very first frame.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OutlinedFormListField(
    option: OptionList,
    onChange: (FormField2, Any?) -> Unit,
    enabled: Boolean,
    leadingIcon: Painter?
) {
    val options = option.options()
    val openDialog = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    // The third key is a Boolean, so the effect re-runs when the list switches between empty and
    // non-empty, not when options change within a non-empty list.
    LaunchedEffect(enabled, option.isReadonly(), !options.isEmpty()) {
        isFocused.value = enabled && !option.isReadonly() && options.isNotEmpty()
    }
    ExposedDropdownMenuBox(
        expanded = openDialog.value,
        onExpandedChange = { if (isFocused.value) openDialog.value = it }
    ) {
        OutlinedListContent(option, leadingIcon, isFocused, openDialog, options, onChange)
    }
}

/**
 * Computes the same renderer, options, selection, focus and padding values as
 * FormMultiSelectListField, but draws them in an outlined text field decoration instead of the
 * form frame. The decoration shares the content's interaction source, so its border and label
 * react to the content's focus. enabled is always true, and there is no read-only flag here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OutlinedFormMultiSelectListField(
    option: MultiOptionEditor,
    onChange: (FormField2, Any?) -> Unit,
    padding: FieldPadding,
    multiListRenderer: (MultiOptionEditor) -> MultiListRendererKey,
    listState: LazyListState
) {
    val state = option.state()
    val renderer = remember(option) { multiListRenderer(option) }
    val options = remember(option.options()) { option.options().toImmutableList() }
    val selectedOptions by remember(state.value) { derivedStateOf { state.value.toImmutableList() } }
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val keyboardOptions = remember { KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done) }
    val onToggle: (FieldOption) -> Unit = { toggleOption(option, onChange, selectedOptions, it) }
    val startPadding = remember(padding) {
        (padding.start - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp)
    }
    val listPadding = remember(padding) {
        PaddingValues(
            (padding.start - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp),
            Dimens.medium,
            (padding.end - MultiSelectDefaults.itemInset).coerceAtLeast(0.dp),
            Dimens.medium
        )
    }
    val scrollOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    val scrollOffsetDp = remember(density) { derivedStateOf { with(density) { scrollOffset.value.toDp() } } }
    OutlinedTextFieldDefaults.DecorationBox(
        value = "stub",
        innerTextField = {
            OutlinedMultiSelectContent(
                scrollOffset,
                option,
                renderer,
                options,
                selectedOptions,
                onChange,
                onToggle,
                focusRequester,
                interactionSource,
                listPadding,
                keyboardOptions,
                focusManager,
                isFocused,
                scrollOffsetDp,
                startPadding
            )
        },
        enabled = true,
        singleLine = false,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        label = { FieldLabel(option) }
    )
}

/**
 * The text box is enabled only when the caller enables it and the field is not read-only.
 * Single-line mode limits the field to one line; otherwise line count is unbounded. Each keystroke
 * passes the raw string to onChange, and the IME action moves focus onward. The colors are rebuilt
 * on every composition.
 */
@Composable
internal fun OutlinedFormTextField(
    field: TextEditor,
    singleLine: Boolean,
    onChange: (FormField2, Any?) -> Unit,
    enabled: Boolean,
    leadingIcon: Painter?
) {
    val colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = AppTheme.colors.primary)
    val state = field.state()
    formTextFieldExperimental(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled && !field.isReadonly(),
        value = state.value,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        leadingIcon = if (leadingIcon == null) {
            null
        } else {
            { Icon(painter = leadingIcon, contentDescription = null) }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        onValueChange = { onChange(field, it) },
        label = { FieldLabel(field) },
        placeholder = { FieldPlaceholder(field) },
        singleLine = singleLine,
        colors = colors
    )
}

@Composable
internal fun SingleSelectionListField(
    option: OptionList,
    onChange: (FormField2, Any?) -> Unit,
    enabled: Boolean,
    leadingIcon: Painter?
) {
    // A list made of exactly the options "true" and "false" is shown as a checkbox.
    var isBoolean = false
    var isFalseOrTrue = false
    // For example, options with values "true" and "false" set both flags and give a checkbox.
    // "true" and "true" leave the second flag unset, and "yes" and "no" set neither, so both of
    // those get the dropdown. A list of any other size skips the scan entirely.
    if (option.options().size == 2) {
        option.options().forEach {
            when {
                it.value == "true" -> isBoolean = true
                it.value == "false" -> isFalseOrTrue = true
            }
        }
    }
    if (isBoolean && isFalseOrTrue && option.options().size == 2)
        FormCheckbox(option, onChange, enabled)
    else {
        OutlinedFormListField(option, onChange, enabled, leadingIcon)
    }
}

/**
 * Nothing is drawn when there is no counter state or it is disabled. The row scope is passed in so
 * that weight(1f) can be applied, letting the box fill the remaining row width with the counter at
 * its end. A null value counts as length 0.
 */
@Composable
internal fun TextFieldCounterExtension(
    columnScope: RowScope,
    modifier: Modifier = Modifier,
    text: DataStatusState?,
    value: String?
) {
    if (text != null && !text.disabled) {
        Box(
            modifier = with(columnScope) { modifier.weight(1f) },
            contentAlignment = Alignment.CenterEnd
        ) {
            FormFieldLayout.TextFieldCounter(value?.length ?: 0, text)
        }
    }
}

/**
 * Padding is fixed at zero, so both resolved sides are 0.dp and only the horizontal field padding
 * remains. That is why the remember is keyed on layout direction alone. Fields are drawn in the
 * host's order, each followed by an 18.dp spacer.
 */
@Composable
internal fun WizardForm(
    modifier: Modifier,
    content: FormFieldHost,
    enabled: Boolean,
    onChange: (FormField2, Any?) -> Unit,
    leadingIconRes: ((FormField2) -> Int)?
) {
    val padding = PaddingValues(0.dp)
    val layoutDirection = LocalLayoutDirection.current
    val fieldPadding = remember(layoutDirection) {
        FieldPadding(
            FormFieldLayout.horizontalPadding,
            padding.calculateStartPadding(layoutDirection),
            padding.calculateEndPadding(layoutDirection),
            FormFieldLayout.horizontalPadding
        )
    }
    val listState = rememberLazyListState()
    Column(
        modifier = modifier
    ) {
        for (field in content.fields()) {
            // When a resolver is given, its resource id is loaded as a painter for every field,
            // including fields of types that render nothing below.
            val leadingIcon = if (leadingIconRes == null) {
                null
            } else {
                painterResource(leadingIconRes(field))
            }
            // when takes the first matching branch, so a field that matches more than one of these
            // types gets the earlier one. Multiline editors get an unbounded outlined text field
            // and simple editors a single-line one. Multi-select fields get the shared default
            // renderer key. Types not listed render nothing.
            when (field) {
                is MultilineEditor -> OutlinedFormTextField(field, false, onChange, enabled, leadingIcon)
                is SimpleTextEditor -> OutlinedFormTextField(field, true, onChange, enabled, leadingIcon)
                is OptionList -> SingleSelectionListField(field, onChange, enabled, leadingIcon)
                is MultiOptionEditor -> OutlinedFormMultiSelectListField(
                    field,
                    onChange,
                    fieldPadding,
                    { defaultHolder },
                    listState
                )
                else -> {}
            }
            // Added after every field, including the last one and fields that rendered nothing, so
            // unmatched types still leave an 18.dp gap.
            Spacer(Modifier.height(18.dp))
        }
    }
}
