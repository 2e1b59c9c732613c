/*
 * Turns a task item into a job-backed JobDataSource by looking up the task's job and wrapping it
 * in a new JobModel; it returns null when jobForTask finds nothing.
 */
package app.job

import app.reports2.TaskItem
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.JobModel

class JobModelFactory(
    private val coroutineDispatchersProvider: CoroutineDispatchersProvider
) {

    fun createForTask(task: TaskItem): JobDataSource? {
        return JobModel.jobForTask(
            task.task
        )?.let {
            JobDataSource(coroutineDispatchersProvider, JobModel.createForJob(it))
        }
    }
}
