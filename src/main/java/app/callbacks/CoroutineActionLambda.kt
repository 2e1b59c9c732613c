/*
 * Runs one of many small suspend bodies chosen by an integer kind fixed at construction. Each body
 * casts the argument it is given and the objects captured at creation to the types it expects,
 * then updates state, launches coroutines or navigates. Kinds 0 to 22 have their own bodies, and
 * any other kind treats the argument as a camera-move reason. Bodies that return early yield a
 * computed value, and all others return Unit, so callers must match the kind to the argument type
 * they pass or the casts throw ClassCastException.
 */
package app.callbacks

import androidx.compose.material.BackdropValue
import androidx.core.view.l_2
import androidx.room.coroutines.RawConnectionAccessor
import accountconfirm2.AccountConfirmViewModel
import app.activities.ActivitiesBack
import app.activities.ActivitiesEvent
import app.activities.ActivitiesOpenGallery
import app.activities.ActivitiesRefresh
import app.activities.ActivitiesSelectMember
import app.activity.ActivityTransitionManager
import app.activity.ActivityType
import app.activity.MotionEventData
import app.activity.TransitionType
import app.auth.AuthManager
import app.auth.AuthState
import calendar.DateRangeState
import calendar.RangeCalendarState
import calendar.WeekCalendarState
import app.coroutines2.CoroutineTask
import app.forms4.FormEventTracker
import app.forms4.FormInfo
import app.forms4.Section
import geofence.GeofenceMonitor
import geofence.GeofenceRegistrar
import app.host.ActivitiesNavigator
import app.host.NotificationsNavigator
import app.host.ScreenBackNavigator
import app.host.WeeklyReportNavigator
import app.jobdetails.ErrorEffect
import app.jobdetails.JobDetailsEvent
import app.jobdetails.JobDetailsSheet
import app.jobdetails.LoadingEffect
import app.jobdetails.RequestEffect
import app.jobevents.OpenJobEvent
import app.jobs.JobListCallbacks
import app.screens.ReceiverAction
import app.location.LocationRefreshCoroutine
import app.location.LocationTrackingController
import app.logging.AppLogger
import app.maproute.MemberRouteView
import app.reports2.ReportMember
import app.notifications.NotificationBackEvent
import app.ui4.ProviderPermissionSubscriber
import app.projectdata.ProjectListData
import app.projects.ProjectListState
import app.projects.ProjectListViewModel
import app.status2.NotificationHandler
import app.reports.Params
import app.reports.DateRangeResult
import app.routemap.RouteMapController
import app.routing.RouteStateHolder
import app.screen.ScreenBackEvent
import app.imageutil.SiteMapState
import app.system.AfterEvent
import app.core3.SystemEvent
import app.tasks.LaunchedTask
import app.timeline.TimeEntryItem
import app.timeline.TimeEntryList
import app.ui.ControllerHolder
import app.ui.NavOptionsBlock
import app.weekly.CloseWeeklyReport
import app.weekly.OpenWeeklyReportDetails
import app.weekly.RefreshWeeklyReport
import app.weekly.WeeklyReportEvent
import app.coroutine3.WeeklyReportState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.api.services.forms.v1.model.Form
import com.google.api.services.forms.v1.model.Item
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.obleza.android.feature.selector.member.SelectMemberNavArgument
import com.obleza.android.report.weekly.details.api.WeeklyReportDetailsNavArgument
import com.obleza.feature.activities.overview.api.GalleryRequestArgument
import com.obleza.norsarix.core.SystemState
import gr.d0_2
import gr.o0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.b_2
import app.coroutines.util.f_2
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Several suspend lambdas merged into one class; [kind] selects the body. [subject] is a value
 * captured at creation, [target] the object the body works on.
 */
class CoroutineActionLambda(private val kind: Int, private val subject: Any?, private val target: Any?) : suspend (Any?) -> Any? {

    /**
     * Leaves subject null, so it is meant for kinds whose body reads only target and the invoke
     * argument.
     */
    constructor(kind: Int, target: Any?) : this(kind, null, target)

    /**
     * Fixes kind 16, whose body passes the raw connection taken from the argument to this function
     * and returns the function's result.
     */
    constructor(block: Function1<*, *>) : this(16, null, block)

    /**
     * p1 is the runtime argument, and its expected type depends on kind. A wrong kind–argument
     * pairing fails at the first cast rather than being ignored.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutineScope = p1 as CoroutineScope
                val holder = target as TaskCompletedContextHolder
                // Clears the slot before launching, so the previous job can be handed to the new
                // SuspendBlock while no job is held in the slot.
                val previousJob = holder.jobRef.getAndSet(null)
                val jobRef = holder.jobRef
                // The launched block receives both the previous job and the holder, so whatever it
                // does with the earlier job happens inside the new coroutine.
                val job = coroutineScope.launch(block = SuspendBlock(0, previousJob, holder))
                // Only stores the new job if no other job was stored in the meantime.
                return jobRef.compareAndSet(null, job)
            }

            1 -> {
                // The when has a single branch, and any value passing the cast goes to that
                // branch.
                when (p1 as ScreenBackEvent) {
                    ScreenBackEvent -> (target as ScreenBackNavigator).host.navHostController.g()
                }
            }

            2 -> {
                val data = p1 as ProjectListData
                val viewModel = target as ProjectListViewModel
                // Replaces the whole state: the items are rebuilt from the incoming data and the
                // back callback is the view model's own onBack.
                viewModel.uiState.update {
                    ProjectListState(ProjectListViewModel.buildItems(viewModel, data.items), viewModel::onBack)
                }
            }

            3 -> {
                val event = p1 as OpenJobEvent
                (target as JobListCallbacks).onOpen.invoke(event.job)
            }

            4 -> {
                val pair = p1 as Pair<*, *>
                // The pair carries two backdrop values, and the flag is true if either one is
                // Revealed; it is false only when both are something else.
                val first = pair.first as BackdropValue
                val second = pair.second as BackdropValue
                val dateRangeState = target as DateRangeState
                val revealed = BackdropValue.Revealed
                dateRangeState.backdropRevealed.value = first == revealed || second == revealed
            }

            5 -> {
                val coroutineScope = p1 as CoroutineScope
                val locationTrackingController = target as LocationTrackingController
                // All three coroutines start concurrently in the caller's scope, and this body
                // returns without waiting for any of them.
                coroutineScope.launch(block = LocationRefreshCoroutine(locationTrackingController, 1))
                coroutineScope.launch(block = LaunchedTask(5, locationTrackingController))
                coroutineScope.launch(block = ReceiverAction(6, locationTrackingController))
            }

            6 -> {
                // Reads the range captured at creation, not the argument. A null range leaves the
                // calendar state untouched.
                val range = (subject as DateRangeResult).picker.currentRange()
                if (range != null) {
                    val rangeCalendarState = target as RangeCalendarState
                    val start = l_2.n0(range.start)
                    val end = l_2.n0(range.end)
                    rangeCalendarState.setRange(Pair(start, end))
                }
            }

            7 -> {
                val authState = p1 as AuthState
                val uiState = (target as AccountConfirmViewModel).uiState
                // Every auth state except LOGGED_OUT counts as logged in here, so a third state
                // would also set isLoggedIn to true.
                uiState.update { it.copy(isLoggedIn = authState != AuthState.LOGGED_OUT) }
            }

            8 -> {
                val arrayList = ArrayList<Any?>()
                // Keeps entries whose source equals target, using equals, in their original order.
                // It returns an empty list when nothing matches, and the caller gets this list
                // instead of Unit.
                for (entry in (subject as TimeEntryList).entries) {
                    if ((entry as TimeEntryItem).source == target) {
                        arrayList.add(entry)
                    }
                }
                return arrayList
            }

            9 -> {
                val coroutineScope = p1 as CoroutineScope
                val reminderManager = target as NotificationHandler
                // As with kind 5, the three coroutines are launched side by side and are not
                // awaited.
                coroutineScope.launch(block = CoroutineTask(12, reminderManager))
                coroutineScope.launch(block = LaunchedTask(8, reminderManager))
                coroutineScope.launch(block = ReceiverAction(8, reminderManager))
            }

            10 -> {
                val authManager = target as AuthManager
                val mutableStateFlow = authManager.state
                val systemEvent = p1 as SystemEvent
                val systemState = systemEvent.systemState
                // Logged-in is accepted only in the AFTER phase. A LOGGED_IN event in any other
                // phase, or any other system state, leaves the flow unchanged.
                if (systemState == SystemState.LOGGED_IN && systemEvent.phase == AfterEvent.AFTER) {
                    val loggedIn = AuthState.LOGGED_IN
                    // The analytics call fires only on a transition into LOGGED_IN. Repeated
                    // logged-in events set the same value again without calling it a second time.
                    if (mutableStateFlow.value != loggedIn) {
                        authManager.analyticsManager.onLoggedIn()
                    }
                    mutableStateFlow.value = loggedIn
                } else if (systemState == SystemState.LOGGED_OUT) {
                    mutableStateFlow.value = AuthState.LOGGED_OUT
                }
            }

            11 -> {
                val pair = p1 as Pair<*, *>
                val sites = pair.first as List<*>
                val registrar = pair.second as GeofenceRegistrar
                val geofenceMonitor = target as GeofenceMonitor
                val previousScope = geofenceMonitor.backgroundScope
                // Cancels the old scope before creating a new one, so coroutines started for an
                // earlier site list stop before the new list is subscribed.
                if (previousScope != null) {
                    previousScope.cancel(null)
                }
                geofenceMonitor.backgroundScope = CoroutineScope(o0_2.a + d0_2.d())
                AppLogger.shared.log("updating js sites")
                // Reads the field back because it is nullable, although it was assigned just
                // above.
                val coroutineScope = geofenceMonitor.backgroundScope
                if (coroutineScope != null) {
                    coroutineScope.launch(block = ProviderPermissionSubscriber(geofenceMonitor, registrar, sites, 1))
                }
            }

            12 -> {
                // When the holder has no controller, this returns null instead of Unit, so callers
                // can tell the two outcomes apart.
                val controller = (subject as ControllerHolder).controller as RouteMapController?
                if (controller != null) {
                    val date = target as Date
                    val dayLoader = controller.dayLoader
                    // The day is written and a reload is triggered only when the date differs.
                    // Passing the same date twice therefore causes one reload, not two.
                    val unchanged = date == dayLoader.day
                    if (!unchanged) {
                        dayLoader.day = date
                    }
                    if (!unchanged) {
                        l_2.S("RouteModel", "day " + dayLoader.day + " -> " + date)
                        dayLoader.reload()
                    }
                    return Unit
                }
                return null
            }

            13 -> {
                val jobDetailsSheet = target as JobDetailsSheet
                // Each of the three event kinds maps to one sheet call, and RequestEffect passes
                // its request along.
                when (val p = p1 as JobDetailsEvent) {
                    LoadingEffect -> jobDetailsSheet.close()
                    ErrorEffect -> jobDetailsSheet.showError()
                    is RequestEffect -> jobDetailsSheet.openRequest(p.request)
                }
            }

            14 -> {
                val motionEventData = p1 as MotionEventData
                AppLogger.shared.log("processing motion event $motionEventData")
                val activityTransitionManager = target as ActivityTransitionManager
                val activityType = motionEventData.type
                // True only for an ENTER transition with type VEHICLE, BICYCLE or ON_FOOT. An EXIT
                // transition, or any other type, sets the flow to false.
                activityTransitionManager.activityFlow.value = motionEventData.transition == TransitionType.ENTER && (activityType == ActivityType.VEHICLE || activityType == ActivityType.BICYCLE || activityType == ActivityType.ON_FOOT)
            }

            15 -> {
                val navigator = target as WeeklyReportNavigator
                // Refresh and close use the navigator directly, while details navigation packs the
                // range and id into a nav argument.
                when (val p = p1 as WeeklyReportEvent) {
                    RefreshWeeklyReport -> navigator.refresh()
                    CloseWeeklyReport -> navigator.host.navHostController.g()
                    is OpenWeeklyReportDetails -> {
                        val id = p.id
                        val range = p.range
                        val navController = navigator.host.navHostController
                        // The range bounds are passed as the values of their time property, not as
                        // the date objects themselves.
                        val start = range.start.time
                        val end = range.end.time
                        navController.navigate(WeeklyReportDetailsNavArgument(start, end, id), b_2(10))
                    }
                }
            }

            16 -> {
                // The wrapped function receives the raw connection, not the accessor, and its
                // return value becomes this lambda's result.
                val connection = (p1 as RawConnectionAccessor).rawConnection
                @Suppress("UNCHECKED_CAST")
                return (target as (Any?) -> Any?).invoke(connection)
            }

            17 -> {
                val params = subject as Params
                val routeStateHolder = target as RouteStateHolder
                val member = params.member
                // A null member skips member handling, but the date range is still applied below.
                if (member != null) {
                    // The member is swapped and shown only when none is selected or the ids
                    // differ. Repeating the same member id causes no redraw, and a null view just
                    // skips the display step.
                    val selectedMember = routeStateHolder.selectedMember as ReportMember?
                    if (selectedMember == null || selectedMember.id != member.id) {
                        routeStateHolder.selectedMember = member
                        (routeStateHolder.memberView as MemberRouteView?)?.showMember(member)
                    }
                }
                val dateRange = params.dateRange
                if (dateRange != null) {
                    routeStateHolder.setDateRange(dateRange)
                }
                // Returns the captured params unchanged, so a caller can chain on them.
                return params
            }

            18 -> {
                // The camera moves only when the site is present, centring on its coordinates at
                // zoom level 15.
                val jobSite = (subject as SiteMapState).details.site
                if (jobSite != null) {
                    (target as CameraPositionState).position = CameraPosition.fromLatLngZoom(LatLng(jobSite.latitude, jobSite.longitude), 15f)
                }
            }

            19 -> {
                // Works like kind 6 but for a week picker, and a null range again changes nothing.
                val range = (subject as WeeklyReportState).picker.currentRange()
                if (range != null) {
                    val weekCalendarState = target as WeekCalendarState
                    val start = l_2.n0(range.start)
                    val end = l_2.n0(range.end)
                    // Only a gap of exactly 6 days fills in the dates and labels, for example a
                    // start on day 1 and an end on day 7. A gap of 5 or 7 clears all four fields
                    // to null.
                    if (ChronoUnit.DAYS.between(start, end) == 6L) {
                        weekCalendarState.setStartDate(start)
                        // Each label is read after its date is set, so the label getter can
                        // reflect the new date.
                        weekCalendarState.setStartLabel(weekCalendarState.startLabel())
                        weekCalendarState.setEndDate(end)
                        weekCalendarState.setEndLabel(weekCalendarState.endLabel())
                    } else {
                        weekCalendarState.setStartDate(null)
                        weekCalendarState.setStartLabel(null)
                        weekCalendarState.setEndDate(null)
                        weekCalendarState.setEndLabel(null)
                    }
                }
            }

            20 -> {
                val navigator = target as ActivitiesNavigator
                when (val p = p1 as ActivitiesEvent) {
                    ActivitiesBack -> navigator.host.navHostController.g()
                    ActivitiesRefresh -> navigator.refresh()
                    is ActivitiesSelectMember -> {
                        val member = p.member
                        val navController = navigator.host.navHostController
                        // A null member passes a null id into the argument. This branch returns
                        // the helper's result instead of Unit.
                        return f_2.u(navController, SelectMemberNavArgument(member?.id))
                    }

                    is ActivitiesOpenGallery -> {
                        val id = p.id
                        val date = p.date
                        val index = p.index
                        val navController = navigator.host.navHostController
                        // The gallery argument takes the index first, then the id, then the date's
                        // time value.
                        navController.navigate(GalleryRequestArgument(index, id, date.time), NavOptionsBlock(23))
                    }
                }
            }

            21 -> {
                // Like kinds 1 and 21 elsewhere, this when has one branch, so every value that
                // passes the cast reaches it.
                when (p1 as NotificationBackEvent) {
                    NotificationBackEvent -> (target as NotificationsNavigator).host.navHostController.g()
                }
            }

            22 -> {
                // A null form leaves the tracker's sections and form info exactly as they were.
                val form = p1 as Form?
                if (form != null) {
                    val formEventTracker = target as FormEventTracker
                    val appInfoProvider = formEventTracker.analytics
                    // The first section is headed by a synthetic item that carries the form's
                    // title and description. A missing description becomes an empty string.
                    var section = Section(Item().setItemId("0").setTitle(form.info.title).setDescription(form.info.description ?: ""), appInfoProvider)
                    val sections = ArrayList<Section>()
                    // Each page-break item closes the current section and starts a new one headed
                    // by that break. Other items go into the current section, so items before the
                    // first break fall under the synthetic header.
                    for (item in form.items) {
                        if (item.pageBreakItem != null) {
                            sections.add(section)
                            section = Section(item, appInfoProvider)
                        } else {
                            section.items.add(item)
                        }
                    }
                    // Adds the last open section, so a form with no page breaks ends up with
                    // exactly one section.
                    sections.add(section)
                    val trackedSections = formEventTracker.sections
                    // Clears the list before adding, so the tracked sections are replaced rather
                    // than appended to.
                    trackedSections.clear()
                    trackedSections.addAll(sections)
                    formEventTracker.formInfo.set(FormInfo(form.formId, form.revisionId, form.responderUri, form.info.title, form.info.title, form.info.description))
                }
            }

            else -> {
                // Covers every kind not listed above. The captured function runs only when the
                // camera move was started by a user gesture.
                if (p1 as CameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke()
                }
            }
        }
        return Unit
    }
}
