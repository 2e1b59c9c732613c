// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambdas

import app.routes2.ArgumentRouteRef
import app.routes2.EmptyRoute
import activities.GalleryArgs
import app.routes2.NoRouteArgs
import app.routes2.RouteArgs
import app.routes2.RouteRef
import app.routes2.TimestampArgs
import activity2.ActivityState
import activity2.ScreenshotViewModel
import android.content.Context
import androidx.compose.runtime.MutableState
import calendar.SingleDateCalendarState
import com.google.maps.android.compose.CameraMoveStartedReason
import com.obleza.android.feature.selector.list.project.api.ProjectStatsListNavArgument
import com.obleza.android.feature.selector.member.SelectMemberNavArgument
import com.obleza.feature.activities.overview.api.GalleryRequestArgument
import com.obleza.feature.activities.overview.api.ScreenshotsRequestArgument
import com.obleza.feature.more.org.api.OrgSelectorArgument
import com.obleza.norsarix.core.TimeEntryModel
import common.CommonLambdas
import common.QueryState
import common.SharedLambdas
import common.UiLambdas
import app.ui2.ComponentHandler
import app.map.DashboardViewModel
import app.dispatch.TaskDispatcher
import app.timeentry2.TimeEntryFormFactory
import app.compose.lambda.FeatureStateHolder
import files.FileUtils
import forms.TimeEntryEditor
import gallery2.GalleryViewModel
import app.callback.UiState
import java.io.File
import java.util.Date
import jobs.OrganizationJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.TopStateJob
import loadstate.SelectLoadStateEvent
import app.location4.LocationWrapper
import logging.Logger
import app.map.ui.MapCameraController
import map.MapPresenter
import app.routes.DefaultRoute
import app.routes.MemberHolder
import app.routes.Route
import members.MemberItem
import app.reports2.OrganizationEntry
import glance.widget.MoreViewModel
import glance.widget.UserState
import navigation.ActivitiesNavigator
import navigation.AppNavigator
import app.dispatch5.DeferredAction
import navigation.MemberSelectionHandler
import app.dispatch5.ModuleCloser
import navigation.NavigationLambdas
import app.navigation4.NavigationAction
import org.zenvinex.OrgNavigationRegistrar
import orgselector.OrgNavigationTarget
import app.promo.PromoState
import app.session.ActiveSession
import app.session.EmptyUiState
import app.session.OrganizationManager
import app.session.UserSessionState
import app.tasknote.AttachParams
import app.timeentry.TimeEntryDetails
import app.projects2.ApprovalPromoState
import timesheets.CalendarState
import app.projects2.TaskRunner
import app.projects2.TimesheetsViewModel
import app.sync3.TimesheetTooltipHolder
import app.sync3.TimesheetTooltipState
import app.coroutine.SuspendBlock

/**
 * Runs one of nineteen screen side effects as a two-argument suspend block, with caseIndex
 * choosing the effect. Each effect casts owner, and for some cases value, to the type it needs. It
 * then updates a state holder, navigates, writes a preference or launches jobs. A caller passes an
 * argument and a continuation to invoke, which calls create to build a fresh instance holding that
 * argument and then runs invokeSuspend on it with a successful Unit result. The instance the
 * caller holds is only a template, so the work happens on the copy, and that copy keeps the
 * template's caseIndex and owner.
 */
class ScreenEffectCoroutine(
    @JvmField val caseIndex: Int,
    @JvmField var value: Any?,
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Leaves value null, because create sets it on the new instance for the cases whose input
     * arrives as the call argument.
     */
    constructor(caseIndex: Int, owner: Any?, completion: Continuation<Any?>?) : this(caseIndex, null, owner, completion)

    /**
     * Each when block returns from inside its branch, so at most one builder runs. Any index
     * outside 0–17 reaches the last builder, which needs owner to be an ActivitiesNavigator. The
     * casts on owner run here, so a wrong owner type throws ClassCastException before any effect
     * starts.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (this.caseIndex) {
            0 -> {
                val suspendLambda = ScreenEffectCoroutine(0, owner as ScreenState, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            1 -> {
                val suspendLambda = ScreenEffectCoroutine(1, owner as FeatureStateHolder, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            2 -> {
                // Here, and in cases 7, 9, 11 and 14, the new instance takes this instance's value
                // and owner. The value argument passed to create is dropped, so these effects read
                // only what the template was built with.
                val suspendLambda = ScreenEffectCoroutine(2, this.value as MapPresenter, owner as String, completion as Continuation<Any?>)
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            3 -> {
                val suspendLambda = ScreenEffectCoroutine(3, owner as MapCameraController, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            4 -> {
                val suspendLambda = ScreenEffectCoroutine(4, owner as LocationWrapper, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            5 -> {
                val suspendLambda = ScreenEffectCoroutine(5, owner as MemberSelectionHandler, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            6 -> {
                val suspendLambda = ScreenEffectCoroutine(6, owner as TimesheetTooltipHolder, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            7 -> {
                // The new instance is built from the template's own handler and details, not from
                // the argument.
                val suspendLambda = ScreenEffectCoroutine(7, this.value as ComponentHandler, owner as TimeEntryDetails, completion as Continuation<Any?>)
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            8 -> {
                val suspendLambda = ScreenEffectCoroutine(8, owner as GalleryViewModel, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            9 -> {
                val suspendLambda = ScreenEffectCoroutine(9, this.value as ComponentHandler, owner as AttachParams, completion as Continuation<Any?>)
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            10 -> {
                val suspendLambda = ScreenEffectCoroutine(10, owner as TaskDispatcher, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            11 -> {
                // The new instance takes the calendar MutableState from the template and reads it
                // later, so the copy sees whatever value it holds when invokeSuspend runs.
                val suspendLambda = ScreenEffectCoroutine(11, this.value as MutableState<*>, owner as SingleDateCalendarState, completion as Continuation<Any?>)
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            12 -> {
                val suspendLambda = ScreenEffectCoroutine(12, owner as TimesheetsViewModel, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            13 -> {
                val suspendLambda = ScreenEffectCoroutine(13, owner as OrganizationManager, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            14 -> {
                // The nullable cast lets a null owner through, and case 14 treats null as clearing
                // the stored organization.
                val suspendLambda = ScreenEffectCoroutine(14, this.value as OrganizationManager, owner as OrganizationEntry?, completion as Continuation<Any?>)
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            15 -> {
                val suspendLambda = ScreenEffectCoroutine(15, owner as MoreViewModel, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            16 -> {
                val suspendLambda = ScreenEffectCoroutine(16, owner as DashboardViewModel, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        when (this.caseIndex) {
            17 -> {
                val suspendLambda = ScreenEffectCoroutine(17, owner as ModuleCloser, completion as Continuation<Any?>)
                suspendLambda.value = value
                return suspendLambda as Continuation<Unit>
            }
        }
        val suspendLambda = ScreenEffectCoroutine(18, owner as ActivitiesNavigator, completion as Continuation<Any?>)
        suspendLambda.value = value
        return suspendLambda as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation or the cast throws. Cases 7 and 9 return what invokeSuspend built,
     * and case 18 returns its navigation result. The other cases return Unit whatever
     * invokeSuspend gives back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as ScreenEffectCoroutine
        // Only the blocks that produce a value hand back the result of invokeSuspend.
        return when (this.caseIndex) {
            7, 9 -> coroutine.invokeSuspend(Result.success<Any?>(Unit))
            in 0..17 -> {
                // Cases 7 and 9 are matched first, so this range covers only the remaining cases,
                // and their results are discarded.
                coroutine.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
            else -> coroutine.invokeSuspend(Result.success<Any?>(Unit))
        }
    }

    /**
     * Every branch calls result.getOrThrow() before doing its work, so a failed Result is rethrown
     * instead of being applied. In several branches value is cast before that call, so a wrong
     * input type fails first.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseIndex) {
            0 -> {
                // The pair holds the user list to show and the members whose account ids become
                // the selection.
                val (param, len) = value as Pair<List<Nothing>, Iterable<MemberItem>>
                result.getOrThrow()
                val userIds = len.map { it.accountId }
                val currentStateValue = (owner as ScreenState).selectUserStateFlow

                // Retries until compareAndSet succeeds, rebuilding the copy from a freshly read
                // value on each pass, so a concurrent change to other fields is kept.
                while (true) {
                    val update = currentStateValue.value

                    // allowFilter can only turn on here. An empty list with a previous false gives
                    // false, and a non-empty list gives true. Once it is true it stays true even
                    // when the list is empty.
                    val newState = update.copy(
                        allowFilter = param.isNotEmpty() || update.allowFilter,
                        users = param,
                        selectedIds = userIds
                    )
                    val returnState = currentStateValue.compareAndSet(update, newState)
                    if (returnState) {
                        break
                    }
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            1 -> {
                // The event replaces the reset state with no comparison against the current value.
                val source = value as SelectLoadStateEvent
                result.getOrThrow()
                (owner as FeatureStateHolder).resetUiState.value = source
                return Unit
            }
        }
        when (this.caseIndex) {
            2 -> {
                result.getOrThrow()
                val source = (this.value as MapPresenter).mapModel
                val query = owner as String
                val queryState = source.queryState as QueryState
                // Only a changed query triggers invalidate. If the current query is "abc" and
                // "abc" arrives again, nothing happens. If "abd" arrives, the query is stored and
                // then invalidated.
                if (query != queryState.query) {
                    queryState.query = query
                    queryState.invalidate()
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            3 -> {
                val reason = value as CameraMoveStartedReason
                result.getOrThrow()
                // Only user gestures promote the current marker id to the selected one. Camera
                // moves from other reasons leave the selection unchanged.
                if (reason == CameraMoveStartedReason.GESTURE) {
                    val mapCameraController = owner as MapCameraController
                    mapCameraController.selectedId = mapCameraController.currentId
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            4 -> {
                val newRules = value as List<Nothing>
                result.getOrThrow()
                val logger = Logger.root
                logger.log("Received new rules")
                val locationSource = owner as LocationWrapper
                // Holding the lock on the rules list makes clear, addAll and the emptiness check
                // one step. Other code that also locks on the list never sees it half replaced.
                synchronized(locationSource.rules) {
                    locationSource.rules.clear()
                    locationSource.rules.addAll(newRules)
                    // An empty rule list stops all tracking while the lock is still held.
                    if (locationSource.rules.isEmpty()) {
                        logger.log("No rules to execute, stop all")
                        locationSource.stopAll()
                    }
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            5 -> {
                val selectionHandler = owner as MemberSelectionHandler
                val route = value as Route
                result.getOrThrow()
                // DefaultRoute is compared by equality and handled by g() on the nav controller.
                // Only a MemberHolder leads to the member's route.
                if (route == DefaultRoute) {
                    selectionHandler.navigator.navHostController.g()
                } else {
                    // Any route that is neither DefaultRoute nor a MemberHolder throws instead of
                    // being ignored.
                    if (route !is MemberHolder) {
                        throw NoWhenBranchMatchedException()
                    }
                    val member = route.member
                    val navigator = selectionHandler.navigator
                    val navHostController = navigator.navHostController
                    // The destination comes from the navigator's member route table, looked up by
                    // the member id.
                    navHostController.navigate(
                        navigator.memberRoutes.routeFor(member.id),
                        kotlinx.serialization.descriptors.b_2(6)
                    )
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            6 -> {
                // The tooltip state is published unconditionally, replacing the previous one.
                val timesheetTooltipState: TimesheetTooltipState = value as TimesheetTooltipState
                result.getOrThrow()
                (owner as TimesheetTooltipHolder).tooltipState.value = timesheetTooltipState
                return Unit
            }
        }
        when (this.caseIndex) {
            7 -> {
                result.getOrThrow()
                val factory = (value as ComponentHandler).dependency as TimeEntryFormFactory
                val details = owner as TimeEntryDetails
                val api = factory.api
                // Builds an editor model from the entry's time entry and returns the editor's
                // state. invoke hands this state back to the caller.
                val timeEntryModel = TimeEntryModel.create(details.timeEntry)
                return TimeEntryEditor(api, timeEntryModel).state
            }
        }
        when (this.caseIndex) {
            8 -> {
                val galleryViewModel = owner as GalleryViewModel
                val screenData = galleryViewModel.uiState
                val activityState = value as ActivityState
                // The value cast to ActivityState happens before the result check, so the filters
                // are read only after a failed result has been rethrown.
                result.getOrThrow()
                // Falls back to the saved date, then to the default date.
                val date = activityState.filters.dateSelection?.date
                    ?: galleryViewModel.savedState.get<Date>("activities.date")
                    ?: androidx.core.view.l_2.p0()
                // Updates filter validity, filter states and pending date in one compare-and-set,
                // so readers never see a mix of old and new fields.
                while (true) {
                    val state = screenData.value
                    val newState = state.copy(
                        areFilterStatesValid = activityState.filtersValid,
                        filterStates = activityState.filters.states,
                        pendingDate = date
                    )
                    if (screenData.compareAndSet(state, newState)) {
                        break
                    }
                }
                val summaryData = screenData.value.summary
                // Counts as empty when the summary is null, its items are null, or the items list
                // is empty. For example, a null summary gives null != false, which is true. One or
                // more items give false.
                val isDataEmpty = summaryData?.items?.isEmpty() != false
                // Reloads after the state update, passing whether there is nothing to show and the
                // activity source id.
                galleryViewModel.refresh(isDataEmpty, activityState.source.id())
                return Unit
            }
        }
        when (this.caseIndex) {
            9 -> {
                result.getOrThrow()
                val context = (value as ComponentHandler).dependency as Context
                val cacheDir = context.cacheDir
                // The attachment directory is a fixed subfolder of the app cache directory, and
                // the FileUtils result for it is returned to the caller.
                val workingDirectory = File(cacheDir, "task_note_attach")
                return FileUtils.fromFile(workingDirectory)
            }
        }
        when (this.caseIndex) {
            10 -> {
                val organization = value as OrganizationEntry?
                result.getOrThrow()
                val screenshotViewModel = (owner as TaskDispatcher).viewModel as ScreenshotViewModel?
                if (screenshotViewModel != null) {
                    // Nothing is done while the dispatcher holds no screenshot view model.
                    val modelStore = screenshotViewModel.modelStore
                    // Reloads only when the organization differs by equality. A null organization
                    // is also stored and reloaded if the current one was not null.
                    if (modelStore.organization != organization) {
                        modelStore.organization = organization
                        modelStore.reload()
                    }
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            11 -> {
                result.getOrThrow()
                // Reads the calendar state current in the MutableState at run time, not at create
                // time.
                val period = ((value as MutableState<*>).value as CalendarState).period
                val calendarState = owner as SingleDateCalendarState
                // Moves the single-date calendar to the start of the current period, then applies
                // its selection so the new date is committed.
                calendarState.selectDate(androidx.core.view.l_2.n0(period.start()))
                calendarState.applySelection(calendarState.currentSelection())
                return Unit
            }
        }
        when (this.caseIndex) {
            12 -> {
                val promoState = value as PromoState
                result.getOrThrow()
                val uiStateFlow = (owner as TimesheetsViewModel).uiStateFlow
                while (true) {
                    val update = uiStateFlow.value

                    // The promo shows only when it is enabled and its step is not MENU_OPENED. An
                    // enabled promo with the menu open stays hidden.
                    val isEnabled = promoState.enabled && promoState.currentStep != UiState.MENU_OPENED

                    // The click callbacks are rebuilt on each retry around the current promoState,
                    // so a retried update never keeps callbacks tied to an older promo.
                    val newState = update.copy(
                        approvalPromoState = ApprovalPromoState(
                            visible = isEnabled,
                            onPromoClick = TaskRunner(promoState, 0),
                            onResetClick = DeferredAction(promoState, 12)
                        )
                    )
                    val returnState = uiStateFlow.compareAndSet(update, newState)
                    if (returnState) {
                        break
                    }
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            13 -> {
                val promoLauncher = value as CoroutineScope
                result.getOrThrow()
                val organizationManager = owner as OrganizationManager
                // Both jobs are launched into the given scope and not awaited. They run alongside
                // each other, and their lifetime follows that scope.
                promoLauncher.launch(block = OrganizationJob(23, organizationManager, null) as suspend CoroutineScope.() -> Unit)

                promoLauncher.launch(block = SuspendBlock(24, organizationManager, null) as suspend CoroutineScope.() -> Unit)

                return Unit
            }
        }
        when (this.caseIndex) {
            14 -> {
                result.getOrThrow()
                val prefs = (value as OrganizationManager).localPrefs
                val entry = owner as OrganizationEntry?
                val id = entry?.id
                // A non-null entry id is written under the session organization key, and a null
                // entry or id removes the key. The edit is applied once after either branch.
                prefs.preferences.edit().let { edit ->
                    if (id != null) {
                        edit.putLong("session/org_id", id)
                    } else {
                        edit.remove("session/org_id")
                    }
                    edit.apply()
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            15 -> {
                val markerStateFlow = (owner as MoreViewModel).state
                val user = value as UserSessionState
                result.getOrThrow()
                // An active session stores its user and keeps the current userState action
                // unchanged.
                if (user is ActiveSession) {
                    while (true) {
                        val existing = markerStateFlow.value
                        val copy = existing.copy(
                            userState = UserState(user.user, existing.userState.action)
                        )
                        if (markerStateFlow.compareAndSet(existing, copy)) {
                            break
                        }
                    }
                    return Unit
                }
                // Only EmptyUiState is allowed past this point. It clears the user, and any other
                // session state throws.
                if (user != EmptyUiState) {
                    throw NoWhenBranchMatchedException()
                }
                while (true) {
                    val existing = markerStateFlow.value
                    val copy = existing.copy(
                        userState = UserState(null, existing.userState.action)
                    )
                    if (markerStateFlow.compareAndSet(existing, copy)) {
                        break
                    }
                }
                return Unit
            }
        }
        when (this.caseIndex) {
            16 -> {
                val coroutineScope = value as CoroutineScope
                result.getOrThrow()
                Logger.root.log("start loading top state")
                val dashboardViewModel = owner as DashboardViewModel
                // The top-state job is launched first. observe then uses the same scope, so both
                // end when the scope is cancelled.
                coroutineScope.launch(block = TopStateJob(29, dashboardViewModel, null) as suspend CoroutineScope.() -> Unit)

                dashboardViewModel.observe(coroutineScope)
                return Unit
            }
        }
        when (this.caseIndex) {
            17 -> {
                val moduleCloser = owner as ModuleCloser
                val navigationAction = value as OrgNavigationRegistrar
                result.getOrThrow()
                // Both branches close the module first. Only an OrgNavigationTarget then opens the
                // organization selector.
                if (navigationAction == NavigationAction) {
                    moduleCloser.close()
                } else {
                    if (navigationAction !is OrgNavigationTarget) {
                        throw NoWhenBranchMatchedException()
                    }
                    moduleCloser.close()
                    val organization = navigationAction.organization
                    val navHostController = moduleCloser.navigator.navHostController
                    // orgId is null when the target has no organization, and it is passed to the
                    // selector as null.
                    val orgId = organization?.id
                    navHostController.navigate(
                        OrgSelectorArgument(orgId),
                        NavigationLambdas(3)
                    )
                }
                return Unit
            }
        }
        // Stays Unit unless the member-selection branch returns something, and case 18's invoke
        // passes it back to the caller.
        var returnValue: Any? = Unit
        val activitiesNavigator = owner as ActivitiesNavigator
        val event = value as RouteArgs
        result.getOrThrow()
        // Each RouteArgs kind is checked in order, and any kind not listed throws
        // NoWhenBranchMatchedException.
        if (event == NoRouteArgs) {
            activitiesNavigator.navigator.navHostController.g()
        } else if (event is RouteRef) {
            val member = event.member
            val navHostController = activitiesNavigator.navigator.navHostController
            // The member may be null here, so the select-member argument can carry a null id.
            val memberId = member?.id
            returnValue = qn.f_2.u(navHostController, SelectMemberNavArgument(memberId))
        } else if (event is TimestampArgs) {
            // Opens the project stats list for this project with true as its first argument.
            val projectId = event.projectId
            val navHostController = activitiesNavigator.navigator.navHostController
            navHostController.navigate(
                ProjectStatsListNavArgument(true, projectId),
                SharedLambdas(28)
            )
        } else if (event is EmptyRoute) {
            // This kind goes through the navigator's overview entry instead of the nav controller.
            AppNavigator.openOverview(activitiesNavigator.navigator)
        } else if (event is ArgumentRouteRef) {
            val member = event.member
            val navHostController = activitiesNavigator.navigator.navHostController
            // Screenshots open for the member with the second argument left null.
            val memberId = member.id
            navHostController.navigate(
                ScreenshotsRequestArgument(memberId, null),
                CommonLambdas(28)
            )
        } else {
            // GalleryArgs is the last kind that is accepted.
            if (event !is GalleryArgs) {
                throw NoWhenBranchMatchedException()
            }
            val member = event.member
            val date = event.date
            val position = event.position
            val navHostController = activitiesNavigator.navigator.navHostController
            val memberId = member.id
            // The gallery argument carries the position, member id and the date's time value.
            navHostController.navigate(
                GalleryRequestArgument(position, memberId, date.time),
                UiLambdas(26)
            )
        }
        return returnValue
    }
}
