/*
 * State kept between emissions for one job flow. JobSyncContinuation reads and replaces
 * lastSession, and JobLoadContinuation writes result.
 */
package app.jobs

import app.job.JobDataSource
import app.job.JobModelFactory
import app.model.SystemServices
import app.reports2.OrganizationEntry
import app.session.OrganizationManager
import app.ui2.CoroutineDispatchersProvider

/**
 * Holds model factory, data source and the last seen selection data.
 */
internal class JobSession2(
    @JvmField val jobModelFactory: JobModelFactory,
    @JvmField val dataServiceModule: SystemServices,
    @JvmField val sessionServiceApi: OrganizationManager,
    @JvmField val dispatchersProvider: CoroutineDispatchersProvider,
) {
    /**
     * Compared by equality with each new entry; a match means the stored result is reused.
     */
    @JvmField var lastSession: OrganizationEntry? = null
    /**
     * Stays null until a non-null entry has triggered a lookup.
     */
    @JvmField var result: JobDataSource? = null
}
