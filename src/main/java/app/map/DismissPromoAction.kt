/*
 * Handles dismissal of a dashboard widget promo, with variant 0 for the personal dashboard and any
 * other variant for the team one. Each dismissal reads a per-dashboard counter from the view
 * model's store, writes it back incremented, refreshes the widget state and tracks an
 * "app_widget_promo" event. Below three dismissals the result is "dismissed" and a future
 * timestamp is stored under an eligible-after key. At three or more the result is
 * "dismissed_forever" and no timestamp is written. Separate store keys keep the two dashboards'
 * counters independent.
 */
package app.map

import app.analytics3.EventProperty
import app.coroutines.util.AppUtils
import app.dashboard.me.MyDashboardViewModel
import dashboard.team.TeamDashboardViewModel
import app.dashboard2.DashboardType
import app.logging.AppLogger
import app.misc.SessionHelper

internal class DismissPromoAction(
    val viewModel: SessionHelper,
    val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val vm = viewModel.myDashboard as MyDashboardViewModel
                val analyticsManager = vm.analyticsManager
                val store = vm.storeApi
                // Worked case: a stored 1 becomes 2, which is below 3, so the promo is marked
                // dismissed and gets a new eligibility time. A stored 2 becomes 3 and takes the
                // dismissed_forever branch.
                var counter = store.getInt2("widget_me_promo_dismiss_counter")
                val newCount = counter + 1
                counter = newCount
                AppLogger.log("My dashboard widget promo dismissed #$counter")
                // The incremented count is saved before branching, so the counter keeps rising on
                // every later invocation, including those after the forever branch.
                store.setInt("widget_me_promo_dismiss_counter", newCount)

                // after three dismissals the promo is dismissed for good
                if (counter < 3) {
                    vm.refreshWidgetState()
                    val source = DashboardType.USER_DASHBOARD
                    analyticsManager.analytics
                        .track(
                            "app_widget_promo",
                            AppUtils.listOfArgs(
                                EventProperty("type", source.analyticsType().name),
                                EventProperty("result", "dismissed")
                            )
                        )

                    // The eligibility time is wall-clock milliseconds from
                    // System.currentTimeMillis plus WEEK_MILLIS, so changing the device clock
                    // shifts when that time is reached.
                    val eligibleAfterDismissDate =
                        System.currentTimeMillis() + MyDashboardViewModel.WEEK_MILLIS
                    store.setLong("widget_me_promo_eligible_after_dismiss_timestamp", eligibleAfterDismissDate)
                } else {
                    // This branch leaves the eligible-after timestamp as the last ordinary
                    // dismissal wrote it.
                    vm.refreshWidgetState()
                    val source2 = DashboardType.USER_DASHBOARD
                    analyticsManager.analytics
                        .track(
                            "app_widget_promo",
                            AppUtils.listOfArgs(
                                EventProperty("type", source2.analyticsType().name),
                                EventProperty("result", "dismissed_forever")
                            )
                        )
                }
            }

            else -> {
                // This branch follows the same steps as the personal one, but with team store keys
                // and TeamDashboardViewModel.SEVEN_DAYS_MILLIS. The cast throws if teamDashboard
                // holds another type.
                val vm = viewModel.teamDashboard as TeamDashboardViewModel
                val analyticsManager = vm.analyticsManager
                val store = vm.storeApi
                var counter = store.getInt2("widget_team_promo_dismiss_counter")
                val newCount = counter + 1
                counter = newCount
                AppLogger.log("Team dashboard widget promo dismissed #$counter")
                store.setInt("widget_team_promo_dismiss_counter", newCount)

                // after three dismissals the promo is dismissed for good
                if (counter < 3) {
                    vm.refreshWidgetState()
                    val source3 = DashboardType.TEAM_DASHBOARD
                    analyticsManager.analytics
                        .track(
                            "app_widget_promo",
                            AppUtils.listOfArgs(
                                EventProperty("type", source3.analyticsType().name),
                                EventProperty("result", "dismissed")
                            )
                        )

                    val eligibleAfterDismissDate =
                        System.currentTimeMillis() + TeamDashboardViewModel.SEVEN_DAYS_MILLIS
                    store.setLong("widget_team_promo_eligible_after_dismiss_timestamp", eligibleAfterDismissDate)
                } else {
                    vm.refreshWidgetState()
                    val source4 = DashboardType.TEAM_DASHBOARD
                    analyticsManager.analytics
                        .track(
                            "app_widget_promo",
                            AppUtils.listOfArgs(
                                EventProperty("type", source4.analyticsType().name),
                                EventProperty("result", "dismissed_forever")
                            )
                        )
                }
            }
        }
        // Unit is returned so the override meets Function0<Any?> with a non-null Any.
        return Unit
    }
}
