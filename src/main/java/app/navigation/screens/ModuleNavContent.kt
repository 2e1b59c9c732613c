/*
 * Creates a nav host controller for each call and wraps it with rememberAppNavController. It
 * passes both controllers and the back stack entry to a NavHostBuilder, which fills the nested
 * graph from graphContent. The builder is kept between calls until one of its inputs reports a
 * change.
 */
package app.navigation.screens

import app.support.s_2
import app.coroutine.delay.ProjectStatsUiLambda
import n1.p_2
import n1.u_2
import n1.v_2
import navcompat.NavControllersKt
import app.coroutines.util.n0_2
import x6.t_2
import x6.u0_2

/**
 * Hosts a module's nested graph in a nav controller of its own, starting at
 * [startDestination].
 */
class ModuleNavContent(
    startDestination: ModuleRoute,
    val modifier: s_2,
    val graphContent: ProjectStatsUiLambda
) : fo.o_2<Any?, Any?, Any?, Any?, Any?> {

    val startDestination: Any = startDestination

    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only p2 and p3 are used; p2 must be a back stack entry and p3 the composer, or the casts
        // throw.
        val entry = p2 as t_2
        val composer = p3 as p_2
        if (v_2.f()) {
            v_2.i("com.norsarix.module.navigation.<anonymous> (ModuleContract.kt:125)")
        }
        val navHostController = qj.e_2.y(arrayOf<u0_2>(), composer)
        val navController = NavControllersKt.rememberAppNavController(navHostController, composer)
        val composerImpl = composer as u_2
        // A change reported for graphContent, either controller or the entry forces a new
        // NavHostBuilder, as does a stored slot still holding the n1.o_2.d marker.
        val changed = composerImpl.g(graphContent) or composerImpl.i(navHostController) or
            composerImpl.i(navController) or composerImpl.i(entry)
        var builder = composerImpl.M()
        if (changed || builder === n1.o_2.d) {
            builder = NavHostBuilder(graphContent, navHostController, navController, entry)
            composerImpl.k0(builder)
        }
        // The builder passed here is the one whose invoke feeds the nested graph from
        // graphContent.
        qm.a_2.c(navHostController, startDestination, modifier, null, null, null, null, null, null, builder as Function1<*, *>, composerImpl, 0, 2040)
        if (v_2.f()) {
            v_2.h()
        }
        return n0_2.a
    }
}
