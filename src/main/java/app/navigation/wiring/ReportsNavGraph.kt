/*
 * Casts the incoming NavHandler to ReportsNavHandler, wraps it and the modifier in a
 * ReportsComposable, and passes the v1.c_2 result to qj.b_2.i with ReportsRoot::class.
 */
package app.navigation.wiring

import app.support.s_2
import com.obleza.feature.reports.api.ReportsRoot
import modules.FeatureModule
import modules.NavController
import modules.NavHandler
import reportsnav.ReportsNavHandler
import reportsui.ReportsComposable
import x6.h0_2

class ReportsNavGraph : FeatureModule {

    override fun h0_2.createGraph(
        modifier: s_2,
        navHandler: NavHandler,
        navController: NavController,
        flag: Boolean
    ) {
        // Throws ClassCastException unless the given handler is a ReportsNavHandler.
        val reportsNavHandler = navHandler as ReportsNavHandler
        val content = ReportsComposable(1, modifier, reportsNavHandler)
        val composable = v1.c_2(-432162144, content, true)
        qj.b_2.i(this, ReportsRoot::class, rn.y_2.c, rn.x_2.c, composable)
    }
}
