/*
 * Holds nine composable bodies in one three-argument function object and picks one by kind. Each
 * body reads its own captured value from target and its scope from the first argument. Every
 * branch casts the composer and change flags, asks the composer whether to run or skip, and only
 * then wraps its work in optional trace markers. The branches render notification text, a member
 * avatar, a last-worked row, a width-capped placeholder, a rationale message, a task completion
 * button body, a schedule section, a title row and two dashboard widgets. Each branch returns
 * Unit, and a target or scope of the wrong type fails with a cast exception.
 */
package app.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.avatar.AvatarViewsKt
import app.coroutines.util.AppUtils
import app.map.DashboardScreenViewKt
import app.map.WidgetPromoState
import app.screens.LastWorkedState
import app.dashboard.member.LastWorkedViewKt
import app.screens.ScreenState
import activity3.DayTimeGraphData
import app.graphics.AvatarColors
import app.layout.ConstraintsBoxScope
import app.layout.LayoutPrimitives
import app.layout.RowLayoutScope
import app.lazy.LazyItemReceiver
import app.ui3.ContentColorLocal
import app.ui3.ImageIconPainter
import app.ui3.LoadingOverlay
import app.material.ProgressIndicators
import app.ui3.TextComposables
import app.modifier.EmptyModifier
import app.support.Modifier2
import glance.widget.MoreState
import glance.widget.MoreViewKt
import app.sync.ResolvableFeatureException
import app.resources.StringResources
import app.runtime.ComposeTracing
import app.runtime.UiComposerImpl
import scheduledetails.ScheduleDetailsState
import app.schedules.ScheduleStatus2
import app.task.TaskStatus2
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.unit.ConstraintsUtils
import app.unit.DensityScope
import app.unit.DpValue
import com.bumptech.glide.e_2
import com.obleza.Norsarix.R

/**
 * Both fields are fixed at construction, so one instance always renders the same branch with the
 * same captured value.
 */
class ComposeContentLambda2(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * scope is the receiver or first parameter of the wrapped composable, composerObject is the
     * composer and changedObject is an Int of change flags. Branches 1 and 3 fold their own check
     * of scope into those flags before deciding whether to skip.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        // Shared empty start for the modifier chains in branches 2, 3, 6, 8 and the default
        // branch. Branch 5 takes the same instance under its own local name.
        val root = EmptyModifier.INSTANCE
        val unit = Unit
        when (kind) {
            0 -> {
                val source = target as TextSource
                scope as RowLayoutScope
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                // The second argument is false only when the bits under 0x11 read exactly 16. For
                // example, changed = 16 gives false, while changed = 17 masks to 17 and gives
                // true. When shouldCompose returns false, the body is replaced by skipGroup.
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    // Trace markers are written only while tracing is on, and each traceStart is
                    // matched by a traceEnd after the body.
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.NotificationCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationScaffold.kt:326)")
                    }
                    // Literal text wins over the resource. The resource id is looked up only when
                    // text is null, and if textRes is null as well, the !! throws.
                    var text = source.text
                    if (text == null) {
                        // The two paths open groups with different keys because only the resource
                        // path calls into the composer for a string, so each path keeps its own
                        // group in the composition.
                        composer.startGroup(1234269682)
                        val textRes = source.textRes
                        text = StringResources.getString(composer, textRes!!)
                        composer.endGroup(false)
                    } else {
                        // This group is empty so that the literal-text path still opens and closes
                        // one group, as the resource path does.
                        composer.startGroup(1234267698)
                        composer.endGroup(false)
                    }
                    TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    // Skipping leaves the previously composed text in place.
                    composer.skipGroup()
                }
                return unit
            }
            1 -> {
                val state = target as ScreenState
                val iconModifier = scope as Modifier2
                val composer = composerObject as UiComposerImpl
                var changed = changedObject as Int
                // When bits 0x6 are clear, the caller did not report the modifier's state, so it
                // is compared here: an unchanged modifier adds 2 and a changed one adds 4. For
                // example, changed = 0 with the same modifier becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(iconModifier)) 2 else 4)
                }
                // Under mask 0x13, only 18 makes the second argument false. An incoming 16 with an
                // unchanged modifier becomes 18 and masks to 18, while 2 masks to 2 and gives
                // true.
                if (composer.shouldCompose(changed and 1, (changed and 0x13) != 18)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.dashboard.member.view.Content.<anonymous>.<anonymous> (DashboardMemberScreen.kt:76)")
                    }
                    // Only bits 0xe, which hold the 2 or 4 stored above for the modifier, are
                    // forwarded to the avatar call.
                    AvatarViewsKt.memberAvatar(iconModifier, state.avatar, false, composer, changed and 0xe, 4)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            2 -> {
                val state = target as LastWorkedState
                scope as LazyItemReceiver
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.dashboard.member.view.ScrollableContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardMemberScreen.kt:182)")
                    }
                    // The row gets the state's project, task, duration and date together with its
                    // click handler, under a modifier chain built from root.
                    LastWorkedViewKt.lastWorked(a_2.n(c_2.d(root, 1.0f), Dimens.screenHorizontalPadding, 0.0f, 2), state.projectName, state.taskName, state.duration, state.date, state.onClick, composer, 0)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            3 -> {
                val density = target as DensityScope
                val boxScope = scope as ConstraintsBoxScope
                val composer = composerObject as UiComposerImpl
                var changed = changedObject as Int
                // Same flag step as branch 1, applied to the constraints scope: an unchanged scope
                // adds 2 and a changed one adds 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(boxScope)) 2 else 4)
                }
                if (composer.shouldCompose(changed and 1, (changed and 0x13) != 18)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.shared.components.attributes.PlaceholderAttributeItem.<anonymous>.<anonymous> (View.kt:69)")
                    }
                    // The largest width in the box's incoming constraints, turned into dp through
                    // the captured density, is the room available to the placeholder.
                    val maxWidth = density.toDp(ConstraintsUtils.maxWidth(boxScope.constraints))
                    val modifier = c_2.e(root, 12f)
                    // For example, a max width of 150 makes 200 compare greater, so 150 is used,
                    // while a max width of 320 leaves the value at 200.
                    val widthLimit = DpValue(200f)
                    val available = DpValue(maxWidth)
                    // the placeholder is 200 wide unless less room is available
                    LayoutPrimitives.spacer(PlaceholderKt.placeholder(c_2.r(modifier,
                            (if (widthLimit.compareTo(available) > 0) available else widthLimit).value), EmptySlot.Text), composer, 0)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            4 -> {
                val rationale = target as ResolvableFeatureException
                scope as RowLayoutScope
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                // Same skip rule as branch 0, under mask 0x11.
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.permissions.view.NotAvailableRationale.<anonymous> (PermissionsRationaleView.kt:303)")
                    }
                    val stableFlags = ResolvableFeatureException.stableFlags
                    // The rationale's message is obtained by passing it the composer and is shown
                    // as plain text.
                    TextComposables.text(rationale.message(composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            5 -> {
                val status = target as TaskStatus2
                scope as RowLayoutScope
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.taskdetails.view.BottomButton.<anonymous> (TaskDetailsView.kt:374)")
                    }
                    // Completing is tested first and completed second. Each status therefore
                    // enters exactly one of three groups.
                    val completing = TaskStatus2.COMPLETING
                    val emptyModifier = EmptyModifier.INSTANCE
                    // While completing, a progress indicator in the current content color comes
                    // before the label. When completed, a check icon takes its place, and other
                    // statuses show nothing there.
                    if (status == completing) {
                        // Each visual state has its own group key, so switching status swaps the
                        // group instead of reusing the indicator's slots for the icon.
                        composer.startGroup(-1934176526)
                        ProgressIndicators.circular(c_2.n(a_2.p(emptyModifier, 0.0f, 0.0f, 8f, 0.0f, 11), 16f),
                                (composer.consume(ContentColorLocal.local) as AvatarColors).value, 1.5f, 0L, 0, composer, 390, 24)
                        composer.endGroup(false)
                    } else {
                        if (status == TaskStatus2.COMPLETED) {
                            composer.startGroup(-1933860388)
                            val iconModifier = c_2.n(a_2.p(emptyModifier, 0.0f, 0.0f, 8f, 0.0f, 11), 16f)
                            ImageIconPainter.icon(e_2.N(R.drawable.ic_baseline_check_24, composer, 0), null, iconModifier, 0L, composer, 432, 8)
                        } else {
                            // Other statuses open an empty group so that the shared endGroup below
                            // closes exactly one group on every path.
                            composer.startGroup(-1947602471)
                        }
                        composer.endGroup(false)
                    }
                    val textModifier = a_2.n(emptyModifier, 0.0f, Dimens.buttonVerticalPadding, 1)
                    // The label is chosen by ordinal rather than by the equality tests above: 1
                    // gives the completed string, 3 gives the completing string, and any other
                    // ordinal gives the complete button text.
                    val ordinal = status.ordinal
                    val label = StringResources.getString(composer,
                            if (ordinal != 1) (if (ordinal != 3) R.string.common_button_complete_text
                            else R.string.task_details_status_completing) else R.string.task_details_status_completed)
                    // A nested trace brackets the typography lookup and closes before the outer
                    // trace ends.
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // The label style comes from the typography provided through LocalTypography
                    // in the current composition.
                    val typography = composer.consume(LocalTypography.local) as TypographySystem
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                    // The label is drawn with the typography's label style on the modifier built
                    // from the theme's button vertical padding.
                    SharedComponentsKt.styledText(label, textModifier, 0L, 0L, null, 0L, 0, false, null, typography.labelStyle, composer, 0, 1020)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            6 -> {
                val state = target as ScheduleDetailsState
                scope as LazyItemReceiver
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.android.schedules.details.view.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScheduleDetailsScreen.kt:63)")
                    }
                    // The schedule status's stable flags are shifted left by 6 bits and passed as
                    // the flags of the section call.
                    AppUtils.scheduleSection(a_2.n(c_2.d(root, 1.0f), Dimens.screenHorizontalPadding, 0.0f, 2), state.schedule, state.details, composer, ScheduleStatus2.stableFlags shl 6)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            7 -> {
                val state = target as MoreState
                scope as RowLayoutScope
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.more.main.view.Content.<anonymous>.<anonymous> (MoreView.kt:79)")
                    }
                    // Passes the state's title along with a title content slot taken from
                    // MoreViewKt.
                    LoadingOverlay.content(state.title, null, false, null, MoreViewKt.titleContent, composer, 24576, 14)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            8 -> {
                val state = target as WidgetPromoState
                scope as LazyItemReceiver
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.dashboard.general.view.MeTabContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Me.kt:101)")
                    }
                    // The promo title and message are resolved from string resources on each
                    // composition, and opening and dismissing go to the state's callbacks.
                    DashboardScreenViewKt.promoWidget(a_2.n(a_2.p(c_2.d(root, 1.0f), 0.0f, 10f, 0.0f, 0.0f, 13), 20f, 0.0f, 2),
                            StringResources.getString(composer, R.string.dashboard_widget_promo_my_title),
                            StringResources.getString(composer, R.string.dashboard_widget_promo_my_message), state.onOpen, state.onDismiss, composer, 6)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
            else -> {
                // Any kind not listed above, including values past 8 and negative values, lands
                // here and expects a DayTimeGraphData target and a lazy item scope.
                val graphData = target as DayTimeGraphData
                scope as LazyItemReceiver
                val composer = composerObject as UiComposerImpl
                val changed = changedObject as Int
                if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceStart("com.obleza.feature.dashboard.general.view.TeamTabContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Team.kt:113)")
                    }
                    // The team widget is drawn from the captured graph data under a modifier chain
                    // built from root.
                    DashboardScreenViewKt.teamWidget(a_2.n(a_2.p(c_2.d(root, 1.0f), 0.0f, 25f, 0.0f, 0.0f, 13), Dimens.screenHorizontalPadding, 0.0f, 2), graphData, composer, 64)
                    if (ComposeTracing.isTracing()) {
                        ComposeTracing.traceEnd()
                    }
                } else {
                    composer.skipGroup()
                }
                return unit
            }
        }
    }
}
