/*
 * Suspending block that JobSyncContinuation runs on the main dispatcher to get the job data flow.
 * It writes its JobDataSource into the shared JobSession2 and returns that source's dataFlow. When
 * skipLookup is true, it reuses the source already stored in the session.
 */
package app.jobs

import app.job.JobDataSource
import app.job.MemberJobInfo
import app.reports2.TaskItem
import com.obleza.norsarix.core.JobModel
import com.obleza.norsarix.core.MemberJob
import kotlinx.coroutines.CoroutineScope

internal class JobLoadContinuation(
    private val skipLookup: Boolean,
    private val cachedModel: TaskItem?,
    private val cache: JobSession2,
    private val memberJob: MemberJobInfo?,
    private val jobId: Long?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val session = cache
        val factory = session.jobModelFactory

        // Источник данных пересоздаётся, только если сессия изменилась
        if (!skipLookup) {
            val model = cachedModel
            // Order of preference: cached TaskItem first, then the member job, then a placeholder
            // MemberJob built from jobId.
            when {
                model != null -> {
                    session.result = factory.createForTask(model)
                }
                memberJob != null -> {
                    val dispatchers = factory.coroutineDispatchersProvider
                    session.result = JobDataSource(dispatchers, JobModel.createForMemberJob(memberJob.job))
                }
                else -> {
                    // This throws NullPointerException when cachedModel, memberJob and jobId are
                    // all null.
                    val longValue = jobId!!
                    val fallback = MemberJob(longValue, "none")
                    val dispatchers = factory.coroutineDispatchersProvider
                    session.result = JobDataSource(dispatchers, JobModel.createForMemberJob(fallback))
                }
            }
        }

        val flowSource = session.result
        // This is null only when no source was ever stored, and the caller then emits an empty
        // flow.
        return flowSource?.dataFlow
    }
}
