/*
 * Packs many small lambda bodies into one Function2, where the kind value fixed at construction
 * picks the branch that invoke runs. The values first and second are captured when the object is
 * built, and p1 and p2 are the call arguments. Most branches cast first and second to the types
 * they expect, cast p1 to a composer and p2 to Int, then forward to a screen or view function.
 * Kinds 0, 4 and the else branch run their body only when the composer's P call returns true, and
 * call S otherwise. Kind 1 measures and places content, kind 5 fills a menu, and kind 7 stores a
 * pair of floats.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import accountconfirm2.AccountConfirmView
import accountconfirm2.AccountConfirmViewModel
import app.compose.screens.Attachment
import app.compose.screens.JobDetailsView
import app.compose.util2.ProvideContent
import app.forms2.FormFieldsModel
import app.jobs.list.JobsListView
import app.jobs.list.ScheduledJobsViewModel
import app.map.DashboardScreenView
import app.map.sheet.MapComponents
import app.map.ui.Member2
import app.solrolin.JoinOrganizationView
import app.solrolin.JoinOrganizationViewModel
import app.screens.ContentScreenModel
import app.status.SimpleStatusModel
import app.sync3.RootScreen
import app.sync3.TimesheetTooltipHolder
import app.ui.composables.Summary
import app.ui.composables.TnaReportDetailsScreen
import app.ui.content.GenericFormFields
import app.ui2.AlertDialogState
import app.ui2.ComposeSlotLambda
import app.ui2.ScreenViewModel
import calendar.CalendarProperties
import calendar.CalendarScaffold
import io.sentry.config.b_2
import kotlin.jvm.internal.Ref
import overview.ScreenshotsColumn
import overview.ScreenshotsState
import overview.ScreenshotsView
import schedule.view.ScheduleState
import schedule.view.SchedulesView
import taskdetails.TaskDetailsView

    // Composable lambda bodies, dispatched by kind.
    class ContentLambda3(
        val kind: Int,
        val first: Any?,
        val second: Any?,
    ) : Function2<Any?, Any?, Any?> {

        /**
         * Reorders its arguments into (kind, first, second). The Int in the second position is
         * ignored, so kind alone chooses the branch.
         */
        constructor(first: Any?, unused: Int, kind: Int, second: Any?) : this(kind, first, second)

        /**
         * Fixes kind to 23 and stores content as first and state as second. Branch 23 reads them
         * back in that order, so swapping them here would make its casts throw.
         */
        constructor(state: w1.d_2, content: v1.c_2, unused: Int) : this(23, content, state)

        /**
         * Each call runs only the branch for kind, and any unmatched kind, negative or 25 and
         * above, falls to the else branch. A branch throws ClassCastException when first, second,
         * p1 or p2 lacks the type it casts to. Every branch returns Unit except kind 1.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            when (kind) {
                0 -> {
                    val content = first as v1.c_2
                    val item = second as ItemState
            
                    val composer = p1 as n1.p_2
                    val changed = (p2 as Int)
            
                    // Only the low two bits of changed decide this flag: changed = 2 gives false,
                    // while 0, 1 or 3 give true. Bit 0 is passed to P separately, so changed = 3
                    // gives forceFlag 1 and shouldCompose true.
                    val shouldCompose = (changed and 3) != 2
                    val forceFlag = 1 and changed
                    val composerImpl = composer as n1.u_2
                    // When P returns true, content is invoked with item and 0. Otherwise only S is
                    // called and content never runs.
                    if (composerImpl.P(forceFlag, shouldCompose)) {
                        // The i call here and the h call after the body are both gated on f, so
                        // they are either both made or both skipped.
                        if (n1.v_2.f())
                            n1.v_2.i("com.obleza.android.shared.components.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationScaffold.kt:464)")
                        content.invoke(item, composerImpl, 0)
                        if (n1.v_2.f())
                            n1.v_2.h()
                    } else {
                        composerImpl.S()
                    }
                    return Unit
                }
                1 -> {
                    val content = first as v1.c_2
                    val sizeState: n1.e3_2 = second as n1.f1_2
            
                    val scope = p1 as x2.w1_2
                    val constraints = p2 as x3.a_2
            
                    // The same sizeState object is handed to the first pass's lambda and later
                    // read to size the second pass.
                    val measureContent = ComposeLambda2(0, content, sizeState)
                    (scope.p0(v1.c_2(1527090544, measureContent, true), "textMeasurer")[0] as x2.n0_2).s(constraints.a)
                    val mainContent = ComposeContentLambda(content, 0)
                    // sizeState is read only after the first pass. Whatever integer it holds at
                    // that point is passed twice, alongside constraints.a, to build the
                    // constraints for the content pass.
                    val placeable = (scope.p0(v1.c_2(2099434902, mainContent, true), "content")[0] as x2.n0_2).s(
                        x3.a_2.a(
                            constraints.a,
                            (sizeState.value as Number).toInt(),
                            (sizeState.value as Number).toInt(),
                            0,
                            0,
                            12
                        )
                    )
                    // Width comes from sizeState rather than from the placeable, while height
                    // comes from the placeable's d. A sizeState of 120 therefore reports width
                    // 120, whatever the content measured.
                    val width = (sizeState.value as Number).toInt()
                    val height = placeable.d
                    val placement = PlacementLambda(placeable, 0)
                    // This is the only branch that returns the scope's result instead of Unit.
                    return scope.u(width, height, rn.y_2.c, placement)
                }
                2 -> {
                    val modifier = first as a2.s_2
                    val viewModel = second as ScreenViewModel
                    val composer = p1 as n1.p_2
                    // p2 is cast only so that a non-Int argument fails here. Its value is not
                    // forwarded, and the callee gets n1.b0_2.J(1) instead; this same pattern
                    // repeats in the forwarding branches below.
                    p2 as Int
                    SwitchComposables.SwitchContent(
                        modifier, viewModel, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                3 -> {
                    val screenModel = first as ContentScreenModel
                    val listeners = second as RepositoryListenerPair
                    val composer = p1 as n1.p_2
                    p2 as Int
                    // Unlike most forwarding branches, this one passes J(9) rather than J(1).
                    QinQLthSideCondition.Content(
                        screenModel,
                        listeners,
                        composer,
                        n1.b0_2.J(9)
                    )
                    return Unit
                }
                4 -> {
                    val dialogState = first as AlertDialogState
                    val text = second as String
                    val composer = p1 as n1.p_2
                    val changed = (p2 as Int)
                    val shouldCompose = (changed and 3) != 2
                    val forceFlag = 1 and changed
                    val composerImpl = composer as n1.u_2
                    // The same P and S guard as kind 0, applied to a single button.
                    if (composerImpl.P(forceFlag, shouldCompose)) {
                        if (n1.v_2.f())
                            n1.v_2.i("com.obleza.android.shared.utils.AlertDialog.Companion.BasicUserAlertDialog.<anonymous> (AlertDialog.kt:121)")
                        // The button receives dialogState.buttonColors and a slot built from text
                        // through ComposeSlotLambda. The first four arguments are left at null or
                        // false, and the last two are 199680 and 7.
                        HsButton(
                            null,
                            null,
                            false,
                            null,
                            dialogState.buttonColors,
                            v1.d_2.e(
                                -1974789976, ComposeSlotLambda(text, 0),
                                composerImpl
                            ),
                            composerImpl, 199680, 7
                        )
                        if (n1.v_2.f())
                            n1.v_2.h()
                    } else {
                        composerImpl.S()
                    }
                    return Unit
                }
                5 -> {
                    val manager = first as c1.p1_2
                    val scope = second as gr.a0_2
                    val menu = p1 as t0.a_2
                    val context = p2 as Context
                    // manager.m.value is cast to Boolean, so a null or non-Boolean value there
                    // throws before any menu work starts.
                    val menuEnabled = (manager.m.value) as Boolean
                    val annotatedText = manager.l()
                    var range: k3.n0_2? = null
                    // selectedText stays null when l returns null, and range stays null when
                    // manager.w is null. Both must be non-null before s0.b_2.a is called on either
                    // path.
                    val selectedText: String? = annotatedText?.d
                    val selection = manager.w
                    if (selection != null) {
                        // The packed Long holds two ints, the high 32 bits and the low 32 bits.
                        // Each is mapped through offsetMapping.r before k3.e0_2.b rejoins them.
                        // For packed = (5 shl 32) or 9, r receives 5 and then 9.
                        val packed = selection.a
                        val offsetMapping = manager.b
                        val transformed = k3.e0_2.b(
                            offsetMapping.r((packed shr 32).toInt()),
                            offsetMapping.r((packed and 0xffffffffL).toInt())
                        )
                        range = k3.n0_2(transformed)
                    }
                    val textClassifier = manager.j
                    val fallbackMenu = ActionLambda(manager, scope, context)
                    val compositionLocal = c1.x_2.a
                    // This path needs API level 28 or higher, non-null text and range, and a
                    // classifier of type c1.v_2. Here fallbackMenu is handed to the classifier
                    // rather than invoked directly, and s0.b_2.a always follows.
                    if (Build.VERSION.SDK_INT >= 28 && selectedText != null && range != null && textClassifier != null && textClassifier is c1.v_2) {
                        textClassifier.b(
                            menu,
                            selectedText,
                            range.a,
                            fallbackMenu
                        )
                        s0.b_2.a(
                            menu,
                            context,
                            menuEnabled,
                            selectedText,
                            range.a
                        )
                    } else {
                        // When the classifier path is not taken, the fallback menu is filled
                        // directly. s0.b_2.a is then added only if both text and range exist, so a
                        // missing selection still gets the fallback items.
                        fallbackMenu.invoke(menu)
                        if (selectedText != null && range != null) {
                            s0.b_2.a(
                                menu,
                                context,
                                menuEnabled,
                                selectedText,
                                range.a
                            )
                        }
                    }
                    return Unit
                }
                6 -> {
                    val statusModel = first as SimpleStatusModel
                    val formFields = second as FormFieldsModel
                    val composer = p1 as n1.p_2
                    p2 as Int
                    GenericFormFields(
                        statusModel, formFields,
                        composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                7 -> {
                    val state = first as d1.a0_2
                    val lastValue = second as Ref.FloatRef
                    // The two floats are written through j on the inner state's j and k members,
                    // in that order. Only the first float is stored in lastValue, for any holder
                    // of the shared FloatRef to read later.
                    val floatValue = (p1 as Float)
                    val floatValue2 = (p2 as Float)
                    val innerState = state.a
                    innerState.j.j(floatValue)
                    innerState.k.j(floatValue2)
                    lastValue.element = floatValue
                    return Unit
                }
                8 -> {
                    val content = first as v1.c_2
                    val slot = second as Function2<*, *, *>
                    val composer = p1 as n1.p_2
                    p2 as Int
                    // The argument order differs from the captured order: the J(1) value comes
                    // first, then slot and composer, and content comes last.
                    d1.a8_2.a(
                        n1.b0_2.J(1),
                        slot,
                        composer, content
                    )
                    return Unit
                }
                9 -> {
                    val modifier = first as a2.s_2
                    val properties = second as CalendarProperties
                    val composer = p1 as n1.p_2
                    p2 as Int
                    CalendarScaffold(
                        modifier, properties, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                10 -> {
                    val element = first as LayoutWeightElement
                    val viewModel = second as ScheduledJobsViewModel
                    val composer = p1 as n1.p_2
                    p2 as Int
                    JobsListView(element, viewModel, composer, n1.b0_2.J(1))
                    return Unit
                }
                11 -> {
                    val modifier = first as a2.s_2
                    val viewModel = second as JoinOrganizationViewModel
                    val composer = p1 as n1.p_2
                    p2 as Int
                    JoinOrganizationView(modifier, viewModel, composer, n1.b0_2.J(1))
                    return Unit
                }
                12 -> {
                    val modifier = first as a2.s_2
                    val list = second as List<*>
                    val composer = p1 as n1.p_2
                    p2 as Int
                    TaskDetailsView(
                        modifier, list, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                13 -> {
                    val modifier = first as a2.s_2
                    val viewModel = second as AccountConfirmViewModel
                    val composer = p1 as n1.p_2
                    p2 as Int
                    AccountConfirmView(
                        modifier, viewModel, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                14 -> {
                    val modifier = first as a2.s_2
                    val summary = second as Summary
                    val composer = p1 as n1.p_2
                    p2 as Int
                    TnaReportDetailsScreen(
                        modifier, summary, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                15 -> {
                    val modifier = first as a2.s_2
                    val member = second as Member2
                    val composer = p1 as n1.p_2
                    p2 as Int
                    MapComponents(
                        modifier, member, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                16 -> {
                    val modifier = first as a2.s_2
                    val attachment = second as Attachment
                    val composer = p1 as n1.p_2
                    p2 as Int
                    JobDetailsView(
                        modifier, attachment, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                17 -> {
                    val navController = first as x6.j0_2
                    val navigator = second as g1.f_2
                    val composer = p1 as n1.p_2
                    p2 as Int
                    // This branch passes J(65) rather than J(1).
                    b_2.c(
                        navController, navigator, composer,
                        n1.b0_2.J(65)
                    )
                    return Unit
                }
                18 -> {
                    val rootState = first as ec.e_2
                    val tooltipHolder = second as TimesheetTooltipHolder
                    val composer = p1 as n1.p_2
                    p2 as Int
                    RootScreen(
                        rootState, tooltipHolder, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                19 -> {
                    val element = first as LayoutWeightElement
                    val screenshots = second as ScreenshotsState
                    val composer = p1 as n1.p_2
                    p2 as Int
                    ScreenshotsColumn(
                        element, screenshots, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                20 -> {
                    val modifier = first as a2.s_2
                    val screenshots = second as ScreenshotsState
                    val composer = p1 as n1.p_2
                    p2 as Int
                    ScreenshotsView(
                        modifier, screenshots, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                21 -> {
                    val modifier = first as a2.s_2
                    val viewModel = second as ScheduleDetailsViewModel
                    val composer = p1 as n1.p_2
                    p2 as Int
                    qn.t_2.i(
                        modifier, viewModel, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                22 -> {
                    val modifier = first as a2.s_2
                    val state = second as ScheduleDetailsState
                    val composer = p1 as n1.p_2
                    p2 as Int
                    qn.t_2.k(
                        modifier, state, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                23 -> {
                    // second is read as the state and first as the content, matching how the
                    // three-argument constructor stores them.
                    val state = second as w1.d_2
                    val content = first as v1.c_2
                    val composer = p1 as n1.p_2
                    p2 as Int
                    ProvideContent(
                        state, content, composer,
                        n1.b0_2.J(1)
                    )
                    return Unit
                }
                24 -> {
                    val modifier = first as a2.s_2
                    val projects = second as ProjectListState
                    val composer = p1 as n1.p_2
                    p2 as Int
                    DashboardScreenView(
                        modifier, projects, composer,
                        n1.b0_2.J(385)
                    )
                    return Unit
                }
                else -> {
                    // Every kind not matched above lands here. It is the third branch that checks
                    // P itself, and it passes 0 as the last argument of SchedulesView.
                    val modifier = first as a2.s_2
                    val scheduleState = second as ScheduleState
            
                    val composer = p1 as n1.p_2
                    val changed = (p2 as Int)
                    val shouldCompose = (changed and 3) != 2
                    val forceFlag = 1 and changed
                    val composerImpl = composer as n1.u_2
                    if (composerImpl.P(forceFlag, shouldCompose)) {
                        if (n1.v_2.f())
                            n1.v_2.i("com.obleza.android.schedules.view.CalendarScaffoldContent.<anonymous> (SchedulesScreen.kt:161)")
                        SchedulesView(modifier, scheduleState, composerImpl, 0)
                        if (n1.v_2.f())
                            n1.v_2.h()
                    } else {
                        composerImpl.S()
                    }
                    return Unit
                }
            }
        }
    }
