package app.jobs

import app.job.MemberJobInfo
import app.reports2.OrganizationEntry
import app.reports2.TaskItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * Описывает синхронизацию сессии с данными о джобе.
 * session — сессия (ключ)
 * cachedModel/memberJob — опциональные данные о задачах
 * jobId — fallback ID если нет memberJob
 */
internal class JobSyncContinuation(
    private val session: JobSession2,
    private val cachedModel: TaskItem?,
    private val memberJob: MemberJobInfo?,
    private val jobId: Long?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * lastValue must be an OrganizationEntry or null, otherwise the cast throws
     * ClassCastException.
     */
    override suspend operator fun invoke(sourceFlow: FlowCollector<Any?>, lastValue: Any?) {
        val currentSession = lastValue as OrganizationEntry?
        val skipLookup = currentSession == session.lastSession
        // Stored before loading so the next call compares against this entry. An entry equal to
        // the previous one reuses the existing source instead of rebuilding it.
        session.lastSession = currentSession

        // A null entry emits nothing and leaves the stored source untouched.
        val flowFromLambda: Flow<Any?> = if (currentSession == null) {
            emptyFlow()
        } else {
            // Данные о джобе готовятся на главном диспетчере
            (withContext(
                Dispatchers.Main,
                JobLoadContinuation(skipLookup, cachedModel, session, memberJob, jobId)
            ) as Flow<Any?>?) ?: emptyFlow()
        }

        // Emits every value of the chosen flow before this call returns.
        sourceFlow.emitAll(flowFromLambda)
    }
}
