/*
 * Builds the flow behind a task's details view: it sets up the task mapper on the shared holder
 * when needed, then merges the mapper's data with the work tracker's timer flow through
 * TaskDetailsCombiner.
 */
package app.tasks

import app.reports2.TaskItem
import app.brinolin.TaskItemMapper
import com.obleza.norsarix.core.TaskModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class TaskDetailsLoader(
    private val reload: Boolean,
    private val holder: ProjectListViewModel,
    private val task: TaskItem,
) : suspend (CoroutineScope) -> Flow<Any?>? {

    override suspend fun invoke(scope: CoroutineScope): Flow<Any?>? {
        // On a first load, the mapper is rebuilt from the task summary, and a null model leaves it
        // null. On reload, the mapper already on the holder is reused.
        if (!reload) {
            val deps = holder.dependencies
            holder.taskItemMapper = TaskModel.create(task.summary)
                ?.let { model ->
                    TaskItemMapper(
                        deps.systemService,
                        model,
                        deps.trackerService.current(),
                        deps.settings,
                    )
                }
        }
        // If there is no mapper or no data flow, the caller gets null instead of a flow.
        val mapper = holder.taskItemMapper
                ?: return null
        val dataFlow = mapper.dataFlow
                ?: return null
        return combine(
            dataFlow,
            holder.workTracker.timerFlow,
            TaskDetailsCombiner(holder, task),
        )
    }
}
