/*
 * Renders the bug report screen from a BugReportState collected from the view model. The screen
 * has a top bar, a header, a text field filling the free space and a submit button. Every user
 * action goes through the callbacks carried in the state, so these composables hold no screen data
 * of their own, only the focus handling.
 */
package app.lifecycle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.ScreenAppearEffect
import app.topappbar.HsTopAppBar
import app.ui.HsButton
import app.ui.HsHeader
import app.theme.Dimens
import com.norsarix.theme.HsTextField
import com.obleza.Norsarix.R

@Composable
fun ReportBugScreen(
	modifier: Modifier,
	viewModel: BugReportViewModel
) {
	// Collection follows the lifecycle, so updates pause while the screen is below the started
	// state, and each new state value recomposes Content.
	val state by viewModel.uiState.collectAsStateWithLifecycle()
	Content(
		modifier = modifier,
		state = state
	)
	ScreenAppearEffect(viewModel::onScreenAppear)
}

@Composable
fun Content(
	modifier: Modifier,
	state: BugReportState
) {
	val focusManager = LocalFocusManager.current
	// The requester is attached to the text field below and asked for focus by the effect at the
	// end of the column.
	val focusRequester = FocusRequester()
	Column(modifier = modifier.fillMaxSize()) {
		HsTopAppBar(onBack = state.onBack)
		HsHeader(
			title = stringResource(R.string.bug_report_screen_title),
			subtitle = stringResource(R.string.bug_report_screen_subtitle),
			centered = false
		)
		// weight(1f) gives this box all the height left after the bar, header and button, and the
		// text field fills that box.
		Box(
			Modifier
				.fillMaxWidth()
				.padding(top = 20.dp, bottom = Dimens.screenPadding)
				.weight(1f)
		) {
			HsTextField(
				value = state.text,
				onValueChange = state.onTextChanged,
				modifier = Modifier.fillMaxSize().focusRequester(focusRequester),
				enabled = !state.inProgress,
				placeholder = {}
			)
			// While a submission runs, the spinner sits over the centre of the field, and the
			// field is disabled at the same time.
			if (state.inProgress) {
				CircularProgressIndicator(Modifier.align(Alignment.Center))
			}
		}
		HsButton(
			modifier = Modifier
				.padding(horizontal = 22.dp)
				.padding(bottom = Dimens.screenPadding)
				.fillMaxWidth()
				.height(44.dp),
			enabled = state.text.isNotBlank() && !state.inProgress,
			onClick = {
				focusManager.clearFocus()
				state.onSubmit()
			},
			content = {}
		)
		// Focus the text field when the screen is first shown
		DisposableEffect(Unit) {
			// Because the effect is keyed on Unit, it runs on the first composition of Content and
			// not on later recompositions.
			focusRequester.requestFocus()
			onDispose {}
		}
	}
}
