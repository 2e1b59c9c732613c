/*
 * Registers the CreateProjectRoot destination on the h0_2 receiver, choosing between two
 * registration calls by useAlternate. Both paths use the same modifier and SessionProvider
 * handler. The alternate path wraps DestinationContent and passes only y_2.c. The other path wraps
 * ScreenContent and also passes x_2.c.
 */
package app.createproject.nav

import app.support.s_2
import app.effects.ScreenContent
import app.feature.FeatureModule
import app.feature.NavController
import app.feature.NavHandler
import app.features.model.DestinationContent
import com.obleza.android.feature.create.project.api.CreateProjectRoot
import rn.x_2
import rn.y_2
import x6.h0_2

class CreateProjectDestination : FeatureModule {
  override fun h0_2.registerDestination(
    modifier: s_2,
    navHandler: NavHandler,
    navController: NavController,
    useAlternate: Boolean,
  ) {
    // The cast throws ClassCastException if navHandler is not a SessionProvider, before either
    // registration runs.
    val sessionProvider = navHandler as SessionProvider
    if (useAlternate) {
      io.sentry.config.b_2.i(
        this,
        CreateProjectRoot::class,
        y_2.c,
        { s ->
          DestinationContent(screenProvider = s, modifier = modifier, navHandler = sessionProvider)
        },
      )
    } else {
      qj.b_2.i(
        this,
        CreateProjectRoot::class,
        y_2.c,
        x_2.c,
        { s ->
          ScreenContent(screenProvider = s, modifier = modifier, navHandler = sessionProvider)
        },
      )
    }
  }
}
