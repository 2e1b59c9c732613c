/*
 * Two stateless Compose search fields, each 40 dp high on the theme's search background, with the
 * caller holding the text and updating it through onValueChanged. HsBasicSearchBar lays out a
 * search icon, a text field with a placeholder over it while empty, and an optional clear button,
 * and its Done key clears focus. HsSearchBar shows a label inside the field's decoration box. Its
 * Search key goes to KeyboardActionsHandler, which in mode 0 clears focus without forcing it.
 */
package ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.obleza.Norsarix.R

import app.theme.AppShapes
import app.theme.NorsarixTheme

import app.theme.Dimens

import q0.f_2

@Composable
fun HsBasicSearchBar(
  modifier: Modifier,
  value: String,
  onValueChanged: (String) -> Unit,
  clearAction: (() -> Unit)?
) {
  // The focus manager is read during composition because the onDone lambda runs later, outside
  // composition, where CompositionLocals can't be read.
  val focusManager = LocalFocusManager.current

  Row(
    modifier.height(40.dp).clip(AppShapes.rounded).background(NorsarixTheme.colors.searchBackground),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      painterResource(R.drawable.ic_baseline_search_24),
      "search icon",
      modifier = Modifier.padding(start = Dimens.smallSpacing),
      tint = NorsarixTheme.colors.iconTint
    )

    // the input box takes the remaining width of the row
    Box(modifier = Modifier.weight(1f).background(Color.Transparent)) {
      // This is a controlled field, so typed text appears only after the caller passes it back as
      // value.
      BasicTextField(
        value,
        onValueChanged,
        modifier = Modifier.fillMaxWidth().padding(0.dp).background(Color.Transparent),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        cursorBrush = SolidColor(NorsarixTheme.colors.primary),
      )
      // The placeholder is drawn after the field inside the Box, so it sits on top of the field at
      // the Box's top-start corner while the value is empty.
      if (value.isEmpty()) {
        Text(text = stringResource(R.string.search_bar_placeholder))
      }
    }

    // The clear button appears only when there is text and the caller passed a clearAction; with a
    // null clearAction the row has no button.
    if (value.isNotEmpty()) {
      clearAction?.let {
        IconButton(it, modifier = Modifier.padding(start = Dimens.smallSpacing)) {
          Icon(Icons.Filled.Clear, contentDescription = null)
        }
      }
    }
  }
}

@Composable
fun HsSearchBar(
  modifier: Modifier,
  value: String,
  onValueChanged: (String) -> Unit,
  label: String?,
  enabled: Boolean = true,
) {
  // Captured here for KeyboardActionsHandler, whose invoke runs outside composition.
  val focusManager = LocalFocusManager.current

  BasicTextField(
    value,
    onValueChanged,
    modifier =
    modifier
      .height(40.dp)
      .clip(f_2.a)
      .background(NorsarixTheme.colors.searchBackground),
    textStyle = NorsarixTheme.typography.body,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(onSearch = KeyboardActionsHandler(focusManager, 0)),
    singleLine = true,
    decorationBox = { innerTextField ->
      Box(contentAlignment = Alignment.CenterStart) {
        // The label appears only while the field is empty and a label was given. It is drawn
        // before innerTextField, so the text field draws above it in the same Box.
        if (value.isEmpty() && label != null) {
          Text(label, style = NorsarixTheme.typography.body)
        }
        innerTextField()
      }
    },
  )
}
