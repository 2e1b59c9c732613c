/*
 * Registers the TaskNoteRoot screen as a navigation destination. Its content shows TaskNoteRoot,
 * which ends by going back through navHandler.genericBack().
 */
package app.ui6

import app.support.s_2
import androidx.compose.runtime.Composable
import app.dispatch5.DocumentRouteBuilder
import app.feature.FeatureModule
import app.feature.NavController
import com.obleza.android.notes.task.api.TaskNoteRoot
import i0.b0_2
import io.sentry.config.b_2
import x6.h0_2
import x6.t_2

class TaskNoteRoute : FeatureModule<DocumentRouteBuilder> {
    override fun h0_2.registerDestinations(
        modifier: s_2,
        navHandler: DocumentRouteBuilder,
        navController: NavController,
        deepLink: Boolean,
    ) {
        val content: @Composable b0_2.(t_2) -> Unit = {
            TaskNoteRoot(
                endRoute = navHandler.genericBack(),
            )
        }
        // Case 0 wraps the content in InsetBottomSheetContent with bottom insets kept.
        val sheet = BottomSheetContent(0, content)
        b_2.i(this, TaskNoteRoot::class, emptyMap()) { entry ->
            sheet.Content(this, entry)
        }
    }
}
