/*
 * Draws one of eighteen fixed pieces of Compose UI, chosen by the integer passed at construction,
 * behind the function type that takes one argument and returns a value. Every call goes through
 * invoke, which switches on kind. Some kinds need p1 to be a String, Map, SnackbarData or
 * Modifier, and the rest ignore it. Kinds 13, 14, 17 and any number outside 0–17 all draw an
 * EmptyState screen with their own picture and texts. The secondary constructor ignores its state
 * and always builds kind 11.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.EmptyState
import app.developer.SwitchableState
import app.map.rememberMapValue
import app.snackbar.SnackbarSingletons
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.HsHeader
import app.ui.HsSingleLineText
import app.ui.HsText
import app.ui.snackbar.HsSnackbar
import com.obleza.Norsarix.R

/**
 * Composable content shared by several screens; [kind] selects which content is drawn.
 */
class ComposableLambda(
  private val kind: Int
) : @Composable (Any?) -> Any {

  // Label of the dev screen's switch button; the state itself is not used.
  constructor(state: SwitchableState) : this(11)

  /**
   * Returns Unit for every kind except 6, which returns whatever rememberMapValue gives. Each cast
   * uses "as", so a p1 of the wrong type, or null, throws ClassCastException during composition.
   */
  @Composable
  override fun invoke(p1: Any?): Any {
    // Only 0 to 17 have their own branches; any other value, such as 18 or -1, falls to the else
    // branch and draws the schedule empty state.
    when (kind) {
      0 -> {
        Text(
          text = stringResource(R.string.common_button_close_text),
        )
        return Unit
      }

      1 -> {
        Text(
          text = stringResource(R.string.permissions_button_allow_text),
        )
        return Unit
      }

      2 -> {
        HsSingleLineText(
          text = stringResource(R.string.create_org_form_submit_button),
          style = AppTheme.typography.buttonLabel,
        )
        return Unit
      }

      3 -> {
        // p1 must be a non-null String; it is shown with the shared padding at a fixed 16sp size.
        var text = p1 as String
        Text(
          text = text,
          modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
          style = TextStyle.Default.copy(fontSize = 16.sp),
        )
        return Unit
      }

      4 -> {
        HsSingleLineText(
          text = stringResource(R.string.account_confirm_open_mail_app_button),
          style = AppTheme.typography.buttonLabel,
        )
        return Unit
      }

      5 -> {
        HsHeader(
          modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
          text = stringResource(R.string.sign_up_welcome_label),
        )
        return Unit
      }

      6 -> {
        // The cast to Map<*, *> checks only that p1 is a Map, not its key or value types.
        var persistence = p1 as Map<*, *>
        return rememberMapValue(persistence)
      }

      7 -> {
        // Draws nothing and ignores p1.
        return Unit
      }

      8 -> {
        // The message comes from p1, while the snackbar body comes from the shared
        // SnackbarSingletons.content, so every snackbar drawn here uses that same content.
        var container = p1 as SnackbarData
        HsSnackbar(
          container,
          content = SnackbarSingletons.content,
        )
        return Unit
      }

      // Adds a horizontal gap equal to Dimens.horizontalPadding; kind 12 draws the same gap.
      9 -> {
        Spacer(
          modifier = Modifier.width(Dimens.horizontalPadding),
        )
        return Unit
      }

      10 -> {
        HsSingleLineText(
          text = stringResource(R.string.common_button_close_text),
          style = AppTheme.typography.buttonLabel,
        )
        return Unit
      }

      // A fixed English label rather than a string resource, so it does not change with the device
      // language.
      11 -> {
        Text(
          text = "Make Primary",
          style = AppTheme.typography.label,
        )
        return Unit
      }

      12 -> {
        Spacer(
          modifier = Modifier.width(Dimens.horizontalPadding),
        )
        return Unit
      }

      13 -> {
        // The caller passes the Modifier in p1, so it decides how this empty state is sized and
        // placed; there is no tint and no button.
        var composition = p1 as Modifier
        EmptyState(
          modifier = composition,
          image = painterResource(R.drawable.timesheet_empty_picture),
          imageTint = null,
          title = stringResource(R.string.timesheets_day_empty_title),
          message = stringResource(R.string.timesheets_day_empty_message),
          button = null,
        )
        return Unit
      }

      14 -> {
        var composition = p1 as Modifier
        EmptyState(
          modifier = composition,
          image = painterResource(R.drawable.screenshots_empty_picture),
          imageTint = null,
          title = stringResource(R.string.screenshots_empty_title),
          message = stringResource(R.string.screenshots_empty_message),
          button = null,
        )
        return Unit
      }

      15 -> {
        // Filling the full width is what lets TextAlign.End push the OK text to the right edge,
        // 20dp in from each side.
        val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 20.dp)
        HsText(
          text = stringResource(R.string.common_button_ok_text),
          modifier = modifier,
          textAlign = TextAlign.End,
        )
        return Unit
      }

      16 -> {
        HsSingleLineText(
          text = stringResource(R.string.common_button_close_text),
          style = AppTheme.typography.buttonLabel,
        )
        return Unit
      }

      17 -> {
        var composition = p1 as Modifier
        EmptyState(
          modifier = composition,
          image = painterResource(R.drawable.dashboard_empty_picture),
          imageTint = null,
          title = stringResource(R.string.dashboard_empty_title),
          message = stringResource(R.string.dashboard_empty_message),
          button = null,
        )
        return Unit
      }

      else -> {
        // The fallback for every kind that has no branch of its own, and it expects a Modifier in
        // p1 just like kinds 13, 14 and 17.
        var composition = p1 as Modifier
        EmptyState(
          modifier = composition,
          image = painterResource(R.drawable.schedule_empty_picture),
          imageTint = null,
          title = stringResource(R.string.schedule_day_empty_title),
          message = stringResource(R.string.schedule_day_empty_message),
          button = null,
        )
        return Unit
      }
    }
  }
}
