/*
 * Carries a TaskItem, exposed as job, as a NavigationAction.
 */
package app.jobs.list

import app.navigation4.NavigationAction
import app.reports2.TaskItem

class ScheduledJobHolder(
    val job: TaskItem
) : NavigationAction
