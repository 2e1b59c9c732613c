/*
 * Casts the incoming NavHandler to ActionHandler and builds a ProjectStatsUiLambda, then a
 * ModuleNavContent starting at ModuleRoute around it. The result, wrapped by v1.c_2, is passed to
 * qj.b_2.i together with JoinOrganizationRoot::class.
 */
package app.navigation.screens

import app.support.s_2
import com.obleza.zenvilio.join.api.JoinOrganizationRoot
import app.coroutine.delay.ProjectStatsUiLambda
import modules.Argument
import modules.FeatureModule
import modules.NavController
import modules.NavHandler
import x6.h0_2

/** Installs the join organization feature under [JoinOrganizationRoot]. */
class JoinOrgNavGraph : FeatureModule {

    /**
     * Returns JoinOrganizationRoot for any args, null included.
     */
    fun rootFor(args: Any?): Argument = JoinOrganizationRoot

    override fun h0_2.createGraph(
        modifier: s_2,
        navHandler: NavHandler,
        navController: NavController,
        flag: Boolean
    ) {
        // Throws ClassCastException if the given handler does not implement ActionHandler.
        val actions = navHandler as ActionHandler
        val startRoute = ModuleRoute
        val graphContent = ProjectStatsUiLambda(1, actions, modifier)
        val screenContent = ModuleNavContent(startRoute, modifier, graphContent)
        val composable = v1.c_2(-890669090, screenContent, true)
        qj.b_2.i(this, JoinOrganizationRoot::class, rn.y_2.c, rn.x_2.c, composable)
    }
}
