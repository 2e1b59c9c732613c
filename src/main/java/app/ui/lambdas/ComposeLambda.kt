/*
 * Bundles five unrelated lambda bodies behind one Function3, chosen by an integer case id and fed
 * two captured values plus up to three call arguments. Cases 0, 2 and the default case emit
 * Compose or Glance UI through the Composer passed as the second argument. Cases 1 and the default
 * case first check a changed-flags integer in the third argument and may skip their group. Case 3
 * ignores the composer and turns a NavigationEvent into a navigate call on the NavigationManager's
 * nav controller. Click handlers are cached in the composer's remembered-value slots, so the order
 * of rememberedValue reads within a case must stay fixed.
 */
package app.ui.lambdas

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.compose.lambda.SettingsDialogContent
import app.compose.lambda.SettingsDialogState
import app.ui.Components
import app.coroutines.util.AppUtils
import app.dashboard.DashboardArgs
import app.status2.DashboardDestination
import app.destinations.ReportsDestination
import app.destinations.RouteProviderDestination
import app.status2.ScheduleDestination
import app.status2.TaskDestination
import app.dispatch4.LambdaAction
import app.events.NavigationEvent
import app.glance.WidthModifier
import app.glance.color.GlanceColors
import app.glance.compose.GlanceTexts
import app.glance.text.GlanceTextStyle
import app.glance.text.TextAlignValue
import app.glance.theme.GlanceThemeLocals
import app.glance.unit.ExpandDimension
import app.handlers.ChangeHandler
import app.jobdetails.JobDetailsData
import app.keys.CompositeKeyHelper
import app.lambdas.ActionDispatcher
import app.lambdas.SettingsDialogHandler
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.main.DashboardNavOptions
import app.main.JobDetailsNavOptions
import app.dispatch5.NavigationManager
import app.main.RouteNavOptions
import app.main.SchedulesNavOptions
import app.material.IconButtons
import app.material.MaterialText
import app.node.NodeSetters
import app.report.weekly.WeeklyReportSingletons
import app.coroutine3.WeeklyReportState
import app.reportdetails.WeeklyReportHandler
import app.resources.Strings
import app.runtime.ComposeTrace
import app.runtime.ComposeUpdater
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerImpl
import app.support.AlignmentCompanion
import app.support.ModifierCompanion
import app.support.ModifierMaterializer
import app.text.AppTextStyle
import app.theme.ColorPalette
import app.theme.ThemeLocals
import app.theme.TypographySystem
import app.widget.WidgetStyles
import com.obleza.Norsarix.R
import com.obleza.android.jobdetails.api.JobDetailsInjectNavArgument
import com.obleza.android.jobdetails.api.JobDetailsSheetNavArgument
import com.obleza.android.schedules.api.SchedulesNavArgument
import com.obleza.feature.dashboard.general.api.DashboardNavArgument
import com.obleza.feature.reports.api.ReportsRoot
import java.util.Locale

/**
 * capturedFirst and capturedSecond have no common type; each case casts them with as, so building
 * an instance with a case id that does not match the captured objects fails with
 * ClassCastException on the first invoke.
 */
class ComposeLambda(val caseId: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is read only by case 3, as a Boolean; p2 is the Composer for every UI case; p3 is the
     * changed-flags Int read only by cases 1 and the default branch. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> { // Org selector header content
                val configuration = capturedFirst as Configuration
                val state = capturedSecond as OrgSelectState
                val composer = p2 as Composer

                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("com.obleza.android.orgselector.view.Content.<anonymous>.<anonymous> (OrgSelectorScreen.kt:85)")
                }
                // The column measure policy is computed before the node is started because it is
                // written into the node just after createNode or useNode.
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                val keyHash = ComposeUpdater.currentCompositeKeyHash(composer)
                // Folds the 64-bit composite key hash into an Int by xoring its high half into its
                // low half, e.g. 0x1_00000002 xor 0x1 gives 0x1_00000003, which truncates to 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val composerImpl = composer as ComposerImpl
                val localMap = composerImpl.currentCompositionLocalMap()
                val modifier = ModifierCompanion.instance
                val materializedModifier = ModifierMaterializer.materialize(modifier, composer)
                val nodeFactory = NodeSetters.constructor
                // startReusableNode opens a node group that stays open until the end(true) call
                // near the end of this case; createNode runs only while inserting, otherwise the
                // existing node is reused.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUpdater.set(NodeSetters.setMeasurePolicy, measurePolicy, composer)
                ComposeUpdater.set(NodeSetters.setResolvedLocals, localMap, composer)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on first insertion or when the value remembered in
                // the slot differs, which avoids a node update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                    CompositeKeyHelper.update(hash, composerImpl, hash, setKeyHash)
                }
                ComposeUpdater.set(NodeSetters.setModifier, materializedModifier, composer)
                val centerHorizontally = AlignmentCompanion.centerHorizontally
                val element = HorizontalAlignElement(centerHorizontally)
                // Portrait screens get more top space, less on narrow devices
                val topPadding = if (configuration.orientation == 1) (if (configuration.smallestScreenWidthDp <= 360) 30 else 50).toFloat() else 10f
                val bottomPadding = 10f
                // The explanation text reuses the 10f bottom padding as its vertical padding, so
                // changing bottomPadding also moves the explanation.
                val explanationVerticalPadding = bottomPadding
                val titleModifier = a_2.p(element, 0.0f, topPadding, 0.0f, bottomPadding, 5)
                val hasOrgs = state.hasOrgs
                val requests = state.requests
                // The requests title is chosen only when there are no orgs and the request list is
                // non-empty; for example hasOrgs = false with two requests picks
                // org_selector_requests_title, while hasOrgs = true always picks
                // org_selector_title.
                Components.screenTitle(
                    titleModifier,
                    Strings.stringResource(composer, if (!hasOrgs && !requests.isEmpty()) R.string.org_selector_requests_title else R.string.org_selector_title),
                    null, false, composer, 3072, 4
                )
                val fullWidth = c_2.d(modifier, 1.0f)
                val horizontalPadding = 20f
                val subtitleModifier = a_2.n(fullWidth, horizontalPadding, 0.0f, 2)
                // Uses the same hasOrgs/requests test as the title, so title and subtitle always
                // switch together.
                val subtitle = Strings.stringResource(
                    composer,
                    if (!hasOrgs && !requests.isEmpty()) R.string.org_selector_requests_subtitle else R.string.org_selector_subtitle
                )
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("com.obleza.android.orgselector.view.<get-titleStyle> (OrgSelectorScreen.kt:288)")
                }
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typographyLocal = ThemeLocals.localTypography
                // Typography is read from a composition local, so the subtitle style follows
                // whatever theme wraps this content.
                val typography = composerImpl.consume(typographyLocal) as TypographySystem
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                // Derives the subtitle style from the theme's titleBase, overriding its line
                // height with 24 sp.
                val titleStyle = AppTextStyle.copy(typography.titleBase, 0L, 0L, null, null, 0L, 3, AppUtils.sp(24), null, null, 16613375)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                MaterialText.text(subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                if (hasOrgs) {
                    // Both branches open a replace group with distinct keys so the explanation
                    // text is inserted or removed as one unit when hasOrgs flips; the single
                    // end(false) below closes whichever group was opened.
                    composerImpl.startReplaceGroup(1850864125)
                    val explanationModifier = a_2.m(c_2.d(modifier, 1.0f), horizontalPadding, explanationVerticalPadding)
                    val explanation = Strings.stringResource(composer, R.string.org_selector_explanation)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.android.orgselector.view.<get-subtitleStyle> (OrgSelectorScreen.kt:295)")
                    }
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val subtitleTypography = composerImpl.consume(typographyLocal) as TypographySystem
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    val subtitleBase = subtitleTypography.subtitleBase
                    val lineHeight = AppUtils.sp(20)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The explanation colour comes from the theme palette's warning entry,
                    // combined with the subtitle typography and a 20 sp line height.
                    val palette = composerImpl.consume(ThemeLocals.localColors) as ColorPalette
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    val explanationStyle = AppTextStyle.copy(subtitleBase, palette.warning, 0L, null, null, 0L, 3, lineHeight, null, null, 16613374)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                    MaterialText.text(explanation, explanationModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, explanationStyle, composer, 48, 0, 65532)
                } else {
                    composerImpl.startReplaceGroup(1845375265)
                }
                // Closes the replace group from the hasOrgs branch; the following end(true) closes
                // the reusable node group, and swapping them would unbalance the composer's group
                // stack.
                composerImpl.end(false)
                composerImpl.end(true)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                Unit
            }
            1 -> { // Settings dialog buttons
                val state = capturedFirst as SettingsDialogState
                val context = capturedSecond as Context
                val composer = p2 as Composer
                val changed = p3 as Int
                val empty = ComposerDefaults.empty

                // shouldRun is false only when the low bits masked by 0x11 equal exactly 0x10:
                // changed = 0x12 gives 0x10 and false, changed = 0x13 gives 0x11 and true.
                val shouldRun = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                // When shouldExecute returns false the whole body is bypassed through
                // skipToGroupEnd, keeping the earlier emitted buttons.
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.feature.permissions.view.SettingsDialog.<anonymous> (SettingsDialog.kt:54)")
                    }
                    val stateChanged = composerImpl.changedInstance(state)
                    // The first remembered slot holds the first button's click handler; it is
                    // rebuilt only when the state instance changes or the slot still holds the
                    // empty sentinel.
                    var firstAction = composerImpl.rememberedValue()
                    if (stateChanged || firstAction === empty) {
                        firstAction = SettingsDialogHandler(state, 5)
                        composerImpl.updateRememberedValue(firstAction)
                    }
                    Components.dialogButton(null, false, firstAction as Function0<*>, SettingsDialogContent.firstButton, composerImpl, 3072, 3)
                    // The second handler captures both context and state, so a change to either
                    // instance rebuilds it; it is read from the next remembered slot after the
                    // first handler.
                    val inputsChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(state)
                    var secondAction = composerImpl.rememberedValue()
                    if (inputsChanged || secondAction === empty) {
                        secondAction = ChangeHandler(3, state, context)
                        composerImpl.updateRememberedValue(secondAction)
                    }
                    Components.dialogButton(null, false, secondAction as Function0<*>, SettingsDialogContent.secondButton, composerImpl, 3072, 3)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    // Skipping leaves both dialog buttons and their remembered handlers as they
                    // were.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> { // Dashboard widget stat row
                val first = capturedFirst as String
                val second = capturedSecond as String
                val composer = p2 as Composer

                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("com.obleza.android.widget.dashboard.DashboardWidget.StatRow.<anonymous> (DashboardWidget.kt:208)")
                }
                // Text styles come from WidgetStyles.current, while colours come from the Glance
                // theme local, so the row follows the widget's theme colours.
                val styles = WidgetStyles.current
                val valueStyle = styles.valueStyle
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)")
                }
                val colorsLocal = GlanceThemeLocals.localColors
                val composerImpl = composer as ComposerImpl
                val colors = composerImpl.consume(colorsLocal) as GlanceColors
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                val primaryStyle = GlanceTextStyle.copy(valueStyle, colors.primary, null, 126)
                val expand = ExpandDimension.INSTANCE
                // The first string is drawn in the primary colour and expanded to the available
                // width, which pushes the second string to the end of the row.
                GlanceTexts.text(first, WidthModifier(expand), primaryStyle, 0, composer, 0, 8)
                val captionStyle = styles.captionStyle
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)")
                }
                // Colours are consumed again for the caption; it uses the muted colour and an
                // explicit text alignment.
                val captionColors = composerImpl.consume(colorsLocal) as GlanceColors
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                GlanceTexts.text(second, null, GlanceTextStyle.copy(captionStyle, captionColors.muted, TextAlignValue(5), 110), 0, composer, 0, 10)
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd()
                }
                Unit
            }
            3 -> { // Navigation event handling
                val event = capturedFirst as NavigationEvent
                val manager = capturedSecond as NavigationManager
                // p1 decides the Boolean passed into JobDetailsNavOptions; the other destinations
                // ignore it.
                val boolValue = p1 as Boolean
                val unit = Unit
                var teamView: Boolean? = null

                if (event is DashboardDestination) {
                    val navController = manager.navHostController
                    // The scope is lowercased with Locale.ROOT, so "TEAM" and "Team" both select
                    // the team view; a null or other scope leaves teamView null in DashboardArgs.
                    val scope = event.scope?.lowercase(Locale.ROOT)
                    if (scope == "team") {
                        teamView = true
                    } else if (scope == "me") {
                        teamView = false
                    }
                    val dashboardArgs = DashboardArgs(teamView)
                    navController.navigate(DashboardNavArgument(dashboardArgs), DashboardNavOptions(manager, 0))
                } else if (event is ScheduleDestination) {
                    val date = event.date
                    // A null date passes a null millisecond value into SchedulesNavArgument rather
                    // than skipping navigation.
                    val dateMillis = date?.time
                    val scheduleId = event.scheduleId
                    val argument = SchedulesNavArgument(dateMillis, scheduleId)
                    val navController = manager.navHostController
                    navController.navigate(argument, SchedulesNavOptions(manager, 0))
                } else if (event is TaskDestination) {
                    val navController = manager.navHostController
                    val taskId = event.jobId
                    // The masks are constants: 4 and 2 is 0, so jobId is always the event's jobId,
                    // and 4 and 8 is 0, so openAsSheet is 1 and the sheet argument is always
                    // chosen.
                    val jobId = if ((4 and 2) != 0) null else taskId
                    val openAsSheet = if ((4 and 8) != 0) 0 else 1
                    val data = JobDetailsData(jobId, null, true)
                    navController.navigate(
                        if (openAsSheet != 0) JobDetailsSheetNavArgument(data) else JobDetailsInjectNavArgument(data),
                        JobDetailsNavOptions(boolValue, manager)
                    )
                } else if (event == RouteProviderDestination) {
                    val navController = manager.navHostController
                    val routeProvider = manager.routeModule.routeProvider
                    // The route is built by the manager's route provider from Unit, so its target
                    // depends on that provider.
                    navController.navigate(routeProvider.createRoute(unit), RouteNavOptions(manager, 0))
                } else if (event == ReportsDestination) {
                    val navController = manager.navHostController
                    navController.navigate(ReportsRoot, ActionDispatcher(manager, 17))
                }

                // Case 3 returns Unit whether or not a navigation happened.
                unit
            }
            else -> { // Weekly report details title action
                // Every case id other than 0 to 3 falls through to this weekly report branch.
                val state = capturedFirst as WeeklyReportState
                val handler = capturedSecond as WeeklyReportHandler
                val composer = p2 as Composer
                val changed = p3 as Int

                val shouldRun = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart("com.obleza.android.report.weekly.details.view.CalendarScaffoldContent.<anonymous>.<anonymous> (WeeklyReportDetailsScreen.kt:127)")
                    }
                    val weekSelector = state.weekSelectorState
                    // A week selector with no ranges counts as absent; then an empty replace group
                    // is opened and no action button is shown.
                    if ((if (weekSelector.ranges.isEmpty()) null else weekSelector) == null) {
                        composerImpl.startReplaceGroup(990307249)
                    } else {
                        composerImpl.startReplaceGroup(990307250)
                        val inputsChanged = composerImpl.changedInstance(state) or composerImpl.changedInstance(handler)
                        var onClick = composerImpl.rememberedValue()
                        // The click handler is rebuilt only when the state or handler instance
                        // changes, or on first composition when the slot still holds the empty
                        // sentinel.
                        if (inputsChanged || onClick === ComposerDefaults.empty) {
                            onClick = LambdaAction(9, state, handler)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        IconButtons.iconButton(onClick as Function0<*>, null, false, null, WeeklyReportSingletons.actionIcon, composerImpl, 24576, 14)
                    }
                    // Closes whichever replace group the week selector check opened, keeping the
                    // group stack balanced in both branches.
                    composerImpl.end(false)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    // When skipped, the existing icon button and its remembered click handler stay
                    // in place unchanged.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
