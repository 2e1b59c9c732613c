/*
 * Holds the app's navigation controllers and routes incoming intents into the navigation graph.
 * NavGraph has to run first. It builds the bottom sheet navigator, assigns navHostController and
 * navController, and sets a readiness flag on the first destination change. handleLaunchIntent,
 * handleIntent and openSignIn wait on that flag or check it before they use the controller. An
 * intent is tried in turn as an OAuth redirect, a graph deep link and a notification URI; a
 * notification is mapped to a destination and opened, after an organization switch when it names a
 * different organization.
 */
package app.dispatch5

import about.AboutUiModuleApi
import account.AccountUiModuleApi
import accountconfirm.AccountConfirmUiModule
import activities.ActivitiesUiModuleApi
import addorganization.AddOrganizationUiModule
import analytics.Analytics
import analyticsevents.AnalyticsParam
import analyticsevents.HintResult
import analyticsevents.HintTrigger
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import appnavigator.rememberAppNavigator
import bottomsheet.BottomSheetNavigator
import com.norsarix.feature.signin.api.SignInNavArgument
import com.obleza.Norsarix.R
import com.obleza.android.orgselector.api.InitialOrgSelectorRoot
import com.obleza.android.projects.api.ProjectListRoot
import com.obleza.feature.more.bugreport.api.ReportBugRoot
import com.obleza.feature.permissions.api.PermissionsArgument
import com.obleza.feature.permissions.api.PermissionsRationaleArgument
import com.obleza.zenvilio.AddOrganizationArgument
import createproject.CreateProjectModule
import dashboard.DashboardUiModule
import dashboardmember.DashboardMemberUiModuleApi
import destinations.NotificationDestination
import developer.DeveloperUiModuleApi
import formoptionselector.FormOptionSelectorUiModule
import getstarted.GetStartedUiModule
import home.HomeUiModule
import imageviewer.ImageViewerUiModuleApi
import initialorgselector.InitialOrgSelectorUiModuleApi
import invite.form.InviteMemberModule
import io.sentry.c4_2
import jobdetails.JobDetailsUiModuleApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import licenses.LicensesUiModuleApi
import map.MapUiModule
import memberselector.MemberSelectorUiModuleApi
import memberstats.MemberStatsListUiModuleApi
import more.MoreUiModule
import navgraph.NavGraphState
import navlisteners.RouteReachedListener
import app.status2.DashboardDestination
import notifications.NotificationCenter
import notifications.NotificationCenterImpl
import notifications.NotificationIntentResult
import notifications.ReportsDestination
import app.status2.ScheduleDestination
import app.status2.TaskDestination
import notifications.TimerDestination
import notifications.UnknownDestination
import organizations.Organization
import app.sessions.SolroLinRequestRepository
import orgselector.OrgSelectorUiModuleApi
import orgswitch.SwitchOrganizationEvent
import permissionevents.PermissionRequest
import permissions.PermissionsUiModule
import app.feature.ProjectListUiModule
import projectselector.ProjectSelectorModule
import projectstats.ProjectStatsListUiModuleApi
import reportbug.ReportBugUiModuleApi
import reports.ReportsUiModule
import resumetimer.ResumeTimerModule
import routing.AppNavigator
import routing.NavRoute
import scheduledetails.ScheduleDetailsUiModuleApi
import schedules.SchedulesUiModuleApi
import session.SessionServiceApi
import sheets.ModalBottomSheetLayout
import signin.SignInUiModule
import signup.SignUpUiModule
import splash.SplashUiModule
import tasknote.TaskNoteUiModule
import theme.AppShapes
import timenote.TimeNoteUiModule
import timesheets.TimesheetsUiModule
import timesheetsaddtime.TimesheetsAddTimeUiModuleApi
import timesheetsdetails.TimesheetsDetailsUiModule
import tnareportdetails.TnaReportDetailsModule
import tnareports.TnaReportsModule
import tracker.TrackerUiModule
import webfeatures.WebFeaturesUiModule
import weeklyreportdetails.WeeklyReportDetailsUiModuleApi
import weeklyreports.WeeklyReportsModule
import java.text.ParseException
import java.util.Date

/**
 * Takes the session service, the notification center and the feature UI modules it navigates
 * between. The composable NavGraph fills in its two controllers, so none of the navigation methods
 * can run before that composition.
 */
class NavigationManager(
    private val context: Context,
    private val sessionServiceApi: SessionServiceApi,
    private val notificationCenter: NotificationCenter,
    private val sentryHub: c4_2,
    private val splashUiModule: SplashUiModule,
    private val resumeTimerModule: ResumeTimerModule,
    private val signInUiModule: SignInUiModule,
    private val signUpUiModule: SignUpUiModule,
    private val accountConfirmUiModule: AccountConfirmUiModule,
    private val addOrganizationUiModule: AddOrganizationUiModule,
    private val homeUiModule: HomeUiModule,
    private val initialOrgSelectorUiModuleApi: InitialOrgSelectorUiModuleApi,
    private val projectListUiModule: ProjectListUiModule,
    private val createProjectModule: CreateProjectModule,
    private val inviteMemberModule: InviteMemberModule,
    private val getStartedUiModule: GetStartedUiModule,
    private val timeNoteUiModule: TimeNoteUiModule,
    private val taskNoteUiModule: TaskNoteUiModule,
    private val weeklyReportsModule: WeeklyReportsModule,
    private val tnaReportsModule: TnaReportsModule,
    private val tnaReportDetailsModule: TnaReportDetailsModule,
    private val dashboardMemberUiModuleApi: DashboardMemberUiModuleApi,
    private val memberSelectorUiModuleApi: MemberSelectorUiModuleApi,
    private val weeklyReportDetailsUiModuleApi: WeeklyReportDetailsUiModuleApi,
    private val orgSelectorUiModuleApi: OrgSelectorUiModuleApi,
    private val activitiesUiModuleApi: ActivitiesUiModuleApi,
    private val mapUiModule: MapUiModule,
    private val timesheetsAddTimeUiModuleApi: TimesheetsAddTimeUiModuleApi,
    private val timesheetsDetailsUiModule: TimesheetsDetailsUiModule,
    private val formOptionSelectorUiModule: FormOptionSelectorUiModule,
    private val projectSelectorModule: ProjectSelectorModule,
    private val permissionsUiModule: PermissionsUiModule,
    private val developerUiModuleApi: DeveloperUiModuleApi,
    private val schedulesUiModuleApi: SchedulesUiModuleApi,
    private val scheduleDetailsUiModuleApi: ScheduleDetailsUiModuleApi,
    private val reportBugUiModuleApi: ReportBugUiModuleApi,
    private val aboutUiModuleApi: AboutUiModuleApi,
    private val accountUiModuleApi: AccountUiModuleApi,
    private val projectStatsListUiModuleApi: ProjectStatsListUiModuleApi,
    private val memberStatsListUiModuleApi: MemberStatsListUiModuleApi,
    private val licensesUiModuleApi: LicensesUiModuleApi,
    private val imageViewerUiModuleApi: ImageViewerUiModuleApi,
    private val jobDetailsUiModuleApi: JobDetailsUiModuleApi,
    private val solroLinRequestRepository: SolroLinRequestRepository,
    trackerUiModule: TrackerUiModule,
    timesheetsUiModule: TimesheetsUiModule,
    moreUiModule: MoreUiModule,
    private val dashboardUiModule: DashboardUiModule,
    private val reportsUiModule: ReportsUiModule,
    private val webFeaturesUiModule: WebFeaturesUiModule
) {

    // Assigned in NavGraph on every composition. Reading it earlier throws, which is why
    // handleIntent and openSignIn check isInitialized first.
    lateinit var navHostController: NavHostController
    // Starts false and is set to true by the destination listener in NavGraph. No shown code sets
    // it back to false, so once the graph has reached a destination it stays true and acts as the
    // readiness gate.
    private val bottomSheetVisible = mutableStateOf(false)

    // Wraps navHostController through rememberAppNavigator and is reassigned on each NavGraph
    // composition. handleNotificationIntent uses it to open the final destination.
    lateinit var navController: AppNavigator

    // Reads the snapshot state, so composables and snapshotFlow that read this getter see the
    // change when the flag flips.
    val isBottomSheetVisible: Boolean get() = bottomSheetVisible.value

    // launchSingleTop stops a second copy of the bug report screen from stacking when it is
    // already on top.
    internal fun openReportBug() {
        navHostController.navigate(ReportBugRoot) { launchSingleTop = true }
    }

    // Pushes the project list and then a permissions screen on top of it, so going back from
    // permissions lands on the project list. Only the second navigation is single-top.
    internal fun navigateToProjects(projectOrganizationShareId: PermissionRequest) {
        navHostController.navigate(ProjectListRoot)
        // A non-null featureId opens the rationale for that feature. A null one opens the general
        // permissions screen with an empty list.
        val featureId = projectOrganizationShareId.featureId
        navHostController.navigate(
            if (featureId != null) PermissionsRationaleArgument(featureId) else PermissionsArgument(emptyList())
        ) { launchSingleTop = true }
    }

    // Picks the start route from the session and an optional organization id.
    internal fun resolveStartDestination(orgId: Long?): NavRoute {
        val info = sessionServiceApi.sessionInfo
        // The join-request lookup runs only when there is no session or no active membership, and
        // an orgId is given. For example, with a null session, orgId 42 and no join request, the
        // result is AddOrganizationArgument(true). With a pending request, or a null orgId, the
        // result is InitialOrgSelectorRoot.
        if ((info == null || info.noActiveMemberships()) && orgId != null) {
            // runBlocking holds the calling thread until the suspend lookup returns.
            val hasJoinRequest = runBlocking { solroLinRequestRepository.hasJoinRequest(orgId) }
            if (!hasJoinRequest) {
                return AddOrganizationArgument(true)
            }
        }
        return InitialOrgSelectorRoot
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun NavGraph(state: NavGraphState) {
        // The sheet starts hidden. The navigator below is keyed on this state, so a new state
        // gives a new navigator.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SwipeableDefaults.AnimationSpec,
        )
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }

        // Registers the bottom sheet navigator on the controller once per controller/navigator pair
        val controller = remember(state.navHostController, bottomSheetNavigator) {
            state.navHostController.apply { navigatorProvider.addNavigator(bottomSheetNavigator.navigator) }
        }
        // Assigned before OrgChangeHandler and the effects below read navHostController.
        navHostController = controller
        navController = rememberAppNavigator(navHostController)

        io.sentry.config.b_2.c(navHostController, bottomSheetNavigator.navigator)

        // The effect restarts when the flag changes, so after the flip it registers a fresh
        // listener. That listener sets true again, which leaves the state unchanged. onDispose
        // removes the old listener, so only one listener is ever active.
        DisposableEffect(navHostController, isBottomSheetVisible) {
            // Any destination change counts, whatever the destination.
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                bottomSheetVisible.value = true
            }
            navHostController.addOnDestinationChangedListener(listener)
            onDispose { navHostController.removeOnDestinationChangedListener(listener) }
        }

        // Called after the controller is assigned, because its LaunchedEffect is keyed on
        // navHostController.
        OrgChangeHandler()

        ModalBottomSheetLayout(
            bottomSheetNavigator,
            Modifier.fillMaxSize(),
            AppShapes.bottomSheet,
            0.dp,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
        ) {
            // The whole navigation host is the content of the sheet layout and receives this
            // manager along with the graph state.
            AppNavHost(this@NavigationManager, state)
        }
    }

    // Shows a dialog for each organization change the session emits.
    @Composable
    fun OrgChangeHandler() {
        // Holds the latest emitted change as a pair, or null when no dialog is shown. A new
        // emission replaces a pending one, so only the latest change is displayed.
        val kickedFromOrgInvitation = remember { mutableStateOf<Pair<*, *>?>(null) }
        // Collection restarts if the controller instance changes, and it stops when this
        // composable leaves composition.
        LaunchedEffect(navHostController) {
            sessionServiceApi.organizationChanges.collect { kickedFromOrgInvitation.value = it }
        }

        val value = kickedFromOrgInvitation.value
        if (value != null) {
            // Dismissing outside the dialog or through its own dismiss callback both clear the
            // value, which removes the dialog on the next recomposition.
            Dialog(onDismissRequest = { kickedFromOrgInvitation.value = null }) {
                OrganizationChangedDialog(
                    change = value,
                    onDismiss = { kickedFromOrgInvitation.value = null },
                )
            }
        }
    }

    // Returns early for a null intent. Otherwise it computes whether the intent was consumed, but
    // it returns nothing to the caller.
    suspend fun handleIntent(intent: Intent?, addToBackStack: Boolean) {
        if (intent == null) return
        // Before NavGraph has run, or before the first destination change, the intent is not
        // processed at all and counts as unhandled.
        val handled = if (::navHostController.isInitialized && isBottomSheetVisible) {
            var handledDeeplink = false
            val url = intent.data
            // The URI must match the scheme, the authority and a path prefix, each read from
            // string resources. A null path fails the prefix check.
            if (url != null && url.scheme == context.getString(R.string.oauth_login_scheme) && url.authority == context.getString(R.string.oauth_login_host) && url.path?.startsWith(context.getString(R.string.oauth_login_path)) == true) {
                // The URI is stored under "oauth_url" in the saved state of the current entry, for
                // the screen on top to read. If there is no current entry, the URI is dropped but
                // still counts as handled.
                navHostController.currentBackStackEntry?.let { it.savedStateHandle["oauth_url"] = url }
                handledDeeplink = true
            }
            // The || operator short-circuits, so a graph deep link is not tried for an OAuth
            // redirect, and notification parsing runs only when handleDeepLink returns false.
            handledDeeplink || navHostController.handleDeepLink(intent) || handleNotificationIntent(intent, addToBackStack)
        } else {
            false
        }

        // The computed outcome is used only in this message string.
        iu.d_2.a.h("Intent action was handled: $handled")
    }

    // Used for the intent that launched the activity. It passes addToBackStack as true, so a
    // notification waits for login and organizations before opening.
    suspend fun handleLaunchIntent(launchIntent: Intent?) {
        if (launchIntent == null) return

        // Waits until the graph is ready and has a back stack before handling the intent
        snapshotFlow { isBottomSheetVisible }.filter { it }.first()
        // By the time this line runs, the flag is true, which only happens after NavGraph has
        // assigned navHostController. Reading the controller here therefore cannot hit an
        // uninitialized property.
        navHostController.currentBackStack.filter { it.isNotEmpty() }.first()
        handleIntent(launchIntent, true)
    }

    // Suspends until the graph is ready. It then opens sign-in as single-top, so repeated calls do
    // not stack sign-in screens.
    suspend fun openSignIn() {
        snapshotFlow { isBottomSheetVisible }.filter { it }.first()
        if (::navHostController.isInitialized) {
            navHostController.navigate(SignInNavArgument) { launchSingleTop = true }
        }
    }

    // Turns a notification intent into a destination and opens it. It returns false when the
    // intent is not a recognized notification.
    private suspend fun handleNotificationIntent(intent: Intent?, addToBackStack: Boolean): Boolean {
        // Requires notificationCenter to be a NotificationCenterImpl, because the cast throws for
        // any other implementation.
        val parser = (notificationCenter as NotificationCenterImpl).intentParser
        val result = if (intent != null && parser.isNotificationIntent(intent)) {
            // The URI comes from the intent data when the action matches. Otherwise it is parsed
            // from the "hs_action" string extra. With neither, it is null and the intent is not
            // handled.
            val data = if (intent.action == "com.norsarix.action.OPEN_NOTIFICATION") {
                intent.data
            } else if (intent.hasExtra("hs_action")) {
                Uri.parse(intent.getStringExtra("hs_action"))
            } else {
                null
            }

            // Only URIs with the expected scheme and the host "open" are mapped. Any other URI, or
            // a null one, gives NOT_HANDLED.
            if (data != null && data.scheme == "x-norsarix" && data.host == "open") {
                val destination = when (data.path) {
                    "/dashboard" -> {
                        // Unparsable ids become null through toLongOrNull. For example,
                        // "/dashboard?org_id=12&tab=week" gives DashboardDestination("week", 12),
                        // while org_id=abc gives a null orgId.
                        val orgId = data.getQueryParameter("org_id")?.toLongOrNull()
                        val tabName = data.getQueryParameter("tab")
                        DashboardDestination(tabName, orgId)
                    }

                    "/task" -> {
                        val id = data.getQueryParameter("id")?.toLongOrNull()
                        TaskDestination(id)
                    }

                    "/schedule" -> {
                        val orgId = data.getQueryParameter("org_id")?.toLongOrNull()
                        val scheduleUserId = data.getQueryParameter("user_id")?.toLongOrNull()
                        // A for_time value that parser.dateFormat rejects becomes a null date, and
                        // the schedule destination is still built.
                        val scheduleDate: Date? = data.getQueryParameter("for_time")?.let {
                            try {
                                parser.dateFormat.parse(it)
                            } catch (e: ParseException) {
                                null
                            }
                        }

                        ScheduleDestination(orgId, scheduleUserId, scheduleDate)
                    }

                    "/reports" -> {
                        val trigger = data.getQueryParameter("trigger")
                        // Analytics is sent only when a trigger is present. "not_tracked" and
                        // "first_report" map to their own values, and any other string is recorded
                        // as UNKNOWN, always with the result TAPPED.
                        if (trigger != null) {
                            val hintTracker = parser.hintTracker
                            val hintTrigger = when (trigger) {
                                "not_tracked" -> HintTrigger.NOT_TRACKED
                                "first_report" -> HintTrigger.FIRST_REPORT
                                else -> HintTrigger.UNKNOWN
                            }
                            val hintResult = HintResult.TAPPED
                            val analytics: Analytics = hintTracker.analytics
                            analytics.track(
                                "app_hint",
                                listOf(
                                    AnalyticsParam("type", "notification"),
                                    AnalyticsParam("trigger", hintTrigger.value),
                                    AnalyticsParam("result", hintResult.value),
                                )
                            )
                        }

                        ReportsDestination
                    }

                    "/timer" -> {
                        TimerDestination
                    }

                    else -> {
                        // Any other path, including a null one, maps to UnknownDestination rather
                        // than NOT_HANDLED.
                        UnknownDestination
                    }
                }
                NotificationIntentResult(destination)
            } else {
                NotificationIntentResult.NOT_HANDLED
            }
        } else {
            NotificationIntentResult.NOT_HANDLED
        }

        // Unhandled intents stop here, so handleIntent's chain reports them as false.
        if (!result.handled) {
            return false
        }
        // Only the launch path waits for login and the organization list. That way the
        // organization lookup below sees the loaded organizations.
        if (addToBackStack) {
            sessionServiceApi.awaitLoggedIn()
            sessionServiceApi.awaitOrganizations()
        }

        val destination: NotificationDestination = result.destination
        // The arguments are ignored. Every path ends by opening the destination through
        // navController.
        val onOrganizationReady: (Boolean, Organization?, Organization?) -> Unit = { _, _, _ ->
            navController.open(destination)
        }
        val currentOrganization = sessionServiceApi.currentOrganization
        // A switch is attempted only when the destination names an organization that differs from
        // the current one. A null current organization always differs. For example, current 5 and
        // destination 7 switches, while destination null or 5 opens directly.
        if (currentOrganization?.id != destination.orgId && destination.orgId != null) {
            // If the target is not among the loaded organizations, the destination is opened right
            // away under the current organization.
            val targetOrganization = sessionServiceApi.organizations.firstOrNull { it.id == destination.orgId }
            if (targetOrganization != null) {
                val targetRoute = homeUiModule.trackerUiModule.route(Unit)
                // Passes the id of the entry on screen before the switch to RouteReachedListener
                // together with the tracker route.
                val fromEntryId = navHostController.currentBackStackEntry?.id
                // Continues once the organization switch has brought the tracker route up
                navHostController.addOnDestinationChangedListener(
                    RouteReachedListener(navHostController, targetRoute, fromEntryId) {
                        onOrganizationReady(true, currentOrganization, targetOrganization)
                    }
                )
                // The listener is already registered when this call is made, so destination
                // changes that follow it are observed.
                sentryHub.f(SwitchOrganizationEvent(targetOrganization, false, false))
            } else {
                onOrganizationReady(false, currentOrganization, null)
            }
        } else {
            onOrganizationReady(false, currentOrganization, null)
        }
        // Returns true as soon as the intent is recognized, even when opening waits on the route
        // listener.
        return true
    }
}
