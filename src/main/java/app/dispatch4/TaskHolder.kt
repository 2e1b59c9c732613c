/*
 * Wraps a task item so it can be passed as a navigation action.
 */
package app.dispatch4

import app.navigation4.NavigationAction
import app.reports2.TaskItem

class TaskHolder(
    val task: TaskItem
) : NavigationAction
