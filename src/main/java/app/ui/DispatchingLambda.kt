/*
 * Builds small lambdas that capture their arguments for later calls. The fling handler launches
 * the two axis decays in separate coroutines, so X and Y run at the same time. The back-progress
 * handler ignores its second float. The remaining builders wrap report bodies or the
 * organisation-change dialog as composable content.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation.OrgChangeDialogContent
import app.navigation.OrgChangeState
import app.report.tna.TnAReportActions
import app.report.tna.TnAReportBody
import app.report.tna.TnAReportUiState
import app.report.weekly.WeeklyReportsActions
import app.report.weekly.WeeklyReportsBody
import app.report.weekly.WeeklyReportsUiState
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one decay animation per axis with the same fling velocity
internal fun flingHandler(
    scope: CoroutineScope,
    offsetX: Animatable<*, *>,
    offsetY: Animatable<*, *>,
): (x3.r_2, DecayAnimationSpec<*>) -> Unit =
    { velocity, decay ->
        scope.launch(block = FlingDecayAnimation(offsetX, velocity, decay, null, 0))
        scope.launch(block = a3.v3_2(offsetY, velocity, decay, null, 1))
    }

/**
 * The returned lambda renders TnAReportBody with the state and actions captured here. A newer
 * state needs a new lambda.
 */
internal fun tnaReportContent(
    modifier: Modifier,
    state: TnAReportUiState,
    actions: TnAReportActions,
): @Composable () -> Unit =
    {
        TnAReportBody(modifier, state, actions)
    }

/**
 * Wraps the dialog content in a Surface with the theme's medium shape.
 */
internal fun orgChangeHandlerContent(
    pair: qn.p_2,
    orgChangeState: OrgChangeState,
    visibleState: MutableState<*>,
): @Composable () -> Unit =
    {
        Surface(modifier = Modifier, shape = AppTheme.shapes.medium) {
            // pair, orgChangeState and visibleState are passed through unchanged.
            OrgChangeDialogContent(pair, orgChangeState, visibleState)
        }
    }

/**
 * Like tnaReportContent, the captured state is fixed at build time.
 */
internal fun weeklyReportsContent(
    modifier: Modifier,
    state: WeeklyReportsUiState,
    actions: WeeklyReportsActions,
): @Composable () -> Unit =
    {
        WeeklyReportsBody(modifier, state, actions)
    }

// Seeks the transition to the current back gesture progress
internal fun backProgressHandler(
    scope: CoroutineScope,
    transitionState: a0.s1_2,
    entry: NavBackStackEntry,
): (Float, Float) -> Unit =
    { progress, _ ->
        scope.launch(block = y6.w_2(progress, transitionState, entry, null))
    }
