/*
 * Holds a set of unrelated bodies behind one Function3. [kind] picks the body, and [payload] is
 * cast to whatever type that body expects, so a payload of the wrong type only fails when the
 * object is invoked. Most kinds are composable content: p2 is the composer and p3 the change
 * flags. Each checks shouldExecute, wraps its work in trace events when tracing is active, and
 * emits UI from the state in the payload, or else skips to the group end. Kinds 2 and 3 are plain
 * callbacks that forward their arguments to a function held in the payload.
 */
package app.ui2

import app.callbacks.ActionLambda
import app.compose.screens.JobDetailsState
import app.compose.screens.scheduledInfo
import app.form2.FormError
import app.forms2.FormItem
import app.projects2.ScreenshotsState
import app.reports2.DataState2
import app.reports2.ProjectItem
import app.support.ModifierCompanion
import app.sync.PermissionStatus
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.timer.BreakPromptState
import app.timer.locationTrackingButton
import app.ui.HsSingleLineText
import app.ui.HsText
import app.ui3.ImageIconPainter
import app.ui3.ProgressIndicators
import app.ui3.TextComposables
import com.obleza.Norsarix.R
import details.memberInfoView
import geometry.Offset
import layout.LayoutScope
import logging.AppLogger
import overview.ScreenshotsOverview
import projects.ProjectItemView
import resources.StringResources
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.MutableState
import runtime.State
import scheduledetails.ScheduleDetailsState
import signin.ui.AuthMode
import signin.ui.SignInState
import utils.ListUtils

// Composable content and callback bodies shared by one class; [kind] selects which body runs.
class ScreenContentLambda(val payload: Any?,
                          val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The meaning of p1, p2 and p3 depends on kind. The composable kinds use p1 only for a layout
     * scope (kind 5), while the callback kinds use all three as event arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Kinds 0 to 9 have their own branches. Any other value, including negatives, falls into
        // the schedule-details body at the end.
        when (kind) {
            0 -> {
                val message = payload as String
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Skip when nothing changed and the composer allows skipping
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Trace events are emitted only while tracing is in progress. The matching
                    // traceEventEnd at the end of the branch closes the event, and every
                    // composable kind below repeats this pairing.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.shared.utils.AlertDialog.Companion.BasicUserAlertDialog.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:131)")
                    }
                    TextComposables.text(message,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val state = payload as PermissionStatus
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.permissions.view.PermissionListItem.<anonymous>.<anonymous> (PermissionsView.kt:253)")
                    }
                    // An available permission shows the allow caption. Any other status shows the
                    // fix caption.
                    val textResId = if (state.isAvailable()) {
                        R.string.permissions_button_allow_text
                    } else {
                        R.string.permissions_button_fix_text
                    }
                    // The string is resolved through the composer during composition, so it
                    // follows the current resources.
                    TextComposables.text(StringResources.stringResource(composer, textResId),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // The state is read at call time rather than when this object is built. That way
                // each event goes to whichever function the state holds at the moment.
                val closure: State<*> = payload as MutableState<*>
                val first = p1 as Float
                val offset = p2 as Offset
                val last = p3 as Float
                (closure.value as Function3<Any?, Any?, Any?, Any>).invoke(first, offset, last)
            }

            3 -> {
                // p1 must be a non-null Throwable or the cast fails. p2 and p3 are ignored.
                val closure = payload as Function1<Throwable, Any?>
                val cause = p1 as Throwable
                closure.invoke(cause)
            }

            4 -> {
                val state = payload as JobDetailsState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.jobdetails.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:195)")
                    }
                    // A missing schedule opens an empty group, and a present one opens a group
                    // with a different key. The composer can then tell the two shapes apart when
                    // the value switches between null and non-null.
                    val scheduled = state.scheduledInfo
                    if (scheduled == null) {
                        composer.startReplaceGroup(-1766373140)
                    } else {
                        composer.startReplaceGroup(-1766373139)
                        // The start and end are passed through unchanged. The duration's hours and
                        // minutes go in as one value computed with the composer.
                        scheduledInfo(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.d(
                                    ModifierCompanion,
                                    1f), 0f, Dimens.spacingLarge, 0f, 0f, 13), Dimens.spacingLarge, 0f, 2),
                            scheduled.start,
                            scheduled.end,
                            androidx.core.view.l_2.j(scheduled.duration.hours, scheduled.duration.minutes, composer),
                            composer,
                            576)
                    }
                    // Closes whichever of the two groups was opened above.
                    composer.endGroup(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                // This cast allows null, and a null item selects the placeholder branch below.
                val item = payload as ProjectItem?
                val boxScope = p1 as LayoutScope
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // This is the same scope check as in the lazy-item body: 4 if boxScope changed, 2
                // if not. Skipping then needs the flags under 0x13 to equal exactly 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.addtask.view.ProjectPicker.<anonymous>.<anonymous> (AddTaskView.kt:148)")
                    }
                    val containerModifier = ModifierCompanion
                    // Both branches pass the same weight(1f, …, true) modifier, built on one
                    // shared companion modifier. The placeholder and the project view therefore
                    // take the same slot in the scope.
                    if (item == null) {
                        composer.startReplaceGroup(-1767644955)
                        FormItem.PlaceholderText(boxScope.weight(1f, containerModifier, true),
                            StringResources.stringResource(composer, R.string.add_task_screen_select_project_text),
                            null,
                            composer,
                            0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1767412052)
                        ProjectItemView(boxScope.weight(1f, containerModifier, true), item, composer, 0)
                        composer.endGroup(false)
                    }
                    // The chevron icon is emitted after either branch, so it appears whether or
                    // not a project is chosen.
                    val iconModifier =
                        androidx.compose.foundation.layout.a_2.p(containerModifier, Dimens.spacingLarge, 0f, 0f, 0f, 14)
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_chevron_right_24,
                        composer,
                        0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The palette is read from the LocalColors composition local, and its primary
                    // color is passed to the icon call.
                    val colors = composer.consume(ThemeLocals.LocalColors) as ColorPalette
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    ImageIconPainter.icon(painter,
                        null,
                        iconModifier,
                        colors.primary,
                        composer,
                        48,
                        0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val state = payload as SignInState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.feature.signin.DrawSsoButton.<anonymous> (SignInView.kt:270)")
                    }
                    // The spinner is emitted only while the SSO flow is in progress. Otherwise an
                    // empty group with another key keeps the group structure consistent.
                    if (state.showProgress == AuthMode.SSO) {
                        composer.startReplaceGroup(875170841)
                        ProgressIndicators.circularProgressIndicator(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.p(
                            ModifierCompanion,
                            0f,
                            0f,
                            Dimens.spacingSmall,
                            0f,
                            11), 18f), 0L, 2f, 0L, 0, composer, 384, 26)
                    } else {
                        composer.startReplaceGroup(865815537)
                    }
                    composer.endGroup(false)
                    // This tests the same condition as the spinner, so the progress caption always
                    // appears together with the spinner.
                    val caption = StringResources.stringResource(composer,
                        if (state.showProgress == AuthMode.SSO) {
                            R.string.auth_sign_in_oauth_button_progress_caption
                        } else {
                            R.string.auth_sign_in_oauth_only_button_caption
                        })
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeLocals.LocalTypography) as TypographySystem
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    HsSingleLineText(caption, null, 0L, 0L, null, 0L, 0, false, null,
                        typography.smallSemiBold, composer, 0, 1022)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val state = payload as ScreenshotsState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.timesheets.view.WeekViewContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WeekView.kt:178)")
                    }
                    val dataStatus = state.status
                    val items = state.screenshots
                    // Loading is true in three cases: the status is NONE; it is MISSING with no
                    // sync error; or a sync is running while the compacted screenshot list is
                    // empty. For example, MISSING with a sync error and no sync running gives
                    // false, so the overview is not shown as loading.
                    val isLoading = (dataStatus.state ==
                            DataState2.NONE || ((dataStatus.state == DataState2.MISSING &&
                            !dataStatus.hasSyncError)) || (dataStatus.isSyncing && ListUtils.compact(items)
                        .isEmpty()))
                    // This logs on every composition of this body, not only when the values
                    // change.
                    AppLogger.logger.log("isLoading = $isLoading dataStatus = $dataStatus, screenshots=${items.size}")
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.d(
                        ModifierCompanion,
                        1f), 0f, Dimens.spacingLarge, 0f, 0f, 13)
                    // The request callback is rebuilt only when a different state instance
                    // arrives. Otherwise the remembered ActionLambda bound to the earlier instance
                    // is reused.
                    val invalid = composer.changedInstance(state)
                    var onScreenshotRequested = composer.rememberedValue()
                    if (invalid || onScreenshotRequested === ComposerConstants.EMPTY) {
                        onScreenshotRequested = ActionLambda(state, 25)
                        composer.updateRememberedValue(onScreenshotRequested)
                    }
                    // The screenshot list, the open handler and the update handler come straight
                    // from state. Only the loading flag and the request callback are derived here.
                    ScreenshotsOverview(modifier,
                        null,
                        state.screenshots,
                        false,
                        false,
                        isLoading,
                        state.openScreenshots,
                        onScreenshotRequested as Function1<Any?, Any?>,
                        state.updateRequestedScreenshots,
                        composer,
                        512)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val error = payload as FormError
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.common.forms.FormErrorDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormErrorDialog.kt:85)")
                    }
                    // The message is shown as given, with the theme's regular typography and
                    // spacingMedium used on both modifier calls.
                    val msg = error.msg
                    val modifier =
                        androidx.compose.foundation.layout.c_2.d(ModifierCompanion, 1f)
                    val dimens = Dimens.spacingMedium
                    val textModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(
                        modifier, dimens, 0f, 2), 0f, 0f, 0f, dimens, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composer.consume(ThemeLocals.LocalTypography) as TypographySystem
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    HsText(msg, textModifier, 0L, 0L, null, 0L, 0,
                        false, 0, 0, null, typography.regular, composer,
                        0, 0, 4092)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val state = payload as BreakPromptState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.feature.tracker.TimerScreen.<anonymous>.<anonymous>.<anonymous> (TimerView.kt:258)")
                    }
                    // No break type means nothing is emitted beyond an empty group. Otherwise the
                    // button receives the break type.
                    val breakType = state.breakType
                    if (breakType == null) {
                        composer.startReplaceGroup(923434670)
                    } else {
                        composer.startReplaceGroup(923434671)
                        locationTrackingButton(androidx.compose.foundation.layout.a_2.p(
                            ModifierCompanion,
                            0f,
                            0f,
                            20f,
                            0f,
                            11), breakType, composer, 6)
                    }
                    composer.endGroup(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The else branch also catches any kind outside 0 to 9. A payload that is not a
                // ScheduleDetailsState therefore fails here.
                val state = payload as ScheduleDetailsState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.obleza.android.schedules.details.view.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleDetailsScreen.kt:72)")
                    }
                    val member = state.member
                    // No member means only an empty group is emitted. Otherwise the member view is
                    // shown with spacingLarge passed to its modifier.
                    if (member == null) {
                        composer.startReplaceGroup(1615412544)
                    } else {
                        composer.startReplaceGroup(1615412545)
                        memberInfoView(androidx.compose.foundation.layout.a_2.n(ModifierCompanion,
                            Dimens.spacingLarge,
                            0f,
                            2), member, composer, 0)
                    }
                    composer.endGroup(false)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every kind, so the results of the callbacks in kinds 2 and 3 are
        // discarded.
        return Unit
    }
}
