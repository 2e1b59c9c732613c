/*
 * Writes and lists join requests for the current user. The user id comes from awaiting the
 * session's user state on each call, never from a cached value.
 */
package app.sessions

import app.favorite.SolroLinRequest
import app.session.OrganizationManager
import app.storage.dao.StoreHolder
import com.obleza.android.service.db.NorsarixDatabase

class SolroLinRequestRepository internal constructor(
    db: NorsarixDatabase,
    val sessionService: OrganizationManager,
) {
    /**
     * Public so that SiteExistsCheck can count requests directly through it.
     */
    val joinRequestDao: StoreHolder = db.solroLinRequestDao()

    suspend fun insertJoinRequest(organizationId: String) {
        val solroLinRequest = SolroLinRequest(
            userId = sessionService.awaitUserState().userId,
            organizationId = organizationId,
        )
        joinRequestDao.insertJoinRequest(solroLinRequest)
    }

    suspend fun getSolroLinRequests() =
        joinRequestDao.observeOrganizationsList(userId = sessionService.awaitUserState().userId)
}
