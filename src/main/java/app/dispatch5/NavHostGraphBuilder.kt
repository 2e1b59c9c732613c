/*
 * Acts as one Function1 that the navigation manager uses in two roles, chosen by graphIndex. With
 * index 0 the argument is a NavGraphBuilder, and forty of the manager's UI modules are registered
 * on it as destinations. Each destination gets a modifier that sets its inset handling, a
 * companion object built around the manager, and the shared moduleNavController. With any other
 * index the argument is a NavOptionsBuilder, and the call makes the navigation single-top and pops
 * up to and including the splash route. The argument is cast unchecked, so index and builder type
 * must agree.
 */
package app.dispatch5

import app.coroutines2.MiscHelpers
import app.feature.KindValueHolder
import app.navbar.barHeight
import app.ui2.consumeInsets
import app.ui2.consumeInsetsWithFlags
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder

/**
 * graphIndex is fixed at construction, so an instance always takes the same branch. For example,
 * NavHostGraphBuilder(manager, 0) expects a NavGraphBuilder and NavHostGraphBuilder(manager, 1)
 * expects a NavOptionsBuilder.
 */
class NavHostGraphBuilder(
    val owner: NavigationManager,
    val graphIndex: Int
) : Function1<Any?, Any?> {
    /**
     * The parameter is Any? because the class implements Function1<Any?, Any?>. Both branches
     * return Unit, so callers get no result value.
     */
    override fun invoke(navGraphBuilder: Any?): Any? {
        val manager = owner
        when (graphIndex) {
            // The graph branch adds thirty-seven screen destinations and three dialog
            // destinations, one call after another in the order written.
            0 -> {
                // Shadows the Any? parameter with its cast. Passing a NavOptionsBuilder with index
                // 0 throws ClassCastException before anything is registered.
                val navGraphBuilder = navGraphBuilder as NavGraphBuilder

                val tnaReportsModuleObj = manager.tnaReportsModule
                // Every destination is paired with its own companion object built from the
                // manager. The pairing is fixed only by position in this code, so moving a line
                // changes which object a module receives.
                val homeRouteBuilderObj = HomeRouteBuilder(manager)
                val baseModifier = Modifier
                // Built once from the bare Modifier with 4 and shared by the sixteen destinations
                // that take consumeInsetsObj, for example tnaReports, splash and orgSelector,
                // which all get this same instance.
                val consumeInsetsObj = consumeInsetsWithFlags(
                    baseModifier, 4
                )
                // Read before the first registration. A manager without a moduleNavController
                // therefore aborts the whole build with UninitializedPropertyAccessException and
                // adds no destination.
                val moduleNavController = manager.moduleNavController
                    ?: throw UninitializedPropertyAccessException("moduleNavController")
                // Argument order for every registration below: module, content modifier, companion
                // object, graph builder, shared controller.
                MiscHelpers.addScreenDestination(
                    tnaReportsModuleObj,
                    consumeInsetsObj,
                    homeRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController
                )

                // Report details, weekly reports and weekly report details repeat the same pattern
                // with consumeInsetsObj and their own companions.
                val tnaReportDetailsUiModuleObj = manager.tnaReportDetailsModule
                val navHostHolderObj = NavHostHolder(manager)
                MiscHelpers.addScreenDestination(
                    tnaReportDetailsUiModuleObj,
                    consumeInsetsObj,
                    navHostHolderObj,
                    navGraphBuilder,
                    moduleNavController
                )

                val weeklyReportsUiModuleObj = manager.weeklyReportsModule
                val navHostOwnerObj = NavHostOwner(manager)
                MiscHelpers.addScreenDestination(
                    weeklyReportsUiModuleObj,
                    consumeInsetsObj,
                    navHostOwnerObj,
                    navGraphBuilder,
                    moduleNavController
                )

                val weeklyReportDetailsUiModuleApiObj = manager.weeklyReportDetailsUiModuleApi
                val supportRouteBuilderObj = SupportRouteBuilder(manager)
                MiscHelpers.addScreenDestination(weeklyReportDetailsUiModuleApiObj,
                    consumeInsetsObj,
                    supportRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Splash is registered in this branch. The splash module's provideNavArgument also
                // supplies the route that the options branch pops up to.
                val splashUiModuleObj = manager.splashUiModule
                val reportRouteBuilderObj = ReportRouteBuilder(manager)
                MiscHelpers.addScreenDestination(splashUiModuleObj,
                    consumeInsetsObj,
                    reportRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val resumeTimerModuleObj: app.resumetimer.ResumeTimerUiModule = manager.resumeTimerModule
                val accountRouteBuilderObj = AccountRouteBuilder(manager)
                MiscHelpers.addScreenDestination(resumeTimerModuleObj,
                    consumeInsetsObj,
                    accountRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Sign in, sign up, account confirm and initial org selector continue the
                // consumeInsetsObj group, each with its own route builder.
                val signInUiModuleObj = manager.signInUiModule
                val billingRouteBuilderObj = BillingRouteBuilder(manager)
                MiscHelpers.addScreenDestination(signInUiModuleObj,
                    consumeInsetsObj,
                    billingRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val signUpUiModuleObj = manager.signUpUiModule
                val invoiceRouteBuilderObj = InvoiceRouteBuilder(manager)
                MiscHelpers.addScreenDestination(signUpUiModuleObj,
                    consumeInsetsObj,
                    invoiceRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val accountConfirmUiModuleObj = manager.accountConfirmUiModule
                val exportRouteBuilderObj = ExportRouteBuilder(manager)
                MiscHelpers.addScreenDestination(accountConfirmUiModuleObj,
                    consumeInsetsObj,
                    exportRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val initialOrgSelectorUiModuleApiObj = manager.initialOrgSelectorUiModuleApi
                val authRouteBuilderObj = AuthRouteBuilder(manager)
                MiscHelpers.addScreenDestination(initialOrgSelectorUiModuleApiObj,
                    consumeInsetsObj,
                    authRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val addOrganizationUiModuleObj = manager.addOrganizationUiModule
                // Given to the add organization module; its onOrgAdded logs the result and
                // navigates to InitialOrgSelectorRoot.
                val orgSelectorNavigatorObj = OrgSelectorNavigator(manager)
                MiscHelpers.addScreenDestination(addOrganizationUiModuleObj,
                    consumeInsetsObj,
                    orgSelectorNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                // Only the home screen gets a modifier padded at the bottom by barHeight, then
                // wrapped by consumeInsetsWithFlags with 1, which leaves barHeight of space below
                // its content.
                val baseModifier3 = Modifier
                val paddingModifier = baseModifier3.padding(
                    bottom = barHeight
                )
                val consumeInsetsObj2 = consumeInsetsWithFlags(
                    paddingModifier, 1
                )
                val homeUiModuleObj = manager.homeUiModule
                val reportNavigatorObj = ReportNavigator(manager)
                MiscHelpers.addScreenDestination(homeUiModuleObj,
                    consumeInsetsObj2,
                    reportNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                val projectListUiModuleObj = manager.projectListUiModule
                // Project list takes plain fillMaxSize with no consumeInsets wrapper, unlike the
                // screens around it.
                val fillElement = Modifier.fillMaxSize()
                val orgRouteBuilderObj = OrgRouteBuilder(manager)
                MiscHelpers.addScreenDestination(projectListUiModuleObj,
                    fillElement,
                    orgRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val createProjectUiModuleObj = manager.createProjectModule
                // FormOptionNavigator lets the create project dialog open a form option session
                // through navigateForResult and close it by popping the back stack.
                val formOptionNavigatorObj = FormOptionNavigator(manager)
                // Create project, invite member and web features are the only destinations
                // registered with addDialogDestination; every other one here uses
                // addScreenDestination.
                MiscHelpers.addDialogDestination(createProjectUiModuleObj,
                    consumeInsetsObj,
                    formOptionNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                val inviteMemberUiModuleObj = manager.inviteMemberModule
                val navHostCloserObj = NavHostCloser(manager)
                MiscHelpers.addDialogDestination(inviteMemberUiModuleObj,
                    consumeInsetsObj,
                    navHostCloserObj,
                    navGraphBuilder,
                    moduleNavController)

                val webFeaturesUiModuleObj = manager.webFeaturesUiModule
                val shareRouteBuilderObj = ShareRouteBuilder(manager)
                MiscHelpers.addDialogDestination(webFeaturesUiModuleObj,
                    consumeInsetsObj,
                    shareRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Get started goes back to the shared consumeInsetsObj after the three dialogs.
                val getStartedUiModuleObj = manager.getStartedUiModule
                val notificationRouteBuilderObj = NotificationRouteBuilder(manager)
                MiscHelpers.addScreenDestination(getStartedUiModuleObj,
                    consumeInsetsObj,
                    notificationRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // fillElement2 is reused later for consumeInsetsObj8. consumeInsetsObj3 is shared
                // by time note, task note, dashboard member, member selector, timesheets details,
                // add time, form option selector and schedule details.
                val fillElement2 = Modifier.fillMaxSize()
                val consumeInsetsObj3 = consumeInsets(fillElement2)
                val timeNoteUiModuleObj = manager.timeNoteUiModule
                val chatRouteBuilderObj = ChatRouteBuilder(manager)
                MiscHelpers.addScreenDestination(timeNoteUiModuleObj,
                    consumeInsetsObj3,
                    chatRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val taskNoteUiModuleObj = manager.taskNoteUiModule
                val documentRouteBuilderObj = DocumentRouteBuilder(manager)
                MiscHelpers.addScreenDestination(taskNoteUiModuleObj,
                    consumeInsetsObj3,
                    documentRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val dashboardMemberUiModuleApiObj = manager.dashboardMemberUiModuleApi
                val reminderRouteBuilderObj = ReminderRouteBuilder(manager)
                MiscHelpers.addScreenDestination(dashboardMemberUiModuleApiObj,
                    consumeInsetsObj3,
                    reminderRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val memberSelectorUiModuleApiObj = manager.memberSelectorUiModuleApi
                val mediaRouteBuilderObj = MediaRouteBuilder(manager)
                MiscHelpers.addScreenDestination(memberSelectorUiModuleApiObj,
                    consumeInsetsObj3,
                    mediaRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val timesheetsDetailsUiModuleObj = manager.timesheetsDetailsUiModule
                val searchRouteBuilderObj = SearchRouteBuilder(manager)
                MiscHelpers.addScreenDestination(timesheetsDetailsUiModuleObj,
                    consumeInsetsObj3,
                    searchRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val timesheetsAddTimeUiModuleApiObj = manager.timesheetsAddTimeUiModuleApi
                val filterRouteBuilderObj = FilterRouteBuilder(manager)
                MiscHelpers.addScreenDestination(timesheetsAddTimeUiModuleApiObj,
                    consumeInsetsObj3,
                    filterRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val formOptionSelectorUiModuleObj = manager.formOptionSelectorUiModule
                // KindValueHolder is the only companion built with an extra argument, 2, besides
                // the manager.
                val kindValueHolderObj = KindValueHolder(manager, 2)
                MiscHelpers.addScreenDestination(formOptionSelectorUiModuleObj,
                    consumeInsetsObj3,
                    kindValueHolderObj,
                    navGraphBuilder,
                    moduleNavController)

                val orgSelectorUiModuleApiObj = manager.orgSelectorUiModuleApi
                // ModuleCloser's close navigates with DefaultNavPolicy; the org selector uses the
                // shared consumeInsetsObj again.
                val moduleCloserObj = ModuleCloser(manager)
                MiscHelpers.addScreenDestination(orgSelectorUiModuleApiObj,
                    consumeInsetsObj,
                    moduleCloserObj,
                    navGraphBuilder,
                    moduleNavController)

                val activitiesUiModuleApiObj = manager.activitiesUiModuleApi
                val actionRequestObj = ActionRequest(manager)
                // Activities, map and image viewer receive the bare Modifier, so no inset wrapper
                // is applied to them.
                MiscHelpers.addScreenDestination(activitiesUiModuleApiObj,
                    baseModifier,
                    actionRequestObj,
                    navGraphBuilder,
                    moduleNavController)

                val mapUiModuleObj = manager.mapUiModule
                val localeRouteBuilderObj = LocaleRouteBuilder(manager)
                MiscHelpers.addScreenDestination(mapUiModuleObj,
                    baseModifier,
                    localeRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Built the same way as consumeInsetsObj3 but as a separate instance, used only by
                // the project selector.
                val fillElement3 = Modifier.fillMaxSize()
                val consumeInsetsObj6 = consumeInsets(fillElement3)
                val projectSelectorModuleObj = manager.projectSelectorModule
                // ProfileResultNavigator navigates with ApiSuccess carrying the picked item's
                // projectId, or with DefaultNavPolicy when the item is null.
                val profileResultNavigatorObj = ProfileResultNavigator(manager)
                MiscHelpers.addScreenDestination(projectSelectorModuleObj,
                    consumeInsetsObj6,
                    profileResultNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                // Same arguments as consumeInsetsObj, but a separate instance shared by
                // permissions, schedules, report bug, about, account and licenses.
                val consumeInsetsObj7 = consumeInsetsWithFlags(
                    baseModifier, 4
                )
                val permissionsUiModuleObj = manager.permissionsUiModule
                val taskRouteBuilderObj = TaskRouteBuilder(manager)
                MiscHelpers.addScreenDestination(permissionsUiModuleObj,
                    consumeInsetsObj7,
                    taskRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val schedulesUiModuleApiObj = manager.schedulesUiModuleApi
                val calendarRouteBuilderObj = CalendarRouteBuilder(manager)
                MiscHelpers.addScreenDestination(schedulesUiModuleApiObj,
                    consumeInsetsObj7,
                    calendarRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val scheduleDetailsUiModuleApiObj = manager.scheduleDetailsUiModuleApi
                val accountNavigatorObj = AccountNavigator(manager)
                // Schedule details uses consumeInsetsObj3, while the destinations around it use
                // consumeInsetsObj7.
                MiscHelpers.addScreenDestination(scheduleDetailsUiModuleApiObj,
                    consumeInsetsObj3,
                    accountNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                val reportBugUiModuleApiObj = manager.reportBugUiModuleApi
                val themeRouteBuilderObj = ThemeRouteBuilder(manager)
                MiscHelpers.addScreenDestination(reportBugUiModuleApiObj,
                    consumeInsetsObj7,
                    themeRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val aboutUiModuleApiObj = manager.aboutUiModuleApi
                val debugRouteBuilderObj = DebugRouteBuilder(manager)
                MiscHelpers.addScreenDestination(aboutUiModuleApiObj,
                    consumeInsetsObj7,
                    debugRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val accountUiModuleApiObj = manager.accountUiModuleApi
                val logRouteBuilderObj = LogRouteBuilder(manager)
                MiscHelpers.addScreenDestination(accountUiModuleApiObj,
                    consumeInsetsObj7,
                    logRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val licensesUiModuleApiObj = manager.licensesUiModuleApi
                val helpRouteBuilderObj = HelpRouteBuilder(manager)
                MiscHelpers.addScreenDestination(licensesUiModuleApiObj,
                    consumeInsetsObj7,
                    helpRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Wraps fillElement2 again, the modifier consumeInsetsObj3 came from, so the
                // project and member stats lists get that inset handling through a fresh instance.
                val consumeInsetsObj8 = consumeInsets(fillElement2)
                val projectStatsListUiModuleApiObj = manager.projectStatsListUiModuleApi
                val screenStateHolderObj = ScreenStateHolder(manager)
                MiscHelpers.addScreenDestination(projectStatsListUiModuleApiObj,
                    consumeInsetsObj8,
                    screenStateHolderObj,
                    navGraphBuilder,
                    moduleNavController)

                val memberStatsListUiModuleApiObj = manager.memberStatsListUiModuleApi
                val teamRouteBuilderObj = TeamRouteBuilder(manager)
                MiscHelpers.addScreenDestination(memberStatsListUiModuleApiObj,
                    consumeInsetsObj8,
                    teamRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val imageViewerUiModuleApiObj = manager.imageViewerUiModuleApi
                val licenseRouteBuilderObj = LicenseRouteBuilder(manager)
                MiscHelpers.addScreenDestination(imageViewerUiModuleApiObj,
                    baseModifier,
                    licenseRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                val jobDetailsUiModuleApiObj = manager.jobDetailsUiModuleApi
                // ImageViewerNavigator lets the job details module open the image viewer, open
                // report bug, or pop the back stack.
                val imageViewerNavigatorObj = ImageViewerNavigator(manager)
                // Job details and developer each build their own consumeInsetsWithFlags(Modifier,
                // 6) inline instead of sharing a value.
                MiscHelpers.addScreenDestination(jobDetailsUiModuleApiObj,
                    consumeInsetsWithFlags(
                        baseModifier, 6
                    ),
                    imageViewerNavigatorObj,
                    navGraphBuilder,
                    moduleNavController)

                val developerUiModuleApiObj = manager.developerUiModuleApi
                val privacyRouteBuilderObj = PrivacyRouteBuilder(manager)
                MiscHelpers.addScreenDestination(developerUiModuleApiObj,
                    consumeInsetsWithFlags(
                        baseModifier, 6
                    ),
                    privacyRouteBuilderObj,
                    navGraphBuilder,
                    moduleNavController)

                // Unit satisfies the Any? return type of Function1.
                return Unit
            }

            else -> {
                // The options branch is taken for any graphIndex other than 0, negative values
                // included. A NavGraphBuilder here throws ClassCastException.
                val navOptionsBuilder = navGraphBuilder as NavOptionsBuilder
                // Single-top stops a second copy of the target being pushed when it is already on
                // top of the back stack.
                navOptionsBuilder.launchSingleTop = true

                // The pop target comes from the splash module's provideNavArgument, called with
                // Unit.
                val route =
                    manager.splashUiModule.provideNavArgument(Unit)

                // inclusive = true removes the splash entry as well, so after this navigation
                // nothing from the splash entry downward stays on the back stack.
                navOptionsBuilder.popUpTo(route) {
                    inclusive = true
                }

                return Unit
            }
        }
    }
}
