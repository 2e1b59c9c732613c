/*
 * Draws the tracker's timer circle above a "today" label inside a ConstraintLayout scope; the two
 * are packed in a vertical chain and centered horizontally. The circle's colors and callbacks come
 * from ItemOptions and its timer, and the labels list supplies up to two texts. Each composition
 * writes valueState and resets the scope. It then compares the helpers hash before and after the
 * content, so a change in the chain schedules onDismiss as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.obleza.Norsarix.R
import components.AppText
import design.resolveContentColor
import app.theme.Dimens
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Content of the tracker's ConstraintLayout: the timer circle and the "today" label,
 * packed in a vertical chain.
 */
class TrackerTimerContent(
    private val valueState: MutableState<Unit>,
    private val layoutMeasurer: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val itemState: ItemOptions,
    private val labels: List<String?>,
    private val useCustomColor: Boolean,
    private val customColor: Color,
    private val textColor: Color
) {
    @Composable
    operator fun invoke() {
        valueState.value = Unit
        // Helper changes (chains) are detected by comparing the scope's helpers hash around the content.
        val previousHelpersHashCode = layoutMeasurer.helpersHashCode
        // Reset clears the references and helpers from the previous pass, so the refs and the
        // chain are rebuilt from scratch on every composition.
        layoutMeasurer.reset()
        with(layoutMeasurer) {
            val timer = itemState.timer
            val date = timer.date
            val (todayRef, timerRef) = createRefs()
            val timerModifier = Modifier.constrainAs(timerRef) {
                centerHorizontallyTo(parent)
            }
            // Labels must hold at least one entry or this throws. A null first entry or a missing
            // second entry becomes an empty string.
            val label = labels[0] ?: ""
            val secondLabel = labels.getOrNull(1) ?: ""
            // An error takes precedence. The primary color needs an active task with no notice and
            // no loading, and every other case falls back to the border color; for example, an
            // active task while loading shows the border color.
            val circleColor = if (timer.isError) {
                h2.s_2.i
            } else if (timer.activeTask != null && itemState.notice == null && !itemState.isLoading) {
                LocalAppColors.current.primary
            } else {
                LocalAppColors.current.border
            }
            // With a custom color, the content color is derived from it; otherwise the theme
            // primary is used.
            val color = if (useCustomColor) resolveContentColor(customColor) else LocalAppColors.current.primary
            TimerCircle(
                timerModifier,
                useCustomColor,
                timer.isRunning,
                itemState.title,
                itemState.isLoading,
                timer.duration,
                label,
                secondLabel,
                textColor,
                circleColor,
                color,
                itemState.onClick,
                timer.onStart,
                timer.onStop,
            )
            val todayModifier = Modifier
                .padding(vertical = Dimens.spacingMedium)
                .constrainAs(todayRef) {
                    centerHorizontallyTo(parent)
                }
            val todayText = stringResource(R.string.tracker_screen_today, date)
            AppText(
                text = todayText,
                modifier = todayModifier,
                color = textColor,
                style = LocalAppTypography.current.subtitle,
            )
            // The chain is created after both children are constrained horizontally. Packed keeps
            // them adjacent, with the free space split around the pair.
            createVerticalChain(timerRef, todayRef, chainStyle = ChainStyle.Packed)
        }
        // SideEffect runs only after the composition commits, so onDismiss is called once the
        // changed helper layout is applied, not during composition.
        if (layoutMeasurer.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onDismiss)
        }
    }
}
