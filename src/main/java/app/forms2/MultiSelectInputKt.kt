package app.forms2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toRect
import com.obleza.Norsarix.R

/**
 * Evaluates to 2f and is used as dp for the gap between flow row items, both across and down.
 */
val smallSpacing = 1f * 2
val chipCornerPercent = 50f
/**
 * Evaluates to 12f and is used as dp for the horizontal padding inside chips and inside each
 * option row.
 */
val horizontalPadding = 24f / 2
/**
 * Evaluates to 4f and is used as dp both for the gap between a chip's icon and its content and for
 * the vertical padding of option rows.
 */
val verticalSpacing = 8f / 2

/**
 * Draws the add icon, springing its rotation to -135 degrees (-90 × 1.5) when expanded and back to
 * 0 when not.
 */
@Composable
fun AddOpenButton(modifier: Modifier, onClick: (() -> Unit)?, expanded: Boolean) {
    // One animation follows the expanded flag, so switching between states animates the rotation.
    val rotationState = animateFloatAsState(
        targetValue = if (expanded) -90f * 1.5f else 0f,
        animationSpec = spring(),
        label = "expand_rotation"
    )
    // Rotation is applied first. A click handler is attached only when onClick is non-null, so an
    // icon without a handler gets no click behaviour.
    var modifier = modifier.rotate(rotationState.value)
    onClick?.let { click ->
        modifier = modifier.clickable(onClick = click)
    }
    Icon(
        painter = painterResource(R.drawable.ic_add),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified
    )
}

/**
 * Draws a Material surface holding a row of an optional leading icon and the content. The surface
 * itself is not clickable; onClick only reaches the user through the default leading icon, an
 * AddOpenButton fixed at expanded = true and so always drawn at -135 degrees.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InputChip(
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    border: BorderStroke?,
    colors: ChipColors,
    onClick: (() -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = onClick?.let { click ->
        { AddOpenButton(modifier = Modifier, onClick = click, expanded = true) }
    },
    content: @Composable () -> Unit
) {
    val newModifier = modifier
    // Content color is read as state, so a change in enabled or in the colors recomposes with the
    // new color.
    val contentColor by colors.contentColor(enabled)
    val color = colors.backgroundColor(enabled).value
    Surface(
        modifier = newModifier,
        shape = shape,
        color = color,
        contentColor = contentColor.copy(alpha = 1f),
        border = border
    ) {
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Row(
                modifier = Modifier.padding(horizontal = horizontalPadding.dp),
                horizontalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With neither onClick nor an explicit leadingIcon, the chip shows only its
                // content.
                if (leadingIcon != null) {
                    // Inside this block the icon gets its own leading-icon color and alpha instead
                    // of the general content color.
                    val leadingIconColor by colors.leadingIconContentColor(enabled)
                    CompositionLocalProvider(
                        LocalContentColor provides leadingIconColor,
                        LocalContentAlpha provides leadingIconColor.alpha,
                        content = leadingIcon
                    )
                }
                content()
            }
        }
    }
}

/**
 * Draws a single-line text field that takes the remaining width of the row through weight(1f).
 * Enter, Escape and the IME Done action are routed to the supplied callbacks and focus manager.
 */
@Composable
fun RowScope.InputField(
    modifier: Modifier,
    textFieldValue: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    onEnter: () -> Unit,
    interactionSource: MutableInteractionSource,
    focusManager: FocusManager,
    readOnly: Boolean,
    showPlaceholder: Boolean,
    placeholder: String,
    keyboardOptions: KeyboardOptions
) {
    val theme = MaterialTheme.colors
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChanged,
        modifier = modifier
            .weight(1f, fill = true)
            .onKeyEvent { event ->
                when {
                    // Only key-down events are handled, so each press acts once and key-up events
                    // pass through unconsumed.
                    event.type != KeyEventType.KeyDown -> false
                    // Enter is consumed only while text is present. On an empty field it returns
                    // false and falls through to default handling.
                    event.key == Key.Enter && textFieldValue.text.isNotEmpty() -> {
                        onEnter()
                        true
                    }
                    // Escape drops focus, which collapses the options list in MultiSelectInput.
                    event.key == Key.Escape -> {
                        focusManager.clearFocus()
                        true
                    }
                    else -> false
                }
            },
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(theme.primary),
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder appears only when the caller asks for it (no selected options)
                // and the field is also empty.
                if (showPlaceholder && textFieldValue.text.isEmpty()) {
                    Text(text = placeholder)
                }
                inner()
            }
        }
    )
}

/**
 * Lays out the leading icon, the chips for the selected options and the text field in a wrapping
 * row. While anything inside has focus, it also shows the trailing icon's expanded state and a
 * clickable options list. Expansion is derived from focus, and it drives the chip count and chip
 * height, clearing of the text, and focus interactions emitted to the caller's source.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
@Composable
fun <T : InputOption> MultiSelectInput(
    modifier: Modifier,
    textFieldValue: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    options: List<T>,
    selectedOptions: List<T>,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: (@Composable ColumnScope.(expanded: Boolean) -> Unit)?,
    chipContent: @Composable (T) -> Unit,
    onSelectOption: (T) -> Unit,
    onRemoveOption: (T) -> Unit,
    interactionSource: MutableInteractionSource,
    optionsModifier: Modifier,
    visibleBounds: IntRect,
    focusRequester: FocusRequester,
    placeholder: String,
    contentPadding: PaddingValues,
    readOnly: Boolean,
    keyboardOptions: KeyboardOptions,
    focusManager: FocusManager
) {
    // Option rows render option.toString(), not a separate label, padded 12dp across and 4dp down.
    val optionContent: @Composable (T) -> Unit = { option ->
        Text(
            text = option.toString(),
            modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalSpacing.dp)
        )
    }
    // The same Focus instance is emitted on every expansion, so each Unfocus below refers to the
    // Focus that opened it.
    val focusInteraction = remember { FocusInteraction.Focus() }
    // The field reports focus to this private source, which keeps its raw focus apart from the
    // caller's interactionSource; the caller's source only sees expanded/collapsed.
    val fieldInteractionSource = remember { MutableInteractionSource() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // True while any node inside the column has focus, including option rows, so moving from the
    // field into the list keeps it expanded.
    var hasFocus by remember { mutableStateOf(false) }
    val isFocused by fieldInteractionSource.collectIsFocusedAsState()
    val expanded by remember { derivedStateOf { isFocused || hasFocus } }

    // Mirror the expanded state as focus interactions on the caller's interaction source.
    LaunchedEffect(expanded) {
        if (expanded) {
            interactionSource.emit(focusInteraction)
        } else {
            interactionSource.emit(FocusInteraction.Unfocus(focusInteraction))
        }
    }
    // Rebuilt only when visibleBounds changes; converts the integer bounds to a float Rect for
    // bringIntoView.
    val bringIntoViewRect by remember(visibleBounds) { derivedStateOf { visibleBounds.toRect() } }
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // While collapsed only the first four selected options are shown.
    val collection = remember(expanded, selectedOptions) {
        // Collapsed with 6 selected options, only the first 4 chips show. Expanded, all 6 do.
        if (expanded) selectedOptions else selectedOptions.take(4)
    }
    // Chips are 20dp tall while expanded and 28dp while collapsed.
    val chipHeight = remember(expanded) { (if (expanded) 20 else 28).dp }
    LaunchedEffect(Unit) {
        // snapshotFlow also emits the starting value, so the text is cleared at first composition
        // if collapsed, and again on every later collapse.
        snapshotFlow { expanded }.collect { isExpanded ->
            if (!isExpanded) onValueChanged(TextFieldValue())
        }
    }
    Column(modifier = modifier.onFocusChanged { hasFocus = it.hasFocus }) {
        BoxWithConstraints {
            // Width left for a chip is the container's max width minus start and end padding. For
            // example, 360dp with 16dp on each side leaves 328dp, so a long chip cannot grow wider
            // than one row.
            val fieldMaxWidth = with(density) { constraints.maxWidth.toDp() } -
                contentPadding.calculateStartPadding(layoutDirection) -
                contentPadding.calculateEndPadding(layoutDirection)
            FlowRow(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(smallSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(smallSpacing.dp)
            ) {
                leadingIcon()
                // Each chip's click removes that option, so the chip's add icon acts as a remove
                // control here.
                collection.forEach { option ->
                    InputChip(
                        modifier = Modifier
                            .height(chipHeight)
                            .widthIn(max = fieldMaxWidth),
                        border = null,
                        colors = ChipDefaults.chipColors(),
                        onClick = { onRemoveOption(option) }
                    ) {
                        chipContent(option)
                    }
                }
                InputField(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester),
                    textFieldValue = textFieldValue,
                    onValueChanged = onValueChanged,
                    onEnter = { focusManager.moveFocus(FocusDirection.Down) },
                    interactionSource = fieldInteractionSource,
                    focusManager = focusManager,
                    readOnly = readOnly,
                    showPlaceholder = selectedOptions.isEmpty(),
                    placeholder = placeholder,
                    keyboardOptions = keyboardOptions
                )
            }
        }
        // The trailing icon is placed in the outer column below the flow row and receives the
        // current expanded flag.
        trailingIcon?.invoke(this, expanded)
        if (expanded) {
            // focusGroup makes the option rows act as one group during focus traversal.
            Column(modifier = optionsModifier.focusGroup()) {
                options.forEachIndexed { index, option ->
                    var optionModifier = Modifier.fillMaxWidth()
                    if (index == 0) {
                        // Moving up from the first option returns to the input field.
                        optionModifier = optionModifier.focusProperties { up = focusRequester }
                    }
                    Box(
                        modifier = optionModifier.clickable {
                            // Clicking toggles: a selected option is removed, any other is
                            // selected. Focus then returns to the field, so the list stays
                            // expanded.
                            if (option in selectedOptions) onRemoveOption(option) else onSelectOption(option)
                            focusRequester.requestFocus()
                        }
                    ) {
                        optionContent(option)
                    }
                }
            }
        }
    }
    // Runs again on every text change and on expansion. While expanded, it asks the field's
    // ancestors to scroll visibleBounds, taken in the field's coordinates, into view.
    LaunchedEffect(textFieldValue, expanded) {
        if (expanded) bringIntoViewRequester.bringIntoView(bringIntoViewRect)
    }
}

/**
 * Wraps the main overload with saveable text state and filters the options by that text before
 * passing them on.
 */
@Composable
fun <T : InputOption> MultiSelectInput(
    modifier: Modifier,
    options: List<T>,
    selectedOptions: List<T>,
    hideSelectedOptions: Boolean = true,
    optionLabel: (T) -> String,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: (@Composable ColumnScope.(expanded: Boolean) -> Unit)?,
    chipContent: @Composable (T) -> Unit = { Text(text = it.toString()) },
    onSelectOption: (T) -> Unit,
    onRemoveOption: (T) -> Unit,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    optionsModifier: Modifier,
    visibleBounds: IntRect,
    placeholder: String,
    contentPadding: PaddingValues,
    readOnly: Boolean,
    keyboardOptions: KeyboardOptions,
    focusManager: FocusManager
) {
    // The typed text, with its selection, is saved through TextFieldValue.Saver and so survives
    // recreation.
    var state by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val filteredOptions by remember(options, selectedOptions) {
        derivedStateOf {
            // Filters case-insensitively on optionLabel. With Red, Green and Blue and text "re",
            // Red and Green remain; if Green is selected and hiding is on, only Red remains. Empty
            // text matches every label.
            options.filter { option ->
                (!hideSelectedOptions || option !in selectedOptions) &&
                    optionLabel(option).contains(state.text, ignoreCase = true)
            }
        }
    }
    MultiSelectInput(
        modifier = modifier,
        textFieldValue = state,
        onValueChanged = {
            state = it
        },
        options = filteredOptions,
        selectedOptions = selectedOptions,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        chipContent = chipContent,
        onSelectOption = { option ->
            onSelectOption(option)
            state = TextFieldValue()
        },
        onRemoveOption = onRemoveOption,
        interactionSource = interactionSource,
        optionsModifier = optionsModifier,
        visibleBounds = visibleBounds,
        focusRequester = focusRequester,
        placeholder = placeholder,
        contentPadding = contentPadding,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        focusManager = focusManager
    )
}
