/*
 * Composables that render one form field each, and the lazy list that holds them. Each field
 * composable reads its label, required flag and error state from the item it gets, then hands a
 * field-specific content composable to FormItem.MultiLineItem. GenericForm splits the caller's
 * padding: the vertical part pads the list, and the horizontal part becomes a FieldPadding passed
 * to every field. The number and text fields keep their own remembered validator and error
 * message. Those two fields and the date, date-time and time fields also read composition locals
 * for focus, context or activity.
 */
package app.ui.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.analytics.SubmissionAnalytics
import app.form2.DateEditor
import app.form2.DateTimeEditor
import app.form2.DurationEditor
import app.form2.ListEditor
import app.form2.TextEditor
import app.forms2.FieldPadding
import app.forms2.FormItem
import app.forms2.NumberFieldValidator
import app.forms2.TextFieldConstraints
import app.forms2.TextFieldValidator
import app.status.NumberState
import app.status.RatingState
import app.status.StaticTextState
import app.status.TimeState
import design.ShapedSurface
import java.text.DateFormat
import java.time.format.DateTimeFormatter

/**
 * Wraps the form body in a surface whose corners are 15 percent of its smaller side, so a 200 by
 * 100 dp surface gets 15 dp corners.
 */
@Composable
fun Content(
    modifier: Modifier,
    formFieldValue: FormFieldValue,
) {
    ShapedSurface(
        modifier,
        RoundedCornerShape(15),
        content = { GenericFormBody(formFieldValue) },
    )
}

/**
 * Each value change reaches onValueChange, or one of the three optional callbacks; those default
 * to no-ops, so callers that pass nothing get no rating, item or scale events.
 */
@Composable
fun GenericForm(
    modifier: Modifier,
    analytics: SubmissionAnalytics,
    dateFormatNoTime: DateFormat,
    dateFormatNoYear: DateFormat,
    timeFormat: DateFormat,
    durationFormat: DateTimeFormatter,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: PaddingValues,
    onRatingValueChange: (Any?) -> Unit = {},
    onItemValueChange: (Any?) -> Unit = {},
    onScaleValueChange: (Any?) -> Unit = {},
) {
    val layoutDirection = LocalLayoutDirection.current
    // Field insets follow the horizontal content padding for the current layout direction
    val textContentPadding = remember(contentPadding, layoutDirection) {
        FieldPadding(
            top = 10.dp,
            start = contentPadding.calculateStartPadding(layoutDirection),
            end = contentPadding.calculateEndPadding(layoutDirection),
            bottom = 10.dp,
        )
    }
    // The list state is created here and also passed to genericFormItems, so item code and the
    // LazyColumn share one scroll position.
    val listState = rememberLazyListState()

    // Only the vertical part of contentPadding is applied to the list, because the horizontal part
    // already goes to each field through textContentPadding. With PaddingValues(16.dp), the list
    // gets 16 dp at top and bottom, and each field gets FieldPadding(top 10, start 16, end 16,
    // bottom 10).
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding(),
        ),
    ) {
        genericFormItems(
            analytics,
            onRatingValueChange,
            onItemValueChange,
            textContentPadding,
            onValueChange,
            dateFormatNoTime,
            dateFormatNoYear,
            durationFormat,
            timeFormat,
            onScaleValueChange,
            listState,
        )
    }
}

/**
 * Delegates directly to Content with the same modifier and value.
 */
@Composable
fun GenericFormScreen(
    modifier: Modifier,
    formFieldValue: FormFieldValue,
) {
    Content(modifier, formFieldValue)
}

/**
 * Requires the composition's context to be a FragmentActivity, because the cast below throws
 * ClassCastException otherwise.
 */
@Composable
fun FormDateField(
    formItem: DateEditor,
    dateFormat: DateFormat,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: FieldPadding,
) {
    val activity = LocalContext.current as FragmentActivity
    val value = formItem.value

    // The label keeps the field's horizontal insets but uses 3 dp above and below, not the field's
    // own vertical padding.
    FormItem.MultiLineItem(
        label = formItem.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 3.dp, bottom = 3.dp),
        isFocused = formItem.isFocused,
        isError = formItem.isError,
        errorText = formItem.errorText,
        isRequired = formItem.isRequired,
        content = { DateFieldContent(activity, dateFormat, formItem, onValueChange, value) },
    )
}

/**
 * Like FormDateField, but it also passes a format without the year to the content. It needs a
 * FragmentActivity context for the same reason.
 */
@Composable
fun FormDateTimeField(
    formItem: DateTimeEditor,
    dateFormat: DateFormat,
    dateFormatNoYear: DateFormat,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: FieldPadding,
) {
    val activity = LocalContext.current as FragmentActivity
    val value = formItem.value

    FormItem.MultiLineItem(
        label = formItem.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 3.dp, bottom = 3.dp),
        isFocused = formItem.isFocused,
        isError = formItem.isError,
        errorText = formItem.errorText,
        isRequired = formItem.isRequired,
        content = {
            DateTimeFieldContent(activity, dateFormat, formItem, onValueChange, dateFormatNoYear, value)
        },
    )
}

@Composable
fun FormDurationField(
    formItem: DurationEditor,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: FieldPadding,
) {
    val value = formItem.value
    // Remembered without keys, so the same lambda, which ignores its string argument, is passed on
    // every recomposition.
    val onDurationChange = remember { { _: String -> } }

    FormItem.MultiLineItem(
        label = formItem.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 0.dp, bottom = 0.dp),
        isFocused = formItem.isFocused,
        isError = formItem.isError,
        errorText = formItem.errorText,
        isRequired = formItem.isRequired,
        content = { DurationFieldContent(formItem, onDurationChange, onValueChange, value) },
    )
}

/**
 * The enabled flag is read only as a key of the effect below; it is not passed to the list
 * content.
 */
@Composable
fun FormListField(
    formItem: ListEditor,
    onValueChange: (Any, Any?) -> Unit,
    enabled: Boolean = true,
    contentPadding: FieldPadding,
) {
    val options = formItem.options
    // Both flags are remembered per field instance and start false, so a recomposition does not
    // reset them.
    val expanded = remember { mutableStateOf(false) }
    val optionsVisible = remember { mutableStateOf(false) }

    // The effect is keyed on whether options is empty, not on the list itself. Growing from 3 to 5
    // options does not restart it, but going from 0 to 2 options does. It also restarts when
    // enabled or focus changes.
    LaunchedEffect(enabled, formItem.isFocused, options.isNotEmpty()) {
        syncListOptions(formItem, options, optionsVisible)
    }

    FormItem.MultiLineItem(
        label = formItem.label,
        contentPadding = contentPadding,
        isFocused = formItem.isFocused,
        isError = formItem.isError,
        errorText = formItem.errorText,
        isRequired = formItem.isRequired,
        content = { ListFieldContent(expanded, optionsVisible, formItem, options, onValueChange) },
    )
}

/**
 * Error display depends only on the local errorMessage; focus is always shown as false and the
 * item's own error fields are not read.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FormNumberField(
    formItem: NumberState,
    contentPadding: FieldPadding,
    onValueChange: (Any, Any?) -> Unit,
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val value = formItem.valueState
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The validator and the error message are remembered once and passed into
    // NumberFieldValidator's caller, the content. A null message means no error is shown.
    val validator = remember { NumberFieldValidator() }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val definition = formItem.definition

    FormItem.MultiLineItem(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
        label = definition.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 0.dp),
        isFocused = false,
        isError = errorMessage.value != null,
        errorText = errorMessage.value,
        isRequired = definition.isRequired,
        content = {
            NumberFieldContent(
                formItem,
                focusManager,
                onValueChange,
                validator,
                context,
                bringIntoViewRequester,
                value,
                errorMessage,
            )
        },
    )
}

/**
 * The rating field never shows focus or an error; its label and required flag come from the item's
 * definition.
 */
@Composable
fun FormRateField(
    formItem: RatingState,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: FieldPadding,
) {
    val value = formItem.valueState
    val definition = formItem.definition

    FormItem.MultiLineItem(
        label = definition.label,
        contentPadding = contentPadding,
        isFocused = false,
        isError = false,
        errorText = null,
        isRequired = definition.isRequired,
        content = { RateFieldContent(formItem, onValueChange, value) },
    )
}

/**
 * Static text is never marked required or in error, and its label sits 10 dp below the top inset.
 */
@Composable
fun FormStaticTextField(
    formItem: StaticTextState,
    contentPadding: FieldPadding,
) {
    FormItem.MultiLineItem(
        modifier = Modifier,
        label = formItem.definition.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 10.dp),
        isFocused = false,
        isError = false,
        errorText = null,
        isRequired = false,
        content = { StaticTextFieldContent(formItem) },
    )
}

/**
 * The bring-into-view requester is attached to the whole item and also passed to the content, so
 * both refer to the same requester.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FormTextField(
    formItem: TextEditor,
    enabled: Boolean,
    contentPadding: FieldPadding,
    onValueChange: (Any, Any?) -> Unit,
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val value = formItem.value
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val validator = remember { TextFieldValidator() }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // Keyed on formItem, so validation runs on first composition and again only when a different
    // item instance arrives. Changes inside the same instance do not rerun it.
    LaunchedEffect(formItem) {
        validateTextField(formItem, validator, context, errorMessage)
    }

    // The field is in error if either the item reports one or local validation set a message.
    FormItem.MultiLineItem(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
        label = formItem.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 0.dp),
        isFocused = formItem.isFocused,
        isError = formItem.isError || errorMessage.value != null,
        // A validation message is shown only when the item has no error text of its own
        errorText = formItem.errorText ?: errorMessage.value,
        isRequired = formItem.isRequired,
        supportingContent = { TextFieldSupportingContent(formItem, value) },
        content = {
            TextFieldContent(formItem, enabled, focusManager, onValueChange, bringIntoViewRequester, value)
        },
    )
}

/**
 * Reads its label and required flag from the item's definition and never shows focus or an error.
 * The cast below requires a FragmentActivity context, as in the date fields.
 */
@Composable
fun FormTimeField(
    formItem: TimeState,
    formatter: DateTimeFormatter,
    onValueChange: (Any, Any?) -> Unit,
    contentPadding: FieldPadding,
) {
    val activity = LocalContext.current as FragmentActivity
    val value = formItem.valueState
    val definition = formItem.definition

    FormItem.MultiLineItem(
        label = definition.label,
        contentPadding = contentPadding,
        labelPadding = contentPadding.copy(top = 3.dp, bottom = 3.dp),
        isFocused = false,
        isError = false,
        errorText = null,
        isRequired = definition.isRequired,
        content = { TimeFieldContent(activity, formatter, formItem, onValueChange, value) },
    )
}

/**
 * Draws nothing when constraints is null or counterHidden is true. Otherwise the box takes the
 * row's remaining width through weight(1f) and pins the counter to the end edge.
 */
@Composable
fun RowScope.TextFieldCounterExtension(
    modifier: Modifier = Modifier,
    constraints: TextFieldConstraints?,
    text: String?,
) {
    if (constraints != null && !constraints.counterHidden) {
        Box(
            modifier = modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // A null text counts as length 0, and "abc" counts as 3.
            FormItem.TextFieldCounter(text?.length ?: 0, constraints)
        }
    }
}
