/*
 * Registers TaskDetailsScreen under the route type TaskDetailsNavArgument, so navigating with an
 * instance of that type opens it. The screen gets the modifier and nav handler register was called
 * with.
 */
package app.text

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obleza.android.taskdetails.api.TaskDetailsNavArgument
import navigation.AppNavController
import navigation.DestinationBuilder
import taskdetails.TaskDetailsNavHandler

class TaskDetailsNavBuilder : DestinationBuilder<TaskDetailsNavHandler> {
    override fun NavGraphBuilder.register(
        modifier: Modifier,
        navHandler: TaskDetailsNavHandler,
        navController: AppNavController,
        flag: Boolean
    ) {
        composable<TaskDetailsNavArgument> {
            TaskDetailsScreen(modifier, navHandler)
        }
    }
}
