/*
 * Lays out the create-project screen inside a ConstraintLayout scope. The title is pinned to the
 * top with a close action, the submit button is pinned to the bottom, and the form stretches
 * between them. All content and callbacks come from a single CreateProjectState.
 */
package app.createproject.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.projectform.ProjectForm
import app.ui.resources.localizedString
import app.ui.theme.Spacing
import app.ui.title.ScreenTitle
import com.obleza.Norsarix.R

@Composable
fun ConstraintLayoutScope.ProjectFormContent(
    state             : CreateProjectState
) {
    val (titleRef, formRef, buttonRef) = createRefs()

    ScreenTitle(
        modifier = Modifier.constrainAs(titleRef, ParentConstraints),
        title    = localizedString(R.string.create_project_screen_title),
        actions  = { ScreenTitleContent(state) }
    )

    // remember, keyed on the two refs, keeps one ConstraintBlock across recompositions; variant 0
    // makes the form fill the height below the title and above the button's top, less a Large gap.
    val formConstraints = remember(titleRef, buttonRef) { ConstraintBlock(titleRef, buttonRef, 0) }
    ProjectForm(
        Modifier
            .testTag("create_project_form")
            .fillMaxWidth()
            .constrainAs(formRef, formConstraints),
        state.form,
        state.dateTimeFormat,
        state.timeFormat,
        state.openOptionSelector,
        PaddingValues(start = Spacing.Large, end = Spacing.Large, bottom = Spacing.Medium),
        false
    )

    // The button is not composed while submitting, so it cannot be pressed again until submitting
    // turns false.
    if (!state.submitting) {
        SubmitButton(
            modifier = Modifier
                .testTag("create_project_save_button")
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large, vertical = Spacing.Small)
                .constrainAs(buttonRef, FillParentConstraints),
            enabled  = state.enableSubmission,
            onClick  = state.onSubmit
        )
    }
}
