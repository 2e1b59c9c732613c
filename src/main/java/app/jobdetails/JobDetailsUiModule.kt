/*
 * Adds the job-details screen to a navigation graph as a regular composable route and, only when a
 * navigator lookup succeeds, as a sheet route as well. Each route takes JobDetailsData and a
 * nullable JobDetailsInfo through its own NavType instances. Content gets its view model from Koin
 * and passes the view model's navigation actions to the JobDetailsSheet handler.
 */
package app.jobdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.compose.screens.JobDetailsViewModel
import app.compose.screens.jobDetailsScreen
import app.compose.util2.NavigationActionEffect
import app.imageutil.NavHostInstaller
import com.obleza.android.jobdetails.api.JobDetailsInjectNavArgument
import com.obleza.android.jobdetails.api.JobDetailsSheetNavArgument
import feature.NavController
import feature.NavHandler
import feature.ScheduleRouteProvider
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel

class JobDetailsUiModule : ScheduleRouteProvider {

    @Composable
    fun Content(
        modifier: Modifier,
        navHandler: JobDetailsSheet,
    ) {
        // Koin
        val viewModel: JobDetailsViewModel = koinViewModel()
        // Composables
        jobDetailsScreen(modifier = modifier, viewModel = viewModel)
        // Each navigation action goes to navHandler.handle, so the sheet handler decides where the
        // screen navigates next.
        NavigationActionEffect(viewModel.scope) { action -> navHandler.handle(action) }
    }

    override fun registerRoutes(
        builder: NavGraphBuilder,
        modifier: Modifier,
        navHandler: NavHandler,
        navController: NavController,
        flag: Boolean,
    ) {
        // The cast throws ClassCastException for any NavHandler that is not a JobDetailsSheet, so
        // callers must pass one.
        val sheet = navHandler as JobDetailsSheet
        //composable
        val arguments = mapOf(
            typeOf<JobDetailsData>() to JobDetailsDataNavType(false),
            typeOf<JobDetailsInfo?>() to JobDetailsInfoNavType(true),
        )
        // In the map above, non-null JobDetailsData gets a NavType that rejects null and
        // JobDetailsInfo? gets one that accepts it.
        val content = JobDetailsNavContent(this, modifier, sheet)
        NavHostInstaller.addComposable(
            builder = builder,
            route = JobDetailsInjectNavArgument::class,
            builtInTypeMap = arguments,
            deepLinks = listOf(),
            content = content
        )
        //sheet
        registerSheetHandlers(builder, sheet, modifier)
    }

    private fun registerSheetHandlers(
        builder: NavGraphBuilder,
        sheet: JobDetailsSheet,
        modifier: Modifier,
    ) {
        // The sheet destination is only added when the bottom sheet navigator is registered
        val navigator = runCatching { builder.provider.getNavigator(g1.f_2::class.java) }
        // runCatching turns a failed lookup into a failed Result, so a graph lacking that
        // navigator skips the sheet instead of crashing.
        if (navigator.isSuccess) {
            val arguments = mapOf(
                typeOf<JobDetailsData>() to JobDetailsDataSheetNavType(false),
                typeOf<JobDetailsInfo?>() to JobDetailsInfoSheetNavType(true)
            )
            val content = JobDetailsSheetContent(this, modifier, sheet)
            // Kind 0 wraps the sheet content with the handle offset enabled.
            io.sentry.config.b_2.i(
                builder,
                JobDetailsSheetNavArgument::class,
                arguments,
                BottomSheetWithInsetsContent(0, content)
            )
        }
    }
}
