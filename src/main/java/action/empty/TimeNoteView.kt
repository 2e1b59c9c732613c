/*
 * Composables for the time-note screen. TimeNoteScreen reads the view model's state and dialog
 * state, hands the current TimeNoteState to Content, draws the alert dialog and registers
 * onScreenAppear as an analytics effect. Content builds a padded layout from objects it remembers
 * across recompositions, and PickerLambda receives the state along with them. Editor, SubmitButton
 * and CloseButton are building blocks with the fixed labels "Note", "Save" and "Close".
 */
package action.empty

import app.support.s_2
import app.actions.h3_2
import addtask.view.LayoutMeasurePolicy
import addtask.view.SemanticsLambda
import addtask.view.ToggleVisibilityAction
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.l_2
import app.coroutines.util.AppUtils
import app.table.PickerLambda
import app.theme.Dimens
import app.theme.transparentTextField
import app.ui.HsButton
import app.ui.HsTextButton
import app.ui2.MultiCaseLambda
import app.ui2.UiEffects
import app.compose.util.k_2
import app.compose.util.m
import app.compose.util.r_2
import h3.n_2
import n1.b0_2
import n1.o_2
import n1.q1_2
import r0.v0_2
import r0.w0_2
import x2.s1_2

@Composable
fun TimeNoteScreen(viewModel: TimeNoteViewModel) {
  val stateValue = l_2.U(viewModel.state)
  val dialogState = b0_2.o(viewModel.observableDialogState)
  // Content gets only the current state value, not the view model, so it depends on TimeNoteState
  // alone.
  Content(stateValue.value)
  AppUtils.drawAlertDialog(observableDialogState = dialogState.value)
  // A bound reference, so the effect calls onScreenAppear on this particular view model instance.
  UiEffects.AnalyticsEffect(viewModel::onScreenAppear)
}

@Composable
fun Content(state: TimeNoteState) {
  val contentPadding = a_2.p(c_2.c, 0.0f, 0.0f, 0.0f, Dimens.padding, 7)
  // Constraint layout state: measurer, scope and measure policy survive recomposition.
  val density = h3_2.h.current
  val measureState = remember { r_2(density) }
  val scopeObj = remember { k_2() }
  val isFocused = remember { b0_2.z(false) }
  val visibilityAction = remember { m(scopeObj) }
  val layoutPolicy = remember {
    q1_2(Unit, o_2.f)
  }
  // The 257 key never changes, so this policy is rebuilt only when measureState changes; it shares
  // isFocused and visibilityAction with toggleAction.
  val measurePolicy = remember(measureState, 257) { LayoutMeasurePolicy(layoutPolicy, measureState, visibilityAction, isFocused, 1) }
  // Created once with the same isFocused and visibilityAction objects as measurePolicy, so both
  // act on one shared state.
  val toggleAction = remember { ToggleVisibilityAction(isFocused, visibilityAction, 1) }
  val semCallback = remember(measureState) { SemanticsLambda(measureState, 1) }
  // The semantics callback is attached to the padded modifier, and PickerLambda gets state
  // together with the shared layoutPolicy, scopeObj and toggleAction.
  s1_2.a(
      n_2.a(contentPadding, false, semCallback),
      PickerLambda(layoutPolicy, scopeObj, toggleAction, state, 2),
      measurePolicy)
}

@Composable
fun Editor(modifier: s_2, value: String, onValueChanged: (String) -> Unit, onDone: (() -> Unit)?) {
  val keyboardController = h3_2.i.current
  val keyboardOptions = w0_2(1, 7, 115)
  // Keyed on both the controller and onDone, which may be null, so a new onDone from the caller
  // rebuilds the actions instead of keeping the old callback.
  val keyboardActions = remember(keyboardController, onDone) { MultiCaseLambda(18, keyboardController, onDone) }
  transparentTextField(
      value = value,
      onValueChanged = onValueChanged,
      modifier = modifier,
      label = { Text(text = "Note") },
      keyboardOptions = keyboardOptions,
      keyboardActions = v0_2(keyboardActions, null, 62))
}

@Composable
fun SubmitButton(modifier: s_2, enabled: Boolean, onClick: () -> Unit) {
  HsButton(
      modifier = modifier,
      enabled = enabled,
      onClick = onClick,
      content = { Text(text = "Save") })
}

@Composable
fun CloseButton(onClick: () -> Unit) {
  HsTextButton(
      onClick = onClick,
      content = { Text(text = "Close") })
}
