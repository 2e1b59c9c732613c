/*
 * Handles acceptance of a dashboard widget promo: variant 0 acts on the personal dashboard view
 * model held by the SessionHelper, and any other variant acts on the team one. Each branch
 * refreshes the widget state, tracks an "app_widget_promo" event with result "accepted" and that
 * dashboard's analytics type, logs, and then launches a ResumableBlock for the view model. As a
 * Function0 it is passed around as a no-argument callback.
 */
package app.map

import app.analytics3.EventProperty
import app.coroutines.util.AppUtils
import app.dashboard.me.MyDashboardViewModel
import dashboard.team.TeamDashboardViewModel
import app.dashboard2.DashboardType
import app.logging.AppLogger
import app.misc.SessionHelper
import app.screens.ResumableBlock
import coroutines.CoroutineLauncher

internal class AcceptPromoAction(
    val viewModel: SessionHelper,
    val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if myDashboard holds any other type; the team
                // branch casts teamDashboard the same way.
                val vm = viewModel.myDashboard as MyDashboardViewModel
                val analyticsManager = vm.analyticsManager
                vm.refreshWidgetState()
                val source = DashboardType.USER_DASHBOARD
                analyticsManager.analytics
                    .track(
                        "app_widget_promo",
                        AppUtils.listOfArgs(
                            EventProperty("type", source.analyticsType().name),
                            EventProperty("result", "accepted")
                        )
                    )
                AppLogger.log("user accepted my dashboard widget promo")
                // The block starts only after the event is tracked and logged, and it runs on
                // appCoroutineScope from the view model's scopeHolder, not on a scope owned by
                // this action.
                CoroutineLauncher.launch(
                    scope = vm.scopeHolder.appCoroutineScope,
                    block = ResumableBlock(15, vm, null)
                )
            }

            else -> {
                val vm = viewModel.teamDashboard as TeamDashboardViewModel
                val analyticsManager = vm.analyticsManager
                vm.refreshWidgetState()
                val source = DashboardType.TEAM_DASHBOARD
                analyticsManager.analytics
                    .track(
                        "app_widget_promo",
                        AppUtils.listOfArgs(
                            EventProperty("type", source.analyticsType().name),
                            EventProperty("result", "accepted")
                        )
                    )
                AppLogger.log("user accepted to add team dashboard widget")
                CoroutineLauncher.launch(
                    scope = vm.scopeHolder.appCoroutineScope,
                    block = ResumableBlock(17, vm, null)
                )
            }
        }
        // Unit is returned so the override meets Function0<Any?> with a non-null Any.
        return Unit
    }
}
