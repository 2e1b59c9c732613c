/*
 * Composes a task header in a ConstraintLayout scope. A full-width strip holds a navigation button
 * wired to onDismiss. Below it, a title runs up to a status toggle at the right, with a subtitle
 * under the title. While showProgress is set, grey placeholder bars replace both texts and the
 * toggle shows as on. Each call resets the scope, rebuilds its references and reports any change
 * in helpers.
 */
package taskdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.AppText
import app.ui.PlaceholderShape
import app.ui.StatusToggle
import app.ui.buttons.NavigationButton
import app.ui.buttons.navigationButtonColors

internal class ConstraintLayoutContent(
    private val readyState: MutableState<Unit>,
    private val measurer: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val showProgress: Boolean,
    private val title: String,
    private val subtitle: String,
    private val highlighted: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        readyState.value = Unit
        // This is read before reset, so the previous composition's value survives for the final
        // comparison.
        val previousHelpersHashCode = measurer.helpersHashCode
        // The reset lets createRefs rebuild the four references in the same order on every
        // composition.
        measurer.reset()
        with(measurer) {
            val (iconRef, titleText, subtitleText, actionButton) = createRefs()

            Box(Modifier.constrainAs(iconRef, SpreadConstraints)) {
                NavigationButton(
                    onClick = onDismiss,
                    colors = navigationButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = AppTheme.colors.content,
                    ),
                )
            }

            // Mode 0 stretches the title from the parent start to the toggle's start, below the
            // icon strip. Because remember is keyed on the refs, the same constraint object is
            // reused across recompositions.
            val titleModifier = Modifier.constrainAs(
                titleText,
                remember(actionButton, iconRef) { SpreadChainConstraints(actionButton, iconRef, 0) }
            )
            // Placeholder bars stand in for the text while progress is shown
            if (showProgress) {
                // Both branches use titleModifier, so the bar fills the title's slot. Weights 0.9
                // and 0.1 give it nine tenths of that width.
                Row(titleModifier) {
                    Box(
                        Modifier
                            .height(20.dp)
                            .weight(0.9f)
                            .background(Color.LightGray, PlaceholderShape)
                    )
                    Spacer(Modifier.weight(0.1f))
                }
            }
            else AppText(
                text = title,
                modifier = titleModifier,
                color = AppTheme.colors.content,
                maxLines = 2,
                style = AppTheme.typography.title,
            )

            // The subtitle starts at the title's start, ends before the toggle and sits
            // itemSpacing below the title, so it moves down when the title wraps.
            val subtitleModifier = Modifier.constrainAs(
                subtitleText,
                remember(titleText, actionButton) { ChainConstraints(titleText, actionButton, 0) }
            )
            if (showProgress) {
                Row(subtitleModifier) {
                    Box(
                        Modifier
                            .height(12.dp)
                            .weight(0.6f)
                            .background(Color.LightGray, PlaceholderShape)
                    )
                    Spacer(Modifier.weight(0.4f))
                }
            }
            else AppText(
                text = subtitle,
                modifier = subtitleModifier,
                color = AppTheme.colors.content,
                style = AppTheme.typography.body,
            )

            // The toggle sits at the parent's end, top-aligned with the title, while the title
            // ends at the toggle's start. It is on whenever progress is shown or highlighted is
            // set.
            StatusToggle(
                Modifier
                    .size(Dimens.actionSize)
                    .constrainAs(actionButton, remember(titleText) { AnchorConstraints(titleText, 0) }),
                showProgress || highlighted,
                enabled,
                0,
                0,
                AppTheme.colors.content,
                AppTheme.colors.content,
                0L,
                onClick,
            )
        }
        // Notify when the helpers changed during this composition
        if (measurer.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs only after this composition commits, so the callback fires once the
            // new constraints are in place.
            SideEffect(onLayoutChanged)
        }
    }
}
