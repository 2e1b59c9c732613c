/*
 * Casts its single argument to h0_2 and passes it to graphContent.a along with the two controllers
 * and back stack entry captured at construction. It returns n0_2.a for every call.
 */
package app.navigation.screens

import app.coroutine.delay.ProjectStatsUiLambda
import modules.NavController
import app.coroutines.util.n0_2
import x6.h0_2
import x6.j0_2
import x6.t_2

/** Fills a module's own NavHost with the graph from [graphContent]. */
class NavHostBuilder(
    val graphContent: ProjectStatsUiLambda,
    val navHostController: j0_2,
    val navController: NavController,
    val backStackEntry: t_2,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val builder = p1 as h0_2
        graphContent.a(builder, navHostController, navController, backStackEntry)
        return n0_2.a
    }
}
