/*
 * Renders one navigation destination per instance: the index given at construction picks a branch
 * of invoke, and the two untyped fields are cast to the types that branch expects. Eight of the
 * nine branches look up an owner through the composer and stop with IllegalStateException if there
 * is none. They then obtain a view model of a fixed class, draw its screen, and pass that view
 * model's scope or state, together with the second field, to a further composable. Branch 4
 * instead draws one list item chosen by the Int argument of invoke. Where a
 * NavigationActionsLambda is built, it is cached in the composer's slots and rebuilt only when the
 * navigation object changes or the slot is still empty.
 */
package app.features.model

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.OrgSelectorView
import app.compose.OrgSelectorViewModel
import app.compose.lambda.PermissionsScreen
import app.compose.lambda.PermissionsViewModel2
import app.compose.util2.NavigationActionEffect
import app.coroutines.util.AppUtils
import app.dispatch4.NavigationActionsLambda
import app.dispatch5.AccountNavigator
import app.dispatch5.InvoiceRouteBuilder
import app.dispatch5.SearchRouteBuilder
import app.dispatch5.TaskRouteBuilder
import app.dispatch5.UserIconLambda
import app.map.DashboardViewModel
import app.map.dashboardScreen
import app.navigation.SpanHolder
import app.navigation2.ReportHolder
import app.navigation2.SettingsHolder
import app.report.LabelComposable
import app.report.ui.ReportsViewModel
import scheduledetails.ScheduleDetailsViewModel
import app.support.Modifier2
import app.sync3.OrgSelectorHandler as OrgSelectorHandlerSync
import app.timesheet.details.TimesheetsDetailsView
import app.timesheet.details.TimesheetsDetailsViewModel
import feature.signup.view.SignUpScreen
import feature.signup.view.SignUpViewModel
import fentador.LocationListener2
import projectselector.ProjectSelectorViewModel

// Screen content of one navigation destination, chosen by index; the third argument is the composer.
class RouteContentLambda(val index: Int, val Composable: Any, val NavHostController: Any?) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Every branch reads the third argument, which must be the Composer. Only branch 4 reads p1
     * and p3, and no branch reads the first argument. Because index is fixed at construction, each
     * instance always renders the same destination.
     */
    override operator fun invoke(composableLambda: Any?, p1: Any?, p2: Any?, p3: Any?) {
        val count = this.index
        val lambda = this.Composable
        val value = this.NavHostController
        // If the third argument is not a Composer, this cast throws ClassCastException before any
        // branch runs.
        val composer = p2 as Composer
        when (count) {
            0 -> {
                // Both fields are typed Any, so every branch casts them to what it expects. An
                // instance built with the wrong pair of values for its index throws
                // ClassCastException on its first composition.
                val modifier9 = lambda as Modifier2
                val c = value as TaskRouteBuilder
                // The result is used as the owner for the view model below, so it is checked for
                // null on the next line before any further use.
                val current = t6.a_2.a(composer)
                if (current == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory = r2.c_2.r(current, composer)
                // An owner that implements HasDefaultViewModelProviderFactory supplies its default
                // creation extras; any other owner gets CreationExtras.Empty.
                val creationExtras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else CreationExtras.Empty
                // The class, owner, factory value and extras go into one call whose result is cast
                // to that class. That single instance is then shared by the screen and the call
                // after it.
                val taskScreenge = q9.a_2.u(PermissionsViewModel2::class, current, hiltViewModelFactory, creationExtras, composer) as PermissionsViewModel2
                PermissionsScreen(modifier9, taskScreenge, composer, 0)
                // Unlike the other view model branches, this one passes the view model's
                // stateHolder with the TaskRouteBuilder and caches no NavigationActionsLambda.
                SpanHolder.handleRoute(taskScreenge.stateHolder, c, composer, 8)
            }
            1 -> {
                val modifier = lambda as Modifier2
                val settingsHolder = value as SettingsHolder
                val current2 = t6.a_2.a(composer)
                if (current2 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory2 = r2.c_2.r(current2, composer)
                val creationExtras2 = if (current2 is HasDefaultViewModelProviderFactory) current2.defaultViewModelCreationExtras else CreationExtras.Empty
                val reportsViewModel = q9.a_2.u(ReportsViewModel::class, current2, hiltViewModelFactory2, creationExtras2, composer) as ReportsViewModel
                LabelComposable.ReportsScreen(modifier, reportsViewModel, composer, 0)
                // The cached action object is rebuilt when settingsHolder differs from the last
                // composition or when the slot still holds Composer.Empty. For example, the first
                // composition finds Composer.Empty and stores a new NavigationActionsLambda(1,
                // settingsHolder, null). A later recomposition with the same settingsHolder gets
                // changed as false and reuses the stored object. Branches 2, 3, 5, 6 and 7 repeat
                // this with their own number and navigation object.
                val changed = composer.changed(settingsHolder)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(1, settingsHolder, null)
                    composer.updateRememberedValue(actions)
                }
                // The empty array and the cached actions go to NavigationActionEffect along with
                // the view model's viewModelScope.
                NavigationActionEffect(reportsViewModel.viewModelScope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            2 -> {
                val modifier2 = lambda as Modifier2
                val locationListener2 = value as LocationListener2
                val current3 = t6.a_2.a(composer)
                if (current3 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory3 = r2.c_2.r(current3, composer)
                val creationExtras3 = if (current3 is HasDefaultViewModelProviderFactory) current3.defaultViewModelCreationExtras else CreationExtras.Empty
                val projectSelectorViewModel = q9.a_2.u(ProjectSelectorViewModel::class, current3, hiltViewModelFactory3, creationExtras3, composer) as ProjectSelectorViewModel
                com.bumptech.glide.d_2.i(modifier2, projectSelectorViewModel, composer, 0)
                val changed = composer.changed(locationListener2)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(4, locationListener2, null)
                    composer.updateRememberedValue(actions)
                }
                // This branch and branches 5, 6 and 7 pass the view model's scope property, while
                // branches 1, 3 and the final branch use viewModelScope.
                NavigationActionEffect(projectSelectorViewModel.scope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            3 -> {
                val modifier3 = lambda as Modifier2
                val states = value as InvoiceRouteBuilder
                val current4 = t6.a_2.a(composer)
                if (current4 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory4 = r2.c_2.r(current4, composer)
                val creationExtras4 = if (current4 is HasDefaultViewModelProviderFactory) current4.defaultViewModelCreationExtras else CreationExtras.Empty
                val aViewModel = q9.a_2.u(SignUpViewModel::class, current4, hiltViewModelFactory4, creationExtras4, composer) as SignUpViewModel
                SignUpScreen(modifier3, aViewModel, composer, 0)
                val changed = composer.changed(states)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(7, states, null)
                    composer.updateRememberedValue(actions)
                }
                NavigationActionEffect(aViewModel.viewModelScope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            // Branch 4 needs no view model: p1 must be an Int index into the list held in the
            // second field.
            4 -> {
                val intValue = p1 as Int
                // The list item at p1, and p1 itself, go to the a method of the first field; an
                // index outside the list throws IndexOutOfBoundsException. The last argument keeps
                // only bits 4 to 6 of p3: for p3 = 0x7F it is 0x70, and for p3 = 0x16 it is 0x10.
                val list = value as List<*>
                (lambda as v1.c_2).a(list.get(intValue), intValue, composer, (p3 as Int) and 0x70)
            }
            // Index 5 pairs the TimesheetsDetailsViewModel screen with a SearchRouteBuilder,
            // cached under number 12.
            5 -> {
                val modifier4 = lambda as Modifier2
                val searchRouteBuilder = value as SearchRouteBuilder
                val current5 = t6.a_2.a(composer)
                if (current5 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory6 = r2.c_2.r(current5, composer)
                val creationExtras6 = if (current5 is HasDefaultViewModelProviderFactory) current5.defaultViewModelCreationExtras else CreationExtras.Empty
                val adjTimeDialogViewModel = q9.a_2.u(TimesheetsDetailsViewModel::class, current5, hiltViewModelFactory6, creationExtras6, composer) as TimesheetsDetailsViewModel
                TimesheetsDetailsView.TimesheetsDetailsScreen(modifier4, adjTimeDialogViewModel, composer, 0)
                val changed = composer.changed(searchRouteBuilder)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(12, searchRouteBuilder, null)
                    composer.updateRememberedValue(actions)
                }
                NavigationActionEffect(adjTimeDialogViewModel.scope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            6 -> {
                val modifier5 = lambda as Modifier2
                val accountNavigator = value as AccountNavigator
                val current6 = t6.a_2.a(composer)
                if (current6 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory7 = r2.c_2.r(current6, composer)
                val creationExtras7 = if (current6 is HasDefaultViewModelProviderFactory) current6.defaultViewModelCreationExtras else CreationExtras.Empty
                val scheduleDetailsViewModel = q9.a_2.u(ScheduleDetailsViewModel::class, current6, hiltViewModelFactory7, creationExtras7, composer) as ScheduleDetailsViewModel
                AppUtils.scheduleDetailsScreen(modifier5, scheduleDetailsViewModel, composer, 0)
                val changed = composer.changed(accountNavigator)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(17, accountNavigator, null)
                    composer.updateRememberedValue(actions)
                }
                NavigationActionEffect(scheduleDetailsViewModel.scope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            7 -> {
                val modifier6 = lambda as Modifier2
                val reportHolder = value as ReportHolder
                val current7 = t6.a_2.a(composer)
                if (current7 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory8 = r2.c_2.r(current7, composer)
                val creationExtras8 = if (current7 is HasDefaultViewModelProviderFactory) current7.defaultViewModelCreationExtras else CreationExtras.Empty
                val dashboardViewModel = q9.a_2.u(DashboardViewModel::class, current7, hiltViewModelFactory8, creationExtras8, composer) as DashboardViewModel
                dashboardScreen(modifier6, dashboardViewModel, composer, 0)
                val changed = composer.changed(reportHolder)
                var actions = composer.rememberedValue()
                if (changed || actions === Composer.Empty) {
                    actions = NavigationActionsLambda(18, reportHolder, null)
                    composer.updateRememberedValue(actions)
                }
                NavigationActionEffect(dashboardViewModel.scope, arrayOf<Any>(), actions as NavigationActionsLambda, composer, 8)
            }
            else -> {
                // Every index not matched above, including 8 and any negative value, lands here
                // and casts the second field to UserIconLambda.
                val modifier7 = lambda as Modifier2
                val userIconLambda = value as UserIconLambda
                val current8 = t6.a_2.a(composer)
                if (current8 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelFactory9 = r2.c_2.r(current8, composer)
                val creationExtras9 = if (current8 is HasDefaultViewModelProviderFactory) current8.defaultViewModelCreationExtras else CreationExtras.Empty
                val searchedManagerViewModel = q9.a_2.u(OrgSelectorViewModel::class, current8, hiltViewModelFactory9, creationExtras9, composer) as OrgSelectorViewModel
                // OrgSelectorView receives 384 as its last argument, where the other screens
                // receive 0. After it, the handler receives the view model's viewModelScope and
                // userIconLambda, and no action object is cached.
                OrgSelectorView(modifier7, searchedManagerViewModel, composer, 384)
                OrgSelectorHandlerSync.OrgSelectorHandler(searchedManagerViewModel.viewModelScope, userIconLambda, composer, 8)
            }
        }
    }
}
