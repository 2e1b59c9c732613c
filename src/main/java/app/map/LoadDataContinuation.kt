/*
 * Starts data loading for the two dashboard tabs. Each tab loader gets a data flow from its
 * repository and a promo flow from vm.tabs. It then launches a TabDataLoader in the given scope
 * that pairs those flows with the tab's state holder and LocationType. These functions return once
 * the job is launched, not when loading finishes. loadActivity forwards its arguments to c9.j_2
 * and returns the result of calling b on it.
 */
package app.map

import android.graphics.Bitmap
import app.ui3.TabDataLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

class LoadDataContinuation {
    suspend fun loadMyData(
        scope: CoroutineScope,
        vm: DashboardViewModel,
    ) {
        AppLogger.log("start loading my")
        val meFlow = vm.dashboardRepository.load()
        val widgetPromoFlow = vm.tabs.loadWidgetPromo()
        AppLogger.log("data loading")
        scope.launch(block = TabDataLoader(meFlow, widgetPromoFlow, vm.tabOneState, vm, LocationType.ME, null))
    }
    suspend fun loadTeamData(
        scope: CoroutineScope,
        vm: DashboardViewModel,
    ) {
        AppLogger.log("start loading team")
        val teamFlow = vm.navigationRepository.load()
        val widgetPromoFlow = vm.tabs.loadTeamPromo()
        AppLogger.log("data loading")
        // Mirrors loadMyData, pairing tabTwoState with TEAM where the first pairs tabOneState with
        // ME.
        scope.launch(block = TabDataLoader(teamFlow, widgetPromoFlow, vm.tabTwoState, vm, LocationType.TEAM, null))
    }
    suspend fun loadActivity(
        request: h9.h_2,
        activity: w8.g_2,
        size: i9.e_2,
        listener: w8.c_2,
        bitmap: Bitmap?
    ): Any? {
        // request fills two argument slots, and the last argument is true only when a bitmap was
        // supplied.
        val j = c9.j_2(
            request,
            activity.f,
            0,
            request,
            size,
            listener,
            bitmap != null,
        )
        return j.b(request)
    }
}
