/*
 * Bundles a resume confirmation from the core SDK with its result callback, plus app-side project
 * and task views derived once at construction.
 */
package app.core3

import app.reports2.ProjectItem
import com.obleza.norsarix.core.ConfirmTimeResultCallback
import com.obleza.norsarix.core.Project
import com.obleza.norsarix.core.Task
import java.util.Date
import q9.IntArrayConverter

class ResumeTimerRequest  (
    val start: Date,
    val coreProject: Project,
    val coreTask: Task?,
    val callback: ConfirmTimeResultCallback
) {
    var resumed: Boolean = false
    val projectHelper = ProjectItem(coreProject)
    /**
     * Null when the request has no task.
     */
    val taskInfo = coreTask?.let { IntArrayConverter.toTaskItem(it) }

    /**
     * Equality uses only the four constructor values; resumed, projectHelper and taskInfo are
     * ignored, so setting resumed on one of two otherwise identical requests leaves them equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ResumeTimerRequest -> false
            start != other.start -> false
            coreProject != other.coreProject -> false
            coreTask != other.coreTask -> false
            callback != other.callback -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + coreProject.hashCode()
        // A null task contributes 0, which keeps hashCode consistent with equals.
        result = 31 * result + (coreTask?.hashCode() ?: 0)
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String =
        "ResumeTimerRequest(start=$start, coreProject=$coreProject, coreTask=$coreTask, callback=$callback)"
}
