/*
 * Wraps an ItemLoader host so callers can show snackbars and receive the outcome as callbacks, and
 * can push a notification offset to that host.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.unit.Dp
import app.ui.DurationBase
import app.ui.EmptyResourceRef
import app.ui.ItemLoader
import app.ui.ShowOffsetState
import app.ui.SnackbarButton
import app.ui.SnackbarDuration
import app.ui.TextResourceRef

data class SnackbarManager(
  val hostState: ItemLoader,
) {
  @Composable
  fun applyNotificationOffset(value: Dp) {
    // Keyed on value, so a new ShowOffsetState event reaches the host every time the offset
    // changes; disposal sends nothing.
    DisposableEffect(value) {
      ShowOffsetState(value).apply(hostState::onEvent)
      onDispose { }
    }
  }

  suspend fun showSnackbar(
    message: String,
    action: SnackbarAction?,
    onDismiss: (() -> Unit)?,
    duration: DurationBase,
  ) {
    // loadItem suspends until it returns: EmptyResourceRef runs onDismiss and TextResourceRef runs
    // the action's onClick. An action without a label adds no button.
    when (hostState.loadItem(
      null,
      message,
      action?.label?.let { listOf(SnackbarButton(it, null, null)) } ?: emptyList(),
      duration,
    )) {
      EmptyResourceRef -> onDismiss?.invoke()
      is TextResourceRef -> action?.onClick?.invoke()
    }
  }

  suspend fun showMessage(message: String)
    = showSnackbar(message, null, null, SnackbarDuration.SNACK_SHORT)
}
