/*
 * Composes the create-project screen. CreateProject collects the view model's state with lifecycle
 * awareness and hands it to Content. Content lays out the form in a padded ConstraintLayout, then
 * adds the saving overlay and error view. The button helpers wrap the design-system buttons with
 * shared icon slots.
 */
package app.createproject.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.ActionButton
import app.designsystem.IconActionButton
import app.projectform.ErrorView
import app.ui.common.Overlays
import app.ui.common.ScreenAppearEffect
import app.ui.resources.localizedString
import app.ui.theme.Spacing
import com.obleza.Norsarix.R

const val defaultFlags = 0
const val defaultMask  = 0

/**
 * The icon slots are built once at top level, so each button call reuses the same lambda; a null
 * contentDescription gives the icon no spoken label.
 */
val closeIconSlot : @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
val submitIconSlot: @Composable () -> Unit = { Icon(Icons.Default.Check, contentDescription = null) }

@Composable
fun CloseButton(onClick: () -> Unit) {
    IconActionButton(onClick = onClick, content = closeIconSlot)
}

@Composable
fun Content(
    modifier     : Modifier,
    state        : CreateProjectState
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = Spacing.Large)
    ) {
        ProjectFormContent(state)
    }
    // Shown only while submitting; ProjectFormContent leaves out the submit button in the same
    // state, so it cannot be pressed again.
    if (state.submitting) {
        Overlays.Loading(localizedString(R.string.create_project_saving_message))
    }
    // The error view is composed only while formError is non-null, and it gets onFormErrorClose
    // for dismissal.
    state.formError?.let { ErrorView(it, state.onFormErrorClose) }
}

@Composable
fun CreateProject(modifier: Modifier, viewModel: CreateProjectViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Content(modifier, state)
    ScreenAppearEffect(viewModel::onScreenAppear)
}

@Composable
fun SubmitButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    ActionButton(modifier = modifier, enabled = enabled, onClick = onClick, content = submitIconSlot)
}
