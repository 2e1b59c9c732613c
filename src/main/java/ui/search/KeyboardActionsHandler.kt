package ui.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Mode 0 clears focus normally, any other mode forces the focus to be cleared. */
class KeyboardActionsHandler(private val focusManager: FocusManager, private val mode: Int) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    // clearFocus(true) forces focus to clear even if the focused element would otherwise keep it.
    when (mode) {
      0 -> {
        focusManager.clearFocus()
      }
      else -> {
        focusManager.clearFocus(true)
      }
    }
  }
}
